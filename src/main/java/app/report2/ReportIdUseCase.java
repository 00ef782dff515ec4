package app.report2;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;

import m.n.c;
import m.p.c.h;

/**
 * Use case to fetch the report of a demo by its id.
 *
 * @property repository Repository for reports.
 */
public final class ReportIdUseCase extends UseCase {

    public final ReportRepository repository;

    public ReportIdUseCase(final ReportRepository repository) {
        super();
        if (repository == null) {
            h.a("repository");
            throw null;
        }
        this.repository = repository;
    }

    @Override
    public Object run(Object params, c continuation){
        // The params may be any Number; a Long or Double is cut down to int by intValue().
        int reportId = ((Number) params).intValue();
        return repository.fetchDemoReport(reportId, continuation);
    }
}
