/*
 * Runs login and logout for a screen. Each call launches a coroutine in the inherited scope on the
 * main dispatcher, posts a loading Resource, waits for the matching use case and then posts that
 * use case's result to a LiveData that observers watch.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.base.ScopedViewModel
import app.model.Message
import app.model.auth.Login
import app.session.LoginParams
import app.session.LoginUseCase
import app.session.LogoutUseCase
import app.files.Resource
import kotlinx.coroutines.launch

class LoginViewModel(val login: LoginUseCase, val logout: LogoutUseCase) : ScopedViewModel() {
    val loginResult = MutableLiveData<Resource<Login>>()
    val logoutResult = MutableLiveData<Resource<Message>>()

    fun prepareLogin(email: String, password: String, rememberMeCheck: Boolean) {
        scope.launch(AppDispatchers.mainDispatcher) {
            loginResult.postValue(Resource.loading())
            val loginParams = LoginParams(email, password, rememberMeCheck)
            val result = login.execute(loginParams)
            loginResult.postValue(result)
        }
    }

    fun logout() {
        scope.launch(AppDispatchers.mainDispatcher) {
            logoutResult.postValue(Resource.loading())
            // The logout use case needs no real input, so a bare Any() is passed as its parameter.
            val result = logout.execute(Any())
            logoutResult.postValue(result)
        }
    }
}
