package app.di;

import app.demo.report.adapter.DemoReportViewModel;
import app.usecase.file.FetchVendorFilesUseCase;
import app.report2.ReportIdUseCase;
import app.report2.ReportStatusChangeUseCase;
import app.report2.ReportSyncUseCase;

/**
 * Builds a DemoReportViewModel from four report use cases, each resolved from the scope.
 */
public final class UseCaseBundleFactory extends m.p.c.i implements m.p.b.c {

    public static final UseCaseBundleFactory INSTANCE = new UseCaseBundleFactory();

    public UseCaseBundleFactory() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object argument) {
        p.a.c.m.a_2 scope = (p.a.c.m.a_2) receiver;
        p.a.c.j.a_2 parameters = (p.a.c.j.a_2) argument;
        if (scope == null) {
            m.p.c.h.a("$receiver");
            throw null;
        }
        if (parameters == null) {
            m.p.c.h.a("it");
            throw null;
        }
        // Argument order is sync, id, status change, vendor files; every type must be registered
        // in the scope or resolution fails.
        return new DemoReportViewModel((ReportSyncUseCase) scope.a(m.p.c.m_2.a(ReportSyncUseCase.class), null, null), (ReportIdUseCase) scope.a(m.p.c.m_2.a(ReportIdUseCase.class), null, null), (ReportStatusChangeUseCase) scope.a(m.p.c.m_2.a(ReportStatusChangeUseCase.class), null, null), (FetchVendorFilesUseCase) scope.a(m.p.c.m_2.a(FetchVendorFilesUseCase.class), null, null));
    }
}
