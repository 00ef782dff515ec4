/*
 * Wraps three authenticated schedule API calls: a status change, a single-schedule fetch and a
 * paged list fetch. Each method reads the access token from SharedPreferences on every call and
 * sends it as a Bearer header. Each also catches any Exception, logs it under the class tag, and
 * returns it through Resource.create. Both fetches send the same filter string naming the related
 * records to include, so single and list results carry the same nested data.
 */
package app.dal.repositories

import com.google.gson.JsonObject
import android.content.SharedPreferences
import android.util.Log
import app.data.remote.ApiService
import app.domain.usecase.ScheduleStatusChangeParams
import app.files.Resource
import app.schedule.model.Schedule
import app.schedule.model.Schedules

class ScheduleRepository(private val sharedPreferences: SharedPreferences,
    private val apiService: ApiService) {

    /**
     * Log tag shared by every catch block below.
     */
    private val tag = ScheduleRepository::class.java.simpleName

    /**
     * The path segment and the JSON body come straight from the params object; this method only
     * adds the headers and converts the id to a string.
     */
    suspend fun changeDemoSchedulesStatus(scheduleStatusChangeParams:ScheduleStatusChangeParams):Resource<Boolean> {

        return try {
            val token = sharedPreferences.getString("access_token",null)

            val response = apiService.putScheduleStatus(
                authorization = "Bearer $token",
                contentType = "application/json",
                schedulesPath =  scheduleStatusChangeParams.schedulesPath,
                scheduleId = scheduleStatusChangeParams.scheduleId.toString() ,
                demoStatus = scheduleStatusChangeParams.jsonBody

            )

            // Only the result of response.isSuccessful is wrapped, not the whole response.
            Resource.create(response.isSuccessful)
        }catch (e:Exception){
            // Only e.toString() is logged, so the message reaches the log but the stack trace does
            // not.
            Log.e(tag,e.toString())
            Resource.create(e)
        }
    }

    suspend fun fetchDemoSchedule( id:Int): Resource<Schedule> {
        return try {
            val token = sharedPreferences.getString("access_token",null)
            // This filter string is repeated in fetchDemoSchedules; changing only one makes a
            // single schedule and a list entry carry different related data.
            val data = apiService.getSchedule(
                "Bearer $token",
                "application/json",
                id.toString(),
                filter = "category,creator,rep,outsideVendor,venue,store,vendorOne.category,vendorTwo.category,nonVendorOne.category,nonVendorTwo.category"
            )
            Resource.create(data)
        }catch (e:Exception){
            Log.e(tag,e.toString())
            Resource.create(e)
        }
    }

    /**
     * page stays a String, and a null query or sort is passed on unchanged to the API call.
     */
    suspend fun fetchDemoSchedules( listType:String, page:String, query:String?, sort: String?): Resource<Schedules> {

        return try {
            val token = sharedPreferences.getString("access_token",null)

            // Arguments here are positional, so their order must match getSchedulesList: page
            // comes last, after the nullable query and sort.
            val data = apiService.getSchedulesList(
                "Bearer $token",
                "application/json",
                listType, "category,creator,rep,outsideVendor,venue,store,vendorOne.category,vendorTwo.category,nonVendorOne.category,nonVendorTwo.category",query, sort, page
            )
            Resource.create(data)
        }catch (e:Exception){
            Log.e(tag,e.toString())
            Resource.create(e)
        }
    }
}
