/*
 * Sends a feedback entry to the report repository as a JSON body, updating an existing entry or
 * creating a new one depending on the mode number.
 */
package app.usecase.feedback

import app.base.UseCase
import app.dal.repositories.ReportRepository
import app.files.Resource
import app.model.feedback.Feedback
import com.google.gson.JsonObject

class AddUpdateFeedback(
    private val repository: ReportRepository
) : UseCase<FeedbackParams, Resource<Feedback>>() {

    override suspend fun execute(params: FeedbackParams): Resource<Feedback> {

        val feedback = params.feedback

        // Both modes send the same five fields, and for updates the feedback id goes in the call
        // rather than the body.
        val body = JsonObject().apply {
            addProperty("comment", feedback.comment)
            addProperty("business_name", feedback.businessName)
            addProperty("email", feedback.email)
            addProperty("contact", feedback.contact)
            addProperty("demo_id", feedback.demoId)
        }

        return when (params.mode) {
            2 -> {
                repository.updateFeedback(
                    feedback.feedbackId.toString(),
                    body
                )
            }

            4 -> {
                repository.addFeedback(body)
            }

            else -> {
                // Any other mode returns an error Resource without calling the repository.
                Resource.error(NotImplementedError())
            }
        }

    }

}
