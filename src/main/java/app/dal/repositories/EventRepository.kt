/*
 * Loads the schedule's filter dropdowns, the dates that have schedules, and the events on a date
 * from the server. Every method reads the stored access token at call time and sends it as a
 * Bearer header. Each returns a Resource: success with the parsed reply, or error with the caught
 * exception after logging it under the class tag. No state is kept between calls, so the date and
 * event lookups can be made in any order.
 */
package app.dal.repositories

import android.content.SharedPreferences
import android.util.Log
import app.data.remote.ApiService
import app.files.Resource
import com.google.gson.JsonObject
import app.schedule.model.Event
import app.schedule.model.FilterItem
import app.schedule.model.ScheduleDate

class EventRepository(
    private val sharedPreferences: SharedPreferences,
    private val apiService: ApiService
) {
    private val tag = javaClass.simpleName

    /**
     * These filter items come from the vendors dropdown call, not from getDropdown with a type as
     * in fetchFilterListByType.
     */
    suspend fun fetchClientListType(): Resource<ArrayList<FilterItem>> {
        try {
            // A missing token yields null, which the string template turns into the header "Bearer
            // null", so the request is still sent.
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.getVendorsDropdown(
                "Bearer $token",
                "application/json"
            )
            return Resource.success(response)
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            return Resource.error(e)
        }
    }

    suspend fun fetchScheduleDatesByMonth(
        path: String,
        body: JsonObject
    ): Resource<ArrayList<ScheduleDate>> {
        try {
            val token = sharedPreferences.getString("access_token", null)
            // Both path and body are passed through unchanged. Their format is whatever
            // postSchedulesDates expects.
            val response = apiService.postSchedulesDates(
                "Bearer $token",
                "application/json",
                path,
                body
            )
            return Resource.success(response)
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            return Resource.error(e)
        }
    }

    suspend fun fetchEventsByScheduleDate(
        path: String,
        body: JsonObject
    ): Resource<ArrayList<Event>> {
        try {
            val token = sharedPreferences.getString("access_token", null)
            // This uses the same path and body arguments as fetchScheduleDatesByMonth, but
            // returns events rather than dates.
            val response = apiService.postSchedulesByDate(
                "Bearer $token",
                "application/json",
                path,
                body
            )
            return Resource.success(response)
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            return Resource.error(e)
        }
    }

    /**
     * type is forwarded as given, with no check, so an empty or unknown type still reaches the
     * server and any exception thrown comes back as an error Resource.
     */
    suspend fun fetchFilterListByType(
        type: String
    ): Resource<ArrayList<FilterItem>> {
        try {
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.getDropdown(
                "Bearer $token",
                "application/json",
                type
            )
            return Resource.success(response)
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            return Resource.error(e)
        }
    }
}
