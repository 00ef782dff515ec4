package app.di;

import app.product.ProductListViewModel;
import app.products.FetchProductsUseCase;
import app.products.UpdateProductUseCase;

/**
 * Builds a ProductListViewModel from the fetch and update product use cases.
 */
public final class ShareLinkFactory extends m.p.c.i implements m.p.b.c {

    public static final ShareLinkFactory INSTANCE = new ShareLinkFactory();

    public ShareLinkFactory() {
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
        // The fetch use case goes first and the update use case second, matching the constructor.
        return new ProductListViewModel((FetchProductsUseCase) scope.a(m.p.c.m_2.a(FetchProductsUseCase.class), null, null), (UpdateProductUseCase) scope.a(m.p.c.m_2.a(UpdateProductUseCase.class), null, null));
    }
}
