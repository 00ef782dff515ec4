/*
 * Deletes one feedback entry by its string id through the report repository. The caller's
 * continuation is passed along, so the suspending call resumes the caller with a Resource that
 * wraps a Message.
 */
package app.usecase.feedback;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;
import app.model.Message;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class DeleteFeedbackUseCase extends UseCase<String, Resource<Message>> {

    @NotNull
    public final ReportRepository repository;

    public DeleteFeedbackUseCase(@NotNull final ReportRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(String id, @NotNull final Continuation<? super Resource<Message>> continuation) {
        return repository.deleteFeedback(id, continuation);
    }
}
