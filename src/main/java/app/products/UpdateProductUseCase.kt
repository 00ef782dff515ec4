package app.products

import a.f.b.Gson
import a.f.b.JsonElement
import app.base.UseCase
import app.dal.repositories.ProductRepository
import app.files.Resource
import app.files.Resource.Companion.toFailure
import app.model.Message
import org.json.JSONException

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


            obj.add("demo_id", obj.createJsonElement(params.report?.id))
            obj.add("vendor_id", obj.createJsonElement(params.report?.vendor?.vendorId))
            obj.add("schedule_id", obj.createJsonElement(params.report?.schedule?.id))


            repository.updateProductDetails(
                product?.productId.toString(),
                obj
            )

        } catch (e: JSONException) {
            e.toFailure<Message>()
        }
    }
}
