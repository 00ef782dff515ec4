/*
 * Builds the JSON request for one month's schedule dates and picks the endpoint key to send it to.
 * The page date is formatted as month/day/year and a fixed list of venue ids is attached. A
 * non-empty filter adds one property and switches the endpoint according to filterTypeId. The
 * endpoint key, the params and the continuation then go to the event repository.
 */
package app.usecase.schedule;

import app.dal.repositories.EventRepository;
import app.base.UseCase;
import app.files.Resource;
import app.schedule.model.ScheduleDate;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class FetchScheduleDatesByMonthUseCase extends UseCase<FetchScheduleDatesByMonthParams, Resource<ArrayList<ScheduleDate>>> {

    @NotNull
    public final EventRepository repository;

    public FetchScheduleDatesByMonthUseCase(@NotNull final EventRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(FetchScheduleDatesByMonthParams param, @NotNull final Continuation<? super Resource<ArrayList<ScheduleDate>>> continuation){
        final int day = param.currentPageDate.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added. For example, MONTH 2 with DAY_OF_MONTH 5
        // gives the prefix "3/5/", with no zero padding.
        final int month = param.currentPageDate.get(Calendar.MONTH)+1;
        final int year = param.currentPageDate.get(Calendar.YEAR);
        final JsonArray venueArray = new JsonArray();
        // The same three venue ids are sent on every request, filtered or not.
        venueArray.add(12);
        venueArray.add(13);
        venueArray.add(14);
        //Endpoint key
        String endpoint = "schedule-dates-by-month";

        //Param Map
        final JsonObject params = new JsonObject();
        // The full day is included even though the request is for a month view.
        params.addProperty("date_from_month", month+"/"+day+"/"+year);
        params.add("venue_ids", venueArray);
        //A non-empty filter value selects a filtered endpoint
        if(!(param.filterValue == null || param.filterValue.length() == 0)){
            //Apply filter property
            if(param.filterTypeId == null) {
                // A null type with a non-empty value leaves the default endpoint in place and adds
                // no filter property.
                endpoint = "schedule-dates-by-month";
            }else if(param.filterTypeId == 0) {
                // Null is checked first, so unboxing for == 0 cannot throw. Type 0 filters by
                // rd_status, 1 by vendor_id, 2 by outside_vendor_id, 3 by rep_id and 4 by
                // vendor_number, and each branch sets both the property and its matching endpoint.
                params.addProperty("rd_status", param.filterValue);
                endpoint = "schedule-dates-by-rd";
            } else if(param.filterTypeId == 1) {
                params.addProperty("vendor_id", param.filterValue);
                endpoint = "schedule-dates-by-client";
            } else if(param.filterTypeId == 2) {
                params.addProperty("outside_vendor_id", param.filterValue);
                endpoint = "schedule-dates-by-outside-vendor";
            } else if(param.filterTypeId == 3) {
                params.addProperty("rep_id", param.filterValue);
                endpoint = "schedule-dates-by-rep";
            } else if(param.filterTypeId == 4) {
                // A type outside 0 to 4 matches no branch, so the request goes out unfiltered to
                // the default endpoint.
                params.addProperty("vendor_number", param.filterValue);
                endpoint = "schedule-dates-by-vendor-number";
            }
        }

        // This method does not suspend on its own. It returns whatever the repository returns for
        // the chosen key and JSON params.
        return repository.fetchScheduleDatesByMonth(
                endpoint, params, continuation);
    }
}
