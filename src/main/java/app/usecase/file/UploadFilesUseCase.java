/*
 * Uploads the files described by UploadFilesParams by passing the params object and the caller's
 * continuation to the report repository. The repository's result or suspension marker is returned
 * unchanged.
 */
package app.usecase.file;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;
import app.upload.model.DemoFileUpload;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class UploadFilesUseCase extends UseCase<UploadFilesParams, Resource<DemoFileUpload>> {

    @NotNull
    public final ReportRepository repository;

    public UploadFilesUseCase(@NotNull final ReportRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(UploadFilesParams params, @NotNull Continuation<? super Resource<DemoFileUpload>> continuation) {
        return repository.uploadMultipleFiles(params, continuation);
    }

}
