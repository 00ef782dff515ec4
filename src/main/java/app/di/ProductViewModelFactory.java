/*
 * Koin calls this with a scope and definition parameters, which are cast from Object and
 * null-checked. Both use cases then come from the scope, and UpdateProductUseCaseFactory in this
 * package builds the update one over ProductRepository.
 */
package app.di;

import app.views.product.ProductViewModel;
import app.products.FetchProductsUseCase;
import app.products.UpdateProductUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ProductViewModel from the fetch and update product use cases.
 */
public final class ProductViewModelFactory extends Lambda implements Function2 {

    public static final ProductViewModelFactory INSTANCE = new ProductViewModelFactory();

    public ProductViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        // The cast comes before the check, so a receiver that is not a Scope fails with a
        // ClassCastException, while a null one reaches the intrinsic below.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // Neither lookup forwards the definition parameters, so any values a caller supplies are
        // ignored; the fetch use case is passed first and the update use case second.
        return new ProductViewModel(scope.get(Reflection.getOrCreateKotlinClass(FetchProductsUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(UpdateProductUseCase.class), null, null));
    }
}
