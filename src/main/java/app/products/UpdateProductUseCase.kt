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
            val p = try {
                product?.let { Gson().toJson(it) }
            } catch (e: Exception) {
                null
            }
            val obj = Gson().fromJson(p, JsonElement::class.java).asJsonObject


            obj.addProperty("demo_id", params.report?.id)
            obj.addProperty("vendor_id", params.report?.vendor?.vendorId)
            obj.addProperty("schedule_id", params.report?.schedule?.id)


            repository.updateProductDetails(
                product?.productId.toString(),
                obj
            )

        } catch (e: Exception) {
            Resource.failure(e)
        }
    }
}
