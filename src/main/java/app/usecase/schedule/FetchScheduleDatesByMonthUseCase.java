package app.usecase.schedule;

import app.dal.repositories.EventRepository;
import app.base.UseCase;

import a.f.b.m_2;
import a.f.b.s;

import java.util.Calendar;

import m.n.c;

import org.jetbrains.annotations.NotNull;

/**
 * Same scheme as the day query, but asks which dates in the month have schedules.
 */
public final class FetchScheduleDatesByMonthUseCase extends UseCase {

    @NotNull
    public final EventRepository repository;

    public FetchScheduleDatesByMonthUseCase(@NotNull final EventRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(Object parameters, @NotNull final c continuation){
        final FetchScheduleDatesByMonthParams param = (FetchScheduleDatesByMonthParams) parameters;
        final int day = param.currentPageDate.get(Calendar.DAY_OF_MONTH);
        // Month is shifted from zero based; the day is sent too, so the date marks where the month
        // range starts.
        final int month = param.currentPageDate.get(Calendar.MONTH)+1;
        final int year = param.currentPageDate.get(Calendar.YEAR);
        final m_2 venueArray = new m_2();
        venueArray.a(new Integer(12));
        venueArray.a(new Integer(13));
        venueArray.a(new Integer(14));
        //Endpoint key
        String endpoint = "schedule-dates-by-month";

        //Param Map
        final s params = new s();
        params.a("date_from_month", params.a(month+"/"+day+"/"+year));
        params.a("venue_ids", venueArray);
        //A non-empty filter value selects a filtered endpoint
        if(!(param.filterValue == null || param.filterValue.length() == 0)){
            //Apply filter property
            if(param.filterTypeId == null) {
                endpoint = "schedule-dates-by-month";
            }else if(param.filterTypeId == 0) {
                params.a("rd_status", params.a(param.filterValue));
                endpoint = "schedule-dates-by-rd";
            } else if(param.filterTypeId == 1) {
                params.a("vendor_id", params.a(param.filterValue));
                endpoint = "schedule-dates-by-client";
            } else if(param.filterTypeId == 2) {
                params.a("outside_vendor_id", params.a(param.filterValue));
                endpoint = "schedule-dates-by-outside-vendor";
            } else if(param.filterTypeId == 3) {
                params.a("rep_id", params.a(param.filterValue));
                endpoint = "schedule-dates-by-rep";
            } else if(param.filterTypeId == 4) {
                params.a("vendor_number", params.a(param.filterValue));
                endpoint = "schedule-dates-by-vendor-number";
            }
        }

        return repository.fetchScheduleDatesByMonth(
                endpoint, params, continuation);
    }
}
