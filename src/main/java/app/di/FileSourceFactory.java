package app.di;

import app.dal.repositories.ScheduleRepository;
import app.domain.usecase.ScheduleStatusChangeUseCase;

/**
 * Builds a ScheduleStatusChangeUseCase whose only dependency is the ScheduleRepository.
 */
public final class FileSourceFactory extends m.p.c.i implements m.p.b.c {

    public static final FileSourceFactory INSTANCE = new FileSourceFactory();

    public FileSourceFactory() {
        super(2);
    }

    /**
     * Both the scope and the parameters are null-checked; only the scope is used.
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
        return new ScheduleStatusChangeUseCase((ScheduleRepository) scope.a(m.p.c.m_2.a(ScheduleRepository.class), null, null));
    }
}
