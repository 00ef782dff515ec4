/*
 * Loads every file for one demo id from the report repository. The caller's continuation is
 * forwarded, so the suspending call resumes the caller with a Resource of DemoFiles.
 */
package app.usecase.file;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;
import app.upload.model.DemoFiles;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class FetchAllDemoFilesUseCase extends UseCase<String, Resource<DemoFiles>> {
    /**
     * The repository is set once at construction and serves every call.
     */
    public final ReportRepository repository;

    public FetchAllDemoFilesUseCase(@NotNull final ReportRepository repository) {
        this.repository = repository;
    }
    @Override
    public Object execute(String demoId, @NotNull Continuation<? super Resource<DemoFiles>> continuation) {
        return this.repository.fetchAllDemoFiles(demoId, continuation);
    }

}
