/*
 * Signs a user in with email and password and signs them out with the stored token. Any exception
 * is logged and returned as an error Resource. login neither reads nor writes the preferences,
 * while logout only reads "access_token".
 */
package app.dal.repositories

import android.content.SharedPreferences
import android.util.Log
import app.data.remote.ApiService
import app.files.Resource
import app.model.Message
import app.model.auth.Login
import app.session.LoginParams

class LoginRepository(
    private val sharedPreferences: SharedPreferences,
    private val apiService: ApiService
) {
    private val tag = javaClass.simpleName

    /**
     * The email and password are passed unchanged as two separate arguments after the two
     * content-type strings.
     */
    suspend fun login(request: LoginParams): Resource<Login> {
        try {
            val response = apiService.login(
                "application/json",
                "application/x-www-form-urlencoded",
                request.email,
                request.password
            )
            return Resource.success(response)
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            return Resource.error(e)
        }
    }

    suspend fun logout(): Resource<Message> {
        try {
            val token = sharedPreferences.getString("access_token", null)
            val response = apiService.logout("Bearer $token", "application/json")
            return Resource.success(response)
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            return Resource.error(e)
        }
    }
}
