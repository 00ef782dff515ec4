package app.products;

import app.base.UseCase;
import app.dal.repositories.ProductRepository;

import m.n.c;
import m.p.c.h;

/**
 * Use case to fetch products for demo based on vendorId and demoId.
 *
 * @property   repository Repository for products.
 */
public final class FetchProductsUseCase extends UseCase {

    public final ProductRepository repository;

    public FetchProductsUseCase(final ProductRepository repository) {
        super();
        if (repository == null) {
            h.a("repository");
            throw null;
        }
        this.repository = repository;
    }

    /**
     * Suspend method to run the use case code.
     * Only tells repository to fetch products list.
     *
     *
     * @param params Input required to run a use case.
     * @return result of the repository product list call.
     */
    @Override
    public Object run(Object params, c continuation){
        // The params are handed on unchanged, so the repository decides how demoId, vendorId and
        // page are used.
        FetchProductsParams commons = (FetchProductsParams) params;
        return repository.fetchProductList(commons, continuation);
    }

}
