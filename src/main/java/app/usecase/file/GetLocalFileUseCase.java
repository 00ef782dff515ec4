/*
 * Looks up a stored LocalFile by passing the whole params object to the local data source's
 * findFirst.
 */
package app.usecase.file;

import app.base.UseCase;
import app.dal.repositories.AppDataSource;
import app.files.Resource;
import app.upload.model.LocalFile;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class GetLocalFileUseCase extends UseCase<GetLocalFileParams, Resource<LocalFile>> {
    public final AppDataSource localRepo;

    public GetLocalFileUseCase(@NotNull final AppDataSource localRepo) {
        this.localRepo = localRepo;
    }

    @Override
    public Object execute(GetLocalFileParams params, @NotNull Continuation<? super Resource<LocalFile>> continuation) {
        // The continuation is not passed on, so findFirst's result is returned directly and the
        // caller is never suspended here.
        return localRepo.findFirst(params);
    }
}
