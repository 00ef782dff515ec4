package app.usecase.report;

import android.content.Context;

import app.base.AppDispatchers;
import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;
import app.model.DemoListParam;
import app.model.feedback.Reports;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * Use case that runs the demo report fetch block on the app's dispatcher.
 *
 * @property context app context
 * @property repository Repository for reports.
 */
public final class FetchDemoReportsUseCase extends UseCase<DemoListParam, Resource<Reports>> {

    /**
     * The fetch block receives this use case itself rather than these two values.
     */
    public final Context context;
    public final ReportRepository repository;

    public FetchDemoReportsUseCase(Context context, ReportRepository repository) {
        super();
        // A null argument makes checkNotNullParameter throw with the parameter's name, so the
        // throw null after it is never reached and neither field is left unset.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.context = context;
        this.repository = repository;
    }


    /**
     * Suspend method to run the use case code.
     *
     * @param params Input required to run a use case.
     * @return result of the fetch block.
     *
     */
    @Override
    public Object execute(DemoListParam params, Continuation<? super Resource<Reports>> continuation) {
        // The fetch block runs on the main dispatcher from AppDispatchers, and the suspended
        // result is passed back through the continuation.
        return  BuildersKt.withContext(AppDispatchers.INSTANCE.getMainDispatcher(), new FetchDemoReportsBlock(this,params), continuation);
    }
}
