package app.di;

import app.dal.repositories.ScheduleRepository;
import app.domain.usecase.GetDemoUseCase;

/**
 * Builds a GetDemoUseCase from the ScheduleRepository resolved in the scope.
 */
public final class TextStoreFactory extends m.p.c.i implements m.p.b.c {

    public static final TextStoreFactory INSTANCE = new TextStoreFactory();

    public TextStoreFactory() {
        super(2);
    }

    /**
     * A null scope or null parameters throws before resolution.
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
        return new GetDemoUseCase((ScheduleRepository) scope.a(m.p.c.m_2.a(ScheduleRepository.class), null, null));
    }
}
