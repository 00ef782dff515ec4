package app.usecase.feedback;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;

import m.n.c;

import org.jetbrains.annotations.NotNull;

/**
 * Loads one feedback record by its id through the report repository.
 */
public final class FetchFeedbackDetailUseCase extends UseCase {

    @NotNull
    public final ReportRepository repository;

    public FetchFeedbackDetailUseCase(@NotNull final ReportRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(Object parameters, @NotNull final c continuation) {
        // A non-String parameter throws before the repository is called.
        final String id = (String) parameters;

        return repository.fetchFeedback(id, continuation);
    }
}
