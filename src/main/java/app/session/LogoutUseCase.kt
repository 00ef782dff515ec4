/*
 * Logs out through the repository and clears Glide's memory cache. It then wipes all preferences
 * except the privacy policy flag and returns the repository's logout result.
 */
package app.session

import android.content.Context
import app.base.UseCase
import app.dal.repositories.LoginRepository
import app.files.PreferenceWriter
import app.files.Resource
import app.model.Message
import com.bumptech.glide.Glide

class LogoutUseCase(
    private val context: Context,
    private val preferencesEditor: PreferenceWriter,
    private val repository: LoginRepository

) : UseCase<Any?, Resource<Message>>() {
    override suspend fun execute(params: Any?): Resource<Message> {
        val logoutResult = repository.logout()
        Glide.get(context).clearMemory()

        val privacyPolicyAccepted: Boolean?

        // the privacy policy choice survives the preferences reset
        privacyPolicyAccepted = when {
            // The flag is read before the clear, and null marks it absent, so after logout it
            // stays absent rather than being written as false.
            preferencesEditor.preferences.contains("privacy_policy_accept") ->
                preferencesEditor.preferences.getBoolean(
                    "privacy_policy_accept", false
                )
            else -> null
        }

        // A fresh editor is taken from the preferences and its clear is applied, which removes
        // every key.
        preferencesEditor.editor = preferencesEditor.preferences.edit()
        preferencesEditor.editor.clear()
        preferencesEditor.editor.apply()


        if (privacyPolicyAccepted != null) {
            preferencesEditor.putBoolean(
                "privacy_policy_accept", privacyPolicyAccepted
            )
        }
        return logoutResult
    }
}
