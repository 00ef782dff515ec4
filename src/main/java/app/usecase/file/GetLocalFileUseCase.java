package app.usecase.file;

import app.base.UseCase;
import app.dal.repositories.AppDataSource;

import m.n.c;

import org.jetbrains.annotations.NotNull;

/**
 * Looks up a stored file; the call returns directly without suspending.
 */
public final class GetLocalFileUseCase extends UseCase {
    public final AppDataSource localRepo;

    public GetLocalFileUseCase(@NotNull final AppDataSource localRepo) {
        this.localRepo = localRepo;
    }

    @Override
    public Object execute(Object parameters, @NotNull c continuation) {
        // Parameters must be GetLocalFileParams or the cast throws.
        final GetLocalFileParams getLocalTaskParams = (GetLocalFileParams)parameters;
        return localRepo.findFirst(getLocalTaskParams);
    }
}
