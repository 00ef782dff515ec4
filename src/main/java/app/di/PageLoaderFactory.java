package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.file.FetchVendorFilesUseCase;

/**
 * Builds a FetchVendorFilesUseCase from the scope.
 */
public final class PageLoaderFactory extends m.p.c.i implements m.p.b.c {

    public static final PageLoaderFactory INSTANCE = new PageLoaderFactory();

    public PageLoaderFactory() {
        // The 2 is the arity of receiver plus argument.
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
        // The first argument is a.c.a.g.b(scope) and the second is the ReportRepository resolved
        // from the scope.
        return new FetchVendorFilesUseCase(a.c.a.g.b(scope), (ReportRepository) scope.a(m.p.c.m_2.a(ReportRepository.class), null, null));
    }
}
