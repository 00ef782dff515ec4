package app.session

import android.content.Context
import app.base.UseCase
import app.dal.repositories.LoginRepository
import app.files.PreferenceWriter
import app.files.Resource
import app.model.Message

class LogoutUseCase(
    private val context: Context,
    private val preferencesEditor: PreferenceWriter,
    private val repository: LoginRepository

) : UseCase<Nothing, Resource<Message>>() {
    override suspend fun execute(params: Nothing?): Resource<Message> {
        val callApi = repository.logout()
        a.d.a.b.a(context).a()

        val checkPolicy: Boolean?

        // the privacy policy choice survives the preferences reset
        checkPolicy = when {
            preferencesEditor.preferences.contains("privacy_policy_accept") ->
                preferencesEditor.preferences.getBoolean(
                    "privacy_policy_accept", false
                )
            else -> null
        }

        preferencesEditor.edit()
        preferencesEditor.clear()
        preferencesEditor.apply()


        if (checkPolicy != null) {
            preferencesEditor.putBoolean(
                "privacy_policy_accept", checkPolicy
            )
        }
        return callApi
    }
}
