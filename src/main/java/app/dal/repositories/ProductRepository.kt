/*
 * Wraps two authenticated product API calls in Resource results. Each method reads the access
 * token from SharedPreferences on every call, sends it as a Bearer header with a JSON content
 * type, and returns Resource.create of either the API result or the caught exception. Callers
 * therefore receive failures as values instead of thrown exceptions.
 */
package app.dal.repositories

import com.google.gson.JsonObject
import android.content.SharedPreferences
import app.data.remote.ApiService
import app.files.Resource
import app.model.Message
import app.model.productsale.ProductSales
import app.products.FetchProductsParams

class ProductRepository(private val sharedPreferences: SharedPreferences,
                             private val apiService: ApiService) {

    suspend fun fetchProductList(fetchProductsParams: FetchProductsParams):Resource<ProductSales> {
        return try {
            // A missing token is not checked; string interpolation then sends the text "Bearer
            // null".
            val token = sharedPreferences.getString("access_token",null)
            // demoId, vendorId and page go through positionally, so their order must match
            // getDemoEditVendor.
            val data = this@ProductRepository.apiService.getDemoEditVendor("Bearer $token",
                "application/json",
                fetchProductsParams.demoId,
                fetchProductsParams.vendorId,
                fetchProductsParams.page)
            Resource.create(data)
        }catch (e:Exception){
            Resource.create(e)
        }
    }

    suspend fun updateProductDetails(productId: String, productBody: JsonObject): Resource<Message> {

        return try {
            val token = sharedPreferences.getString("access_token",null)
            val data = apiService.putProductDemo("Bearer $token", "application/json",
                    "application/json",productId,productBody)
            Resource.create(data)
        }catch (e:Exception){
            Resource.create(e)
        }

    }

}
