package app.data.remote

import app.model.Message
import app.model.Notifications
import app.model.auth.Login
import app.schedule.model.Event
import app.schedule.model.FilterItem
import app.schedule.model.ScheduleDate
import app.model.feedback.Feedback
import app.model.feedback.Report
import app.model.feedback.Reports
import app.model.productsale.ProductSales
import app.schedule.model.Schedule
import app.schedule.model.Schedules
import app.upload.model.DemoFileUpload
import app.upload.model.DemoFiles
import app.upload.model.VendorFile
import com.google.gson.JsonObject

import java.util.ArrayList

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Interface for Network API calls
 */
interface ApiService {
    @GET("android-version")
    suspend fun getAndroidVersion(@Header("Authorization") authorization: String): Message

    /**
     * Unlike most calls here, login takes no Authorization value; email and password are passed as
     * plain strings.
     */
    @POST("login")
    suspend fun login(@Header("Accept") accept: String, @Header("Content-Type") contentType: String, @Query("email") email: String, @Query("password") password: String): Login

    @POST("logout")
    suspend fun logout(@Header("Authorization") authorization: String, @Header("Accept") accept: String): Message

    @GET("dropdown/{path_by_filter_type}")
    suspend fun getDropdown(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Path("path_by_filter_type") pathByFilterType: String): ArrayList<FilterItem>

    @GET("dashboard-alerts")
    suspend fun getDashboardAlerts(@Header("Authorization") authorization: String, @Header("Accept") accept: String): Notifications

    /**
     * Same parameter order as getSchedulesList: list type, include, q, sort, page. All are
     * strings, so a numeric page must be turned into text by the caller.
     */
    @GET("demos/list/{list_type}")
    suspend fun getDemosList(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Path("list_type") listType: String, @Query("include") include: String, @Query("q") query: String?, @Query("sort") sort: String?, @Query("page") page: String): Reports

    @GET("demos/{report_id}")
    suspend fun getDemoReport(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Path("report_id") reportId: String, @Query("include") include: String): Report

    @PUT("demos/{id}")
    suspend fun putDemo(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Header("Content-Type") contentType: String, @Path("id") id: String, @Body body: JsonObject): Report

    /**
     * No body and no Accept value are passed; only the id in the path identifies the submission.
     */
    @PUT("demos/submission/{id}")
    suspend fun putDemoSubmission(@Header("Authorization") authorization: String, @Header("Content-Type") contentType: String, @Path("id") id: String): Message

    /**
     * Both path parts are strings, so the int scheduleId held by ScheduleStatusChangeParams must
     * be turned into text by the caller; schedules_path fills the first segment.
     */
    @PUT("status/{schedules_path}/{schedule_id}")
    suspend fun putScheduleStatus(@Header("Authorization") authorization: String, @Header("Content-Type") contentType: String, @Path("schedules_path") schedulesPath: String, @Path("schedule_id") scheduleId: String, @Body demoStatus: JsonObject): Response<Any>

    @POST("demolocation")
    suspend fun postDemoLocation(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Query("include") include: String, @Body body: RequestBody): Response<Any>

    @POST("demos-uploads-mobile")
    suspend fun postDemoUploadsMobile(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Body body: RequestBody): DemoFileUpload

    @PUT("demos/status/{demo_id}")
    suspend fun putDemoStatus(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Header("Content-Type") contentType: String, @Path("demo_id") demoId: String, @Body body: JsonObject): Message

    @GET("feedback/demo/{id}")
    suspend fun getDemoFeedback(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Path("id") id: String): ArrayList<Feedback>

    @POST("feedback")
    suspend fun postFeedback(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Header("Content-Type") contentType: String, @Body body: JsonObject): Feedback

    @PUT("feedback/{feedback_id}")
    suspend fun putFeedback(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Header("Content-Type") contentType: String, @Path("feedback_id") feedbackId: String, @Body body: JsonObject): Feedback

    @DELETE("feedback/{feedback_id}")
    suspend fun deleteFeedback(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Path("feedback_id") feedbackId: String): Message

    @DELETE("demos-uploads/{file_id}")
    suspend fun deleteDemoUpload(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Path("file_id") fileId: String): Message

    @GET("schedules/list/{list_type}")
    suspend fun getSchedulesList(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Path("list_type") listType: String, @Query("include") include: String, @Query("q") query: String?, @Query("sort") sort: String?, @Query("page") page: String): Schedules

    @GET("schedules/{schedule_id}")
    suspend fun getSchedule(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Path("schedule_id") scheduleId: String, @Query("include") filter: String): Schedule

    /**
     * This call and postSchedulesDates share the "calendar/" prefix; only the path value passed in
     * tells the two apart.
     */
    @POST("calendar/{schedules_by_date_path}")
    suspend fun postSchedulesByDate(@Header("Authorization") authorization: String, @Header("Content-Type") contentType: String, @Path("schedules_by_date_path") schedulesByDatePath: String, @Body body: JsonObject): ArrayList<Event>

    @POST("calendar/{schedules_dates_path}")
    suspend fun postSchedulesDates(@Header("Authorization") authorization: String, @Header("Content-Type") contentType: String, @Path("schedules_dates_path") schedulesDatesPath: String, @Body body: JsonObject): ArrayList<ScheduleDate>

    @GET("vendors-dropdown")
    suspend fun getVendorsDropdown(@Header("Authorization") authorization: String, @Header("Accept") accept: String): ArrayList<FilterItem>

    /**
     * Takes a complete url rather than a relative path, and no Authorization value.
     */
    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ResponseBody

    @PUT("products/{product_id}/demo")
    suspend fun putProductDemo(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Header("Content-Type") contentType: String, @Path("product_id") productId: String, @Body body: JsonObject): Message

    /**
     * Two path placeholders, demo_id then vendor_id; swapping the arguments still compiles, since
     * both are String.
     */
    @GET("products/demo-edit/{demo_id}/vendor/{vendor_id}")
    suspend fun getDemoEditVendor(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Path("demo_id") demoId: String, @Path("vendor_id") vendorId: String, @Query("page") page: String): ProductSales

    @GET("demos-uploads/{id}")
    suspend fun getDemoUploads(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Path("id") id: String): DemoFiles

    @GET("vendors/{vendor_id}/vendor-documents-by-type/{file_type}")
    suspend fun getVendorDocumentsByType(@Header("Authorization") authorization: String, @Header("Accept") accept: String, @Path("vendor_id") vendorId: String, @Path("file_type") fileType: String): ArrayList<VendorFile>

}
