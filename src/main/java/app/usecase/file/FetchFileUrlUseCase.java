package app.usecase.file;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;

import m.n.c;

import org.jetbrains.annotations.NotNull;

/**
 * Passes the String parameter as a demo id to fetch all of its files.
 */
public final class FetchFileUrlUseCase extends UseCase {
    public final ReportRepository repository;

    public FetchFileUrlUseCase(@NotNull final ReportRepository repository) {
        this.repository = repository;
    }
    @Override
    public Object execute(Object parameters, @NotNull c continuation) {
        // Any non-String parameter throws ClassCastException.
        String demoId = (String)parameters;
        return this.repository.fetchAllDemoFiles(demoId, continuation);
    }

}
