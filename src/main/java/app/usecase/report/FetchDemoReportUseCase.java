/*
 * Fetches one demo's report by handing its id to the report repository and returning the
 * repository's suspend result unchanged.
 */
package app.usecase.report;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;
import app.model.feedback.Report;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use case to fetch the report of a demo by its id.
 *
 * @property repository Repository for reports.
 */
public final class FetchDemoReportUseCase extends UseCase<Number, Resource<Report>> {

    public final ReportRepository repository;

    public FetchDemoReportUseCase(final ReportRepository repository) {
        super();
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.repository = repository;
    }

    @Override
    public Object execute(Number params, Continuation<? super Resource<Report>> continuation){
        // The Number is narrowed with intValue, so a Long or Double id is truncated to an int. A
        // null argument throws a NullPointerException here.
        int reportId = params.intValue();
        return repository.fetchDemoReport(reportId, continuation);
    }
}
