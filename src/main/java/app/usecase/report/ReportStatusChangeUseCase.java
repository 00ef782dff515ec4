package app.usecase.report;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;
import app.model.Message;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use case to change the status of a report.
 */
public final class ReportStatusChangeUseCase extends UseCase<ReportStatusChangeParams, Resource<Message>> {

    public final ReportRepository repository;

    public ReportStatusChangeUseCase(final ReportRepository  repository) {
        super();
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.repository = repository;
    }

    /**
     * Suspend method to run the use case code.
     *
     * @param params Input required to run a use case.
     * @return result of the repository status change call.
     *
     */
    @Override
    public Object execute(ReportStatusChangeParams params, Continuation<? super Resource<Message>> continuation) {
        // Only a ReportStatusChangeParams is accepted; any other type fails here with a
        // ClassCastException.
        // The id and JSON body are passed on unchanged.
        return repository.changeReportStatus(params, continuation);
    }
}
