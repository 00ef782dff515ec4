/*
 * Describes one schedule page for FetchSchedulesByDateUseCase. It holds the calendar date whose
 * day, month and year are sent, plus an optional filter type and filter value that together pick a
 * filtered endpoint.
 */
package app.usecase.schedule;

import java.util.Calendar;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class FetchEventsByScheduleDateParams {
    @NotNull
    public final Calendar currentPageDate;
    /**
     * This is a boxed Integer, so null can mean no filter type, and the use case then keeps its
     * unfiltered endpoint.
     */
    public final Integer filterTypeId;
    /**
     * A null or empty value turns off filtering, whatever filterTypeId holds.
     */
    public final String filterValue;

    public FetchEventsByScheduleDateParams(@NotNull final Calendar currentPageDate,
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
        if (!(o instanceof FetchEventsByScheduleDateParams)) {
            return false;
        }
        final FetchEventsByScheduleDateParams other = (FetchEventsByScheduleDateParams) o;
        // Calendar equality compares the instant and the calendar settings, so two params for the
        // same day at different times of day are not equal.
        return Objects.equals(currentPageDate, other.currentPageDate)
                && Objects.equals(filterTypeId, other.filterTypeId)
                && Objects.equals(filterValue, other.filterValue);
    }

    @Override
    public int hashCode() {
        // The hash is built as ((date * 31) + type) * 31 + value, and each null field adds 0.
        int result = Objects.hashCode(currentPageDate) * 31;
        result = (result + Objects.hashCode(filterTypeId)) * 31;
        return result + Objects.hashCode(filterValue);
    }

    @Override
    public String toString() {
        return "FetchEventsByScheduleDateParams(currentPageDate=" + currentPageDate
                + ", filterTypeId=" + filterTypeId + ", filterValue=" + filterValue + ")";
    }
}
