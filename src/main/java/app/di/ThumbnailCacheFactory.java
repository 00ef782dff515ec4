package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.checkin.CheckInUseCase;

/**
 * Builds a CheckInUseCase from a.c.a.g.b(scope) and the ReportRepository.
 */
public final class ThumbnailCacheFactory extends m.p.c.i implements m.p.b.c {

    public static final ThumbnailCacheFactory INSTANCE = new ThumbnailCacheFactory();

    public ThumbnailCacheFactory() {
        super(2);
    }

    /**
     * A null scope or null parameters is rejected before anything is resolved.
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
        return new CheckInUseCase(a.c.a.g.b(scope), (ReportRepository) scope.a(m.p.c.m_2.a(ReportRepository.class), null, null));
    }
}
