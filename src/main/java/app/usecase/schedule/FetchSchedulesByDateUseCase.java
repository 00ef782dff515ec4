/*
 * Builds the JSON request for the schedules on one date and picks which endpoint key it goes to.
 * The page date is formatted as month/day/year and the fixed venue id list is attached. A
 * non-empty filter adds one property and chooses the endpoint by filterTypeId. The request then
 * goes to the event repository with the caller's continuation.
 */
package app.usecase.schedule;

import app.dal.repositories.EventRepository;
import app.base.UseCase;
import app.files.Resource;
import app.schedule.model.Event;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class FetchSchedulesByDateUseCase extends UseCase<FetchEventsByScheduleDateParams, Resource<ArrayList<Event>>> {

    @NotNull
    public final EventRepository repository;

    public FetchSchedulesByDateUseCase(@NotNull final EventRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(FetchEventsByScheduleDateParams param, @NotNull final Continuation<? super Resource<ArrayList<Event>>> continuation){
        final int day = param.currentPageDate.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, hence the +1. For example, MONTH 11 with DAY_OF_MONTH 31
        // gives the prefix "12/31/", with no zero padding.
        final int month = param.currentPageDate.get(Calendar.MONTH)+1;
        final int year = param.currentPageDate.get(Calendar.YEAR);
        final JsonArray venueArray = new JsonArray();
        // These three venue ids are attached to every request, whatever the filter.
        venueArray.add(12);
        venueArray.add(13);
        venueArray.add(14);
        //Endpoint key
        String endpoint = "schedules-by-date-of-month";

        //Param Map
        final JsonObject params = new JsonObject();
        params.addProperty("date", month+"/"+day+"/"+year);
        params.add("venue_ids", venueArray);
        //A non-empty filter value selects a filtered endpoint
        if(!(param.filterValue == null || param.filterValue.length() == 0)){
            //Apply filter property
            if(param.filterTypeId == null) {
                // If the type is null, the default endpoint stays and the filter value is not
                // sent.
                endpoint = "schedules-by-date-of-month";
            }else if(param.filterTypeId == 0) {
                // The null check comes first, so unboxing for == 0 is safe from a
                // NullPointerException. Types 0 to 4 map to rd_status, vendor_id,
                // outside_vendor_id, rep_id and vendor_number, and each has its own
                // schedules-by-date endpoint.
                params.addProperty("rd_status", param.filterValue);
                endpoint = "schedules-by-date-by-rd";
            } else if(param.filterTypeId == 1) {
                params.addProperty("vendor_id", param.filterValue);
                endpoint = "schedules-by-date-by-client";
            } else if(param.filterTypeId == 2) {
                params.addProperty("outside_vendor_id", param.filterValue);
                endpoint = "schedules-by-date-by-outside-vendor";
            } else if(param.filterTypeId == 3) {
                params.addProperty("rep_id", param.filterValue);
                endpoint = "schedules-by-date-by-rep";
            } else if(param.filterTypeId == 4) {
                // Any other type value matches no branch, so the default endpoint is used with no
                // filter property.
                params.addProperty("vendor_number", param.filterValue);
                endpoint = "schedules-by-date-by-vendor-number";
            }
        }

        // The repository's return value, the result or a suspension marker, is passed back to the
        // caller unchanged.
        return repository.fetchEventsByScheduleDate(
                endpoint, params, continuation);
    }
}
