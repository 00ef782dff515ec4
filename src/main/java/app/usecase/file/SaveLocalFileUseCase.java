/*
 * Saves a LocalFile through the local data source and returns saveFile's result directly. The
 * continuation is unused, so the call completes without suspending the caller.
 */
package app.usecase.file;

import app.base.UseCase;
import app.dal.repositories.AppDataSource;
import app.files.Resource;
import app.upload.model.LocalFile;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class SaveLocalFileUseCase extends UseCase<LocalFile, Resource<Boolean>> {
    public final AppDataSource localRepo;

    public SaveLocalFileUseCase(@NotNull final AppDataSource localRepo) {
        this.localRepo = localRepo;
    }

    @Override
    public Object execute(LocalFile file, @NotNull Continuation<? super Resource<Boolean>> continuation) {
        return localRepo.saveFile(file);
    }
}
