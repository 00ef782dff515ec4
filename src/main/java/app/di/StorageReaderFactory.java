package app.di;

import app.dal.repositories.ReportRepository;
import app.report2.ReportStatusChangeUseCase;

/**
 * Builds a ReportStatusChangeUseCase, whose only dependency is the ReportRepository.
 */
public final class StorageReaderFactory extends m.p.c.i implements m.p.b.c {

    public static final StorageReaderFactory INSTANCE = new StorageReaderFactory();

    public StorageReaderFactory() {
        super(2);
    }

    /**
     * The parameters are checked for null but otherwise unused, and both must be non-null.
     */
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
        return new ReportStatusChangeUseCase((ReportRepository) scope.a(m.p.c.m_2.a(ReportRepository.class), null, null));
    }
}
