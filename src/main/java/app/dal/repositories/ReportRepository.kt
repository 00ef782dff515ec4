/*
 * Wraps calls to the remote demo, report, feedback and file endpoints in suspend functions that
 * turn each outcome into a Resource. Most functions read the stored access token from
 * SharedPreferences on every call, send it as a Bearer header and return Resource.success with the
 * response, or log the caught exception and return Resource.failure. downloadFile is the exception
 * and sends no token. uploadMultipleFiles and checkIn also build a multipart body before their
 * request, and that building step runs outside the try.
 */
package app.dal.repositories

import com.google.gson.JsonObject
import android.content.SharedPreferences
import android.util.Log
import app.data.remote.ApiService
import app.files.Resource
import app.model.Message
import app.model.feedback.Feedback
import app.model.feedback.Report
import app.model.feedback.Reports
import app.usecase.report.ReportStatusChangeParams
import app.upload.model.DemoFileUpload
import app.upload.model.DemoFiles
import app.upload.model.VendorFile
import app.usecase.file.UploadFilesParams
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import java.io.File
import java.net.URLConnection

/**
 * Holds no state of its own beyond the injected preferences and API service, so any call can be
 * made in any order.
 */
class ReportRepository(val sharedPreferences: SharedPreferences, private val apiService: ApiService) {

    /**
     * Used as the log tag for every caught exception; it resolves to "ReportRepository".
     */
    private val tag = ReportRepository::class.java.simpleName

    suspend fun fetchDemoReport(id: Int): Resource<Report> {
        return try {
            // If no token is stored, getString returns null and the template below produces the
            // header "Bearer null" rather than failing here.
            val token = sharedPreferences.getString("access_token", null)
            // The last argument names the related records to load with the report;
            // fetchDemoReports sends the same list.
            val response = apiService.getDemoReport("Bearer $token","application/json",id.toString(),"updater,vendor,schedule,store,location_status")
            Resource.success(response)
        }catch (e : Exception){
            // Any exception, whether from the network, the server or parsing, is logged and
            // returned as a failure, so callers never see a throw from inside this block.
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    suspend fun fetchFeedback(id: String): Resource<ArrayList<Feedback>> {
        return try {
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.getDemoFeedback("Bearer $token","application/json",id)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    suspend fun changeReportStatus(reportParams: ReportStatusChangeParams): Resource<Message> {
        return try {
            val token = sharedPreferences.getString("access_token", null)
            // The report identifier and its JSON body both come from the params object, so the
            // caller decides which status is written.
            val response = apiService.putDemoStatus("Bearer $token","application/json","application/json",reportParams.id,reportParams.reportJson)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    suspend fun submitFinalReport(id: String): Resource<Message> {
        return try {
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.putDemoSubmission("Bearer $token","application/json",id)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    /**
     * Parts are assembled before the try, so an exception while building reaches the caller
     * instead of becoming a failure Resource.
     */
    suspend fun uploadMultipleFiles(uploadFilesParams: UploadFilesParams): Resource<DemoFileUpload> {
        // Each file part is labelled with the media type its name gives, or none for an unknown one.
        val filesBuilder = MultipartBody.Builder()
        filesBuilder.setType(MultipartBody.FORM)
        // Sent as the path form field so the upload lands in this folder.
        val folder = "uploads"
        // The demo_id and path fields are always added, so build never runs on an empty part list.
        filesBuilder.addFormDataPart("demo_id", uploadFilesParams.demoId)
        filesBuilder.addFormDataPart("path", folder)
        // Each map key becomes a repeated field: key "photos" with paths "/a/x.jpg" and "/a/y.jpg"
        // yields two parts named "photos[]" with file names x.jpg and y.jpg.
        uploadFilesParams.pickedFilesMap.forEach { (key, value) ->
            value.forEach { path ->
                val file = File(path)
                // Paths that no longer exist are skipped silently; if every one is missing, the
                // request still goes out with only the two text fields.
                if (file.exists()) {
                    filesBuilder.addPart(
                        MultipartBody.Part.createFormData(
                            "$key[]", file.name, file.asRequestBody(URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull())
                        )
                    )
                }
            }
        }
        val filesBody = filesBuilder.build()
        return try {
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.postDemoUploadsMobile("Bearer $token","application/json",filesBody)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    suspend fun fetchAllDemoFiles(id: String): Resource<DemoFiles> {

        return try {
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.getDemoUploads("Bearer $token", "application/json",id)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    suspend fun fetchAllVendorFiles(id: String, type: String): Resource<ArrayList<VendorFile>> {

        return try {
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.getVendorDocumentsByType("Bearer $token", "application/json",id, type)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    suspend fun deleteDemoFile(id: String): Resource<Message> {
        return try {
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.deleteDemoUpload("Bearer $token","application/json",id)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    /**
     * build throws if the caller's builder has no parts, and that happens outside the try.
     */
    suspend fun checkIn(builder: MultipartBody.Builder): Resource<Boolean> {
        val data = builder.build()
        return try {
            val token = sharedPreferences.getString("access_token", null)
            // The include string asks the server to return the images and demo with the location
            // record.
            val response = apiService.postDemoLocation("Bearer $token","application/json","images,demo",data)
            // Only the HTTP status is kept, so an error status gives success(false) rather than
            // failure, and the response body is dropped.
            Resource.success(response.isSuccessful)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    /**
     * Returns the report as the server sends it back after the update.
     */
    suspend fun updateReport(id: String, reportParams: JsonObject): Resource<Report> {
        return try {
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.putDemo("Bearer $token","application/json","application/json",id,reportParams)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    suspend fun addFeedback(feedbackBody: JsonObject): Resource<Feedback> {
        return try {
            val token = sharedPreferences.getString("access_token", null)
            // The feedback body is passed through unchanged, so the caller must already have the
            // fields the server expects.
            val response = apiService.postFeedback("Bearer $token","application/json","application/json",feedbackBody)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    suspend fun updateFeedback(id: String, feedbackBody: JsonObject): Resource<Feedback> {
        return try {
            val token = sharedPreferences.getString("access_token", null)
            // Same as addFeedback, but targets the existing record with this identifier.
            val response = apiService.putFeedback("Bearer $token","application/json","application/json",id, feedbackBody)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    suspend fun downloadFile(path: String): Resource<ResponseBody> {
        return try {
            // The path goes straight to the API with no token, so it must reach a resource that
            // needs no Authorization header.
            val response = apiService.downloadFile(path)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    suspend fun deleteFeedback(id: String): Resource<Message> {
        return try {
            val token = sharedPreferences.getString("access_token", null)
            // Deletes by identifier and returns the server's message; a missing record shows up as
            // whatever failure the call throws.
            val response = apiService.deleteFeedback("Bearer $token","application/json",id)
            Resource.success(response)
        }catch (e : Exception){
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }

    /**
     * Query and sort may be null and are passed through as they are; page is sent as a string.
     */
    suspend fun fetchDemoReports(listType: String, page: String, query: String?, sort: String?):
            Resource<Reports> {
        return try {
            val includes = "updater,vendor,schedule,store,location_status"
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.getDemosList("Bearer $token","application/json", listType,
                    includes, query, sort, page)
            Resource.success(response)
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            Resource.failure(e)
        }
    }
}
