/*
 * Serializes the product from the params into a JSON object, adds the report's demo, vendor and
 * schedule ids, and sends it to the repository as the update body for the product id. Any
 * exception, including one caused by a null product, becomes a failure resource instead of
 * propagating.
 */
package app.products

import app.base.UseCase
import app.dal.repositories.ProductRepository
import app.files.Resource
import app.model.Message
import com.google.gson.Gson
import com.google.gson.JsonElement

class UpdateProductUseCase(private val repository: ProductRepository)
    : UseCase<UpdateProductParams, Resource<Message>>() {
    override suspend fun execute(params: UpdateProductParams): Resource<Message> {
        val product = params.product
        return try {
            // the serialized product is extended with the ids of its report
            val productJson = try {
                product?.let { Gson().toJson(it) }
            } catch (e: Exception) {
                null
            }
            // With a null productJson, fromJson returns null and asJsonObject then throws, which
            // lands in the outer catch.
            val body = Gson().fromJson(productJson, JsonElement::class.java).asJsonObject


            body.addProperty("demo_id", params.report?.id)
            body.addProperty("vendor_id", params.report?.vendor?.vendorId)
            body.addProperty("schedule_id", params.report?.schedule?.id)


            repository.updateProductDetails(
                product?.productId.toString(),
                body
            )

        } catch (e: Exception) {
            Resource.failure(e)
        }
    }
}
