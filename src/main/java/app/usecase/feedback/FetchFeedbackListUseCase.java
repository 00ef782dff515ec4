/*
 * Fetches the feedback list for a string id from the report repository. The continuation is passed
 * through, so the suspending call resumes the caller with a Resource that holds an ArrayList of
 * Feedback.
 */
package app.usecase.feedback;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;
import app.model.feedback.Feedback;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class FetchFeedbackListUseCase extends UseCase<String, Resource<ArrayList<Feedback>>> {

    @NotNull
    public final ReportRepository repository;

    public FetchFeedbackListUseCase(@NotNull final ReportRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(String id, @NotNull final Continuation<? super Resource<ArrayList<Feedback>>> continuation) {

        // The id is not checked here, so an empty or null id reaches the repository unchanged.
        return repository.fetchFeedback(id, continuation);
    }
}
