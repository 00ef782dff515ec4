package app.usecase.feedback;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;

import m.n.c;

import org.jetbrains.annotations.NotNull;

/**
 * Delegates directly to the report repository's feedback delete call.
 */
public final class FetchFeedbackSummaryUseCase extends UseCase {

    @NotNull
    public final ReportRepository repository;

    public FetchFeedbackSummaryUseCase(@NotNull final ReportRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(Object parameters, @NotNull final c continuation) {
        // Parameters must be a String id; any other type throws ClassCastException.
        final String id = (String) parameters;
        return repository.deleteFeedback(id, continuation);
    }
}
