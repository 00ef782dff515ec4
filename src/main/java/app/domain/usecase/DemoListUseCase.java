/*
 * Turns a DemoListParam into one call to repository.fetchDemoSchedules. The numeric list type
 * becomes a localized string, and when filtering is on, sortBy and orderBy are combined into a
 * sort key. The repository's result is returned unchanged, and the continuation is passed straight
 * through.
 */
package app.domain.usecase;

import android.content.Context;

import app.base.UseCase;
import app.dal.repositories.ScheduleRepository;
import app.files.Resource;
import app.model.DemoListParam;
import app.schedule.model.Schedules;

import com.solnotor.rddemos.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class for a UseCase that gets a list of Reports.
 *
 * @property context the context needed to get string values.
 * @property repository the #[[ScheduleRepository]] to get data from.
 *
 * @constructor create a new instance of DemoListUseCase.
 */
public final class DemoListUseCase extends UseCase<DemoListParam, Resource<Schedules>> {

    /**
     * Used only to look up the localized list type strings.
     */
    public final Context context;
    public final ScheduleRepository repository;

    public DemoListUseCase(Context context, ScheduleRepository repository) {
        super();

        // Each null argument ends in an exception from the check call, so both fields are
        // non-null after construction.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.context = context;
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.repository = repository;
    }

     @Override
     public Object execute(DemoListParam parameters, Continuation<? super Resource<Schedules>> continuation) {
        // list type taken from the demo id
        String type;

        // Codes 9 to 12 map to the past, upcoming, pending and canceled strings. Any other code
        // leaves the type as an empty string.
        switch (parameters.getListType()) {
            case 9 :
                type = context.getString(R.string.past);
                break;

            case 10 :
                type = context.getString(R.string.upcoming);
                break;

            case 11 :
                type = context.getString(R.string.pending);
                break;

            case 12 :
                type = context.getString(R.string.canceled);
                break;

            default :
                type = "";
                break;
        }
        Object response;
        if (parameters.isFiltering()) {
            Integer sortBy = parameters.getSortBy();
            // The combined condition holds only when sortBy equals 1. For example, sortBy 1 gives
            // "-", while null, 0 or 2 give "".
            String order = (sortBy == null || sortBy != 0) && (sortBy != null && sortBy == 1) ? "-" : "";
            Integer orderBy = parameters.getOrderBy();

            // by stays empty when orderBy is null or outside 0 to 9. In that case the sort key
            // sent is just "-" or "".
            String by = "";
            if (orderBy != null) {
                switch (orderBy) {
                    case 0 :
                        by = "id";
                        break;

                    case 1 :
                        by = "store_id";
                        break;

                    case 2 :
                        by = "date";
                        break;

                    case 3 :
                        by = "electricity_needed";
                        break;

                    case 4 :
                        by = "time_slot";
                        break;

                    case 5 :
                        by = "user_id";
                        break;

                    case 6 :
                        by = "vendor_1";
                        break;

                    case 7 :
                        by = "vendor_number_1";
                        break;

                    case 8 :
                        by = "vendor_2";
                        break;

                    case 9 :
                        by = "vendor_number_2";
                        break;

                    default :break;

                }
            }
            // The page is sent as text, and the sort key is the prefix followed by the field name.
            // For example, sortBy 1 with orderBy 2 sends "-date", and sortBy 0 with orderBy 2
            // sends "date".
            response = repository.fetchDemoSchedules(
                    type,
                    String.valueOf(parameters.page),
                    parameters.getSearchKeyWord(),
                    order + by,
                    continuation
            );
        } else {
            // Without filtering, no search keyword and no sort key are sent, whatever the
            // parameters hold.
            response = repository.fetchDemoSchedules(
                    type,
                    String.valueOf(parameters.page),
                    null,
                    null,
                    continuation
            );
        }
        return response;
    }
}
