package app.usecase.schedule;

import app.dal.repositories.EventRepository;
import app.base.UseCase;

import a.f.b.m_2;
import a.f.b.s;

import java.util.Calendar;

import m.n.c;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the request for one day's schedules and picks an endpoint from the filter type.
 */
public final class FetchSchedulesByDateUseCase extends UseCase {

    @NotNull
    public final EventRepository repository;

    public FetchSchedulesByDateUseCase(@NotNull final EventRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(Object parameters, @NotNull final c continuation){
        final FetchEventsByScheduleDateParams param = (FetchEventsByScheduleDateParams) parameters;
        // Calendar months are zero based, so one is added; March 5 2024 gives "3/5/2024".
        final int day = param.currentPageDate.get(Calendar.DAY_OF_MONTH);
        final int month = param.currentPageDate.get(Calendar.MONTH)+1;
        final int year = param.currentPageDate.get(Calendar.YEAR);
        // The same three venue ids are sent on every request.
        final m_2 venueArray = new m_2();
        venueArray.a(new Integer(12));
        venueArray.a(new Integer(13));
        venueArray.a(new Integer(14));
        //Endpoint key
        String endpoint = "schedules-by-date-of-month";

        //Param Map
        final s params = new s();
        params.a("date", params.a(month+"/"+day+"/"+year));
        params.a("venue_ids", venueArray);
        //A non-empty filter value selects a filtered endpoint
        if(!(param.filterValue == null || param.filterValue.length() == 0)){
            //Apply filter property
            if(param.filterTypeId == null) {
                endpoint = "schedules-by-date-of-month";
            }else if(param.filterTypeId == 0) {
                params.a("rd_status", params.a(param.filterValue));
                endpoint = "schedules-by-date-by-rd";
            } else if(param.filterTypeId == 1) {
                params.a("vendor_id", params.a(param.filterValue));
                endpoint = "schedules-by-date-by-client";
            } else if(param.filterTypeId == 2) {
                params.a("outside_vendor_id", params.a(param.filterValue));
                endpoint = "schedules-by-date-by-outside-vendor";
            } else if(param.filterTypeId == 3) {
                params.a("rep_id", params.a(param.filterValue));
                endpoint = "schedules-by-date-by-rep";
            } else if(param.filterTypeId == 4) {
                params.a("vendor_number", params.a(param.filterValue));
                endpoint = "schedules-by-date-by-vendor-number";
            }
        }

        return repository.fetchEventsByScheduleDate(
                endpoint, params, continuation);
    }
}
