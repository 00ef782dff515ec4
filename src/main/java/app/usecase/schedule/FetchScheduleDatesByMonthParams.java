/*
 * Describes the month view request for FetchScheduleDatesByMonthUseCase. It holds the page's
 * calendar date plus an optional filter type and filter value, and the use case uses the filter to
 * switch to a filtered endpoint.
 */
package app.usecase.schedule;

import java.util.Calendar;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class FetchScheduleDatesByMonthParams {
    @NotNull
    public final Calendar currentPageDate;
    /**
     * This is boxed, so it can be null. A null type with a non-empty value still leaves the
     * request unfiltered.
     */
    public final Integer filterTypeId;
    /**
     * Filtering applies only when this is non-null and non-empty.
     */
    public final String filterValue;

    public FetchScheduleDatesByMonthParams(@NotNull final Calendar currentPageDate,
                                           final Integer filterTypeId,
                                           final String filterValue) {
        this.currentPageDate = currentPageDate;
        this.filterTypeId = filterTypeId;
        this.filterValue = filterValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchScheduleDatesByMonthParams)) {
            return false;
        }
        final FetchScheduleDatesByMonthParams other = (FetchScheduleDatesByMonthParams) o;
        // Calendar equality also checks the time of day and the calendar settings, so pages for
        // the same day can still compare unequal.
        return Objects.equals(currentPageDate, other.currentPageDate)
                && Objects.equals(filterTypeId, other.filterTypeId)
                && Objects.equals(filterValue, other.filterValue);
    }

    @Override
    public int hashCode() {
        // The three field hashes are folded with 31 as (date * 31 + type) * 31 + value, and a null
        // field counts as 0.
        int result = Objects.hashCode(currentPageDate) * 31;
        result = (result + Objects.hashCode(filterTypeId)) * 31;
        return result + Objects.hashCode(filterValue);
    }

    @Override
    public String toString() {
        return "FetchScheduleDatesByMonthParams(currentPageDate=" + currentPageDate
                + ", filterTypeId=" + filterTypeId + ", filterValue=" + filterValue + ")";
    }
}
