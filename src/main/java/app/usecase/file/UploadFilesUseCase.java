package app.usecase.file;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;

import m.n.c;

import org.jetbrains.annotations.NotNull;

/**
 * Hands the whole params object to the repository's multi-file upload.
 */
public final class UploadFilesUseCase extends UseCase {

    @NotNull
    public final ReportRepository repository;

    public UploadFilesUseCase(@NotNull final ReportRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(Object parameters, @NotNull c continuation) {
        // A parameter of any other type throws ClassCastException here.
        final UploadFilesParams params = (UploadFilesParams) parameters;
        return repository.uploadMultipleFiles(params, continuation);
    }

}
