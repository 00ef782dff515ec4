package app.di;

import app.dal.repositories.ScheduleRepository;
import app.domain.usecase.DemoListUseCase;

/**
 * Builds a DemoListUseCase backed by the ScheduleRepository.
 */
public final class ConfigStoreFactory extends m.p.c.i implements m.p.b.c {

    public static final ConfigStoreFactory INSTANCE = new ConfigStoreFactory();

    public ConfigStoreFactory() {
        super(2);
    }

    /**
     * The parameters argument must be non-null but is otherwise ignored.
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
        return new DemoListUseCase(a.c.a.g.b(scope), (ScheduleRepository) scope.a(m.p.c.m_2.a(ScheduleRepository.class), null, null));
    }
}
