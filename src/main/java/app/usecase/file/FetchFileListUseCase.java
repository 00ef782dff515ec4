package app.usecase.file;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;

import m.n.c;

import org.jetbrains.annotations.NotNull;

/**
 * Passes the String parameter as the id of the demo file to delete.
 */
public final class FetchFileListUseCase extends UseCase {
    public final ReportRepository repository;

    public FetchFileListUseCase(ReportRepository repository) {
        this.repository = repository;
    }
    @Override
    public Object execute(Object parameters, @NotNull c continuation) {
        // A null parameter passes through the cast unchanged.
        String id = (String)parameters;
        return this.repository.deleteDemoFile(id, continuation);
    }

}
