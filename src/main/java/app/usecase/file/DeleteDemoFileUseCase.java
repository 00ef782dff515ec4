/*
 * Deletes a demo file by its string id through the report repository. The caller's continuation is
 * forwarded, and the repository's return value, either the result or a suspension marker, comes
 * back unchanged.
 */
package app.usecase.file;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;
import app.model.Message;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class DeleteDemoFileUseCase extends UseCase<String, Resource<Message>> {
    public final ReportRepository repository;

    public DeleteDemoFileUseCase(ReportRepository repository) {
        this.repository = repository;
    }
    @Override
    public Object execute(String id, @NotNull Continuation<? super Resource<Message>> continuation) {
        return this.repository.deleteDemoFile(id, continuation);
    }

}
