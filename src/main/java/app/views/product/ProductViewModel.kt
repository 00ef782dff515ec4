/*
 * Holds a product sales list driven by fetch parameters and also sends updates to single products.
 * Setting new params on paramsLiveData makes the mediator productListResult start a fetch, which
 * posts loading and then the use case's result. refresh runs the fetch again with the current
 * params. updateProductDetails posts its own loading state and result to productDetailsResult.
 */
package app.views.product

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.base.ScopedViewModel
import app.model.Message
import app.model.feedback.Report
import app.model.productsale.ProductSale
import app.model.productsale.ProductSales
import app.products.FetchProductsParams
import app.products.FetchProductsUseCase
import app.products.UpdateProductParams
import app.products.UpdateProductUseCase
import app.files.Resource
import kotlinx.coroutines.launch

class ProductViewModel(
        val fetchProducts: FetchProductsUseCase,
        val updateProduct: UpdateProductUseCase)
    : ScopedViewModel() {
    var page = 0
        private set
    val pageLiveData = MutableLiveData<Int>()
    val hasChangesLiveData = MutableLiveData<Boolean>()
    val productDetailsResult = MutableLiveData<Resource<Message>>()

    val paramsLiveData = MutableLiveData<FetchProductsParams>()


    // Reloads the list whenever new params are set
    val productListResult = MediatorLiveData<Resource<ProductSales>>().apply {
        // LiveData calls this source callback on each paramsLiveData emission, but only while
        // productListResult has an active observer.
        addSource(paramsLiveData) {
            fetchProductList(it)
        }
    }
    fun setParams(params: FetchProductsParams) {
        // Params equal to the current value are skipped, so setting the same filter twice does not
        // start a second fetch. Equality follows FetchProductsParams' own equals.
        if(paramsLiveData.value != params) {
            paramsLiveData.value = params
        }
    }
    fun setPage(page: Int) {
        this.page = page
    }


    fun fetchProductList(params: FetchProductsParams) {
        scope.launch(AppDispatchers.mainDispatcher) {
            productListResult.postValue(Resource.loading())
            val result = fetchProducts.execute(params)
            productListResult.postValue(result)
        }
    }

    fun updateProductDetails(product: ProductSale, report: Report) {
        scope.launch(AppDispatchers.mainDispatcher) {
            productDetailsResult.postValue(Resource.loading())
            val updateParams = UpdateProductParams(product, report)
            val result = updateProduct.execute(updateParams)
            productDetailsResult.postValue(result)
        }
    }
    fun refresh() {
        // Until params have been set there is nothing to reload, so refresh does nothing in that
        // case.
        if(paramsLiveData.value != null) {
            fetchProductList(paramsLiveData.value!!)
        }
    }
}
