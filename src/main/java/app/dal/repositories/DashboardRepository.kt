/*
 * Fetches dashboard alerts and the app version message from the server. Each reply is wrapped in a
 * success Resource, and any thrown exception is logged and wrapped in an error Resource. The
 * methods keep no state and can run in any order.
 */
package app.dal.repositories

import android.content.SharedPreferences
import android.util.Log
import app.data.remote.ApiService
import app.files.Resource
import app.model.Message
import app.model.Notifications

class DashboardRepository(
    private val sharedPreferences: SharedPreferences,
    private val apiService: ApiService,
) {
    private val tag = javaClass.simpleName

    suspend fun fetchDashboardNotifications(): Resource<Notifications> {
        try {
            // If no token is stored, getString returns null and the string template sends the
            // header "Bearer null".
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.getDashboardAlerts(
                "Bearer $token",
                "application/json",
            )
            return Resource.success(response)
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            return Resource.error(e)
        }
    }

    suspend fun getVersionName(): Resource<Message> {
        try {
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.getAndroidVersion(
                "Bearer $token"
            )
            return Resource.success(response)
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            return Resource.error(e)
        }
    }
}
