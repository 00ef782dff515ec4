package app.report2;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;

import m.n.c;
import m.p.c.h;

/**
 * Use case that passes a report id to the repository to submit the final report.
 *
 * @property repository Repository for reports.
 */
public final class ReportFetchUseCase extends UseCase {

    public final ReportRepository repository;


    public ReportFetchUseCase(ReportRepository repository) {
        super();
        if (repository == null) {
            h.a("repository");
            throw null;
        }
        this.repository = repository;
    }
    @Override
    public Object run(Object params, c continuation){
        // The params must be a String id; other types fail here with a ClassCastException.
        String reportId = (String) params;
        return repository.submitFinalReport(reportId,continuation);

    }
}
