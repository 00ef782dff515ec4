package app.usecase.report;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;
import app.model.Message;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use case that passes a report id to the repository to submit the final report.
 *
 * @property repository Repository for reports.
 */
public final class SubmitFinalReportUseCase extends UseCase<String, Resource<Message>> {

    public final ReportRepository repository;


    public SubmitFinalReportUseCase(ReportRepository repository) {
        super();
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.repository = repository;
    }
    /**
     * The id goes to the repository unchecked. The Object returned may be the coroutine suspension
     * marker, in which case the Resource arrives through the continuation.
     */
    @Override
    public Object execute(String reportId, Continuation<? super Resource<Message>> continuation){
        // The params must be a String id; other types fail here with a ClassCastException.
        return repository.submitFinalReport(reportId,continuation);

    }
}
