package app.di;

import app.dal.repositories.ReportRepository;
import app.report2.ReportSyncUseCase;

/**
 * Builds a ReportSyncUseCase; the two-argument function takes the scope and the parameters.
 */
public final class ContextStorageFactory extends m.p.c.i implements m.p.b.c {

    public static final ContextStorageFactory INSTANCE = new ContextStorageFactory();

    public ContextStorageFactory() {
        // The 2 is the arity of the function this factory implements.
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
        // Both arguments come from the scope: a.c.a.g.b(scope) and the ReportRepository it
        // resolves.
        return new ReportSyncUseCase(a.c.a.g.b(scope), (ReportRepository) scope.a(m.p.c.m_2.a(ReportRepository.class), null, null));
    }
}
