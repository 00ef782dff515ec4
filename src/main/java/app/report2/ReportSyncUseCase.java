package app.report2;

import android.content.Context;

import app.base.AppDispatchers;
import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.model.DemoListParam;

import a.c.a.g;

import m.n.c;
import m.p.c.h;

/**
 * Use case that runs the demo report fetch block on the app's dispatcher.
 *
 * @property context app context
 * @property repository Repository for reports.
 */
public final class ReportSyncUseCase extends UseCase {

    public final Context context;
    public final ReportRepository repository;

    public ReportSyncUseCase(Context context, ReportRepository repository) {
        super();
        if (context == null) {
            h.a("context");
            throw null;
        }
        if (repository == null) {
            h.a("repository");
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
    public Object run(Object params, c continuation) {
        DemoListParam commons = (DemoListParam) params;
        // The fetch block runs on the main dispatcher from AppDispatchers, and the suspended
        // result is passed back through the continuation.
        return  g.a(AppDispatchers.INSTANCE.getMainDispatcher(), new FetchDemoReportsBlock(this,commons, null), continuation);
    }
}
