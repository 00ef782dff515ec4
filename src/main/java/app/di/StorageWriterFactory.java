package app.di;

import app.dal.repositories.ReportRepository;
import app.report2.ReportIdUseCase;

/**
 * Builds a ReportIdUseCase; the ReportRepository is its only dependency.
 */
public final class StorageWriterFactory extends m.p.c.i implements m.p.b.c {

    public static final StorageWriterFactory INSTANCE = new StorageWriterFactory();

    public StorageWriterFactory() {
        super(2);
    }

    /**
     * The receiver is the resolution scope and the argument its parameters; a null for either
     * throws.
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
        return new ReportIdUseCase((ReportRepository) scope.a(m.p.c.m_2.a(ReportRepository.class), null, null));
    }
}
