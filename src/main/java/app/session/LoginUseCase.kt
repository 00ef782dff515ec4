/*
 * Logs in through the repository, then writes session values to preferences before returning the
 * repository's result unchanged. Values are written only when the result carries login data with
 * an access token.
 */
package app.session

import app.base.UseCase
import app.dal.repositories.LoginRepository
import app.files.PreferenceWriter
import app.files.Resource
import app.model.auth.Login

class LoginUseCase(
    private val preferencesEditor: PreferenceWriter,
    private val repository: LoginRepository

) : UseCase<LoginParams, Resource<Login>>() {
    override suspend fun execute(params: LoginParams): Resource<Login> {

        val loginResult = repository.login(params)
        saveSession(params, loginResult.data)
        return loginResult
    }

    private fun saveSession(params: LoginParams, data: Login?) {

        val token = data?.accessToken
        // Without a token nothing is written, including the remember-me values, but the result
        // still goes back to the caller.
        if (data != null && token != null) {

            if (params.rememberMeCheck) {
                preferencesEditor.putString(
                    "email",
                    params.email
                )
                preferencesEditor.putString(
                    "password",
                    params.password
                )
                preferencesEditor.putBoolean(
                    "remember_me", true
                )
            }
            // The flag is set only when no value exists, so a stored choice, true or false, is
            // kept.
            if (!preferencesEditor.preferences.contains("privacy_policy_accept")) {

                preferencesEditor.putBoolean(
                    "privacy_policy_accept", true
                )
            }
            preferencesEditor.putString(
                "access_token",
                token
            )
            // Only the first role's name is kept, and no roles or a null name give an empty
            // string.
            val role = data.roles?.firstOrNull()?.name ?: ""
            preferencesEditor.putString(
                "role_privilege",
                role
            )



        }
    }
}
