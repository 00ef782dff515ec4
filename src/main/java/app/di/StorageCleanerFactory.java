package app.di;

import app.dal.repositories.ReportRepository;
import app.report2.ReportFetchUseCase;

/**
 * Builds a ReportFetchUseCase whose only dependency is the ReportRepository.
 */
public final class StorageCleanerFactory extends m.p.c.i implements m.p.b.c {

    public static final StorageCleanerFactory INSTANCE = new StorageCleanerFactory();

    public StorageCleanerFactory() {
        super(2);
    }

    /**
     * The parameters must be non-null but are otherwise unused.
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
        return new ReportFetchUseCase((ReportRepository) scope.a(m.p.c.m_2.a(ReportRepository.class), null, null));
    }
}
