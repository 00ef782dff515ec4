package app.products;

import app.base.UseCase;
import app.dal.repositories.ProductRepository;
import app.files.Resource;
import app.model.productsale.ProductSales;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use case to fetch products for demo based on vendorId and demoId.
 *
 * @property   repository Repository for products.
 */
public final class FetchProductsUseCase extends UseCase<FetchProductsParams, Resource<ProductSales>> {

    public final ProductRepository repository;

    public FetchProductsUseCase(final ProductRepository repository) {
        super();
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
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
    public Object execute(FetchProductsParams params, Continuation<? super Resource<ProductSales>> continuation){
        // The params are handed on unchanged, so the repository decides how demoId, vendorId and
        // page are used.
        return repository.fetchProductList(params, continuation);
    }

}
