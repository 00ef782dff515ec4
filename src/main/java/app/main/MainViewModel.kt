/*
 * Holds the main screen's state: logout, dashboard notifications, force-update status and the
 * fragment to display. Setting fragmentId drives fragment through switchMap, which calls
 * getFragmentById for each new id and follows only the newest returned LiveData. The other methods
 * launch on the main dispatcher and write their use case's result into their LiveData.
 */
package app.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.AppDispatchers
import app.base.ScopedViewModel
import app.files.Resource
import app.model.Message
import app.model.Notifications
import app.session.LogoutUseCase
import app.usecase.CheckForceUpdate
import app.usecase.FetchDashboardNotificationsUseCase
import app.usecase.LoadFragmentById
import kotlinx.coroutines.launch

class MainViewModel(
    private val checkForceUpdate: CheckForceUpdate,
    private val fetchDashNotifications: FetchDashboardNotificationsUseCase,
    private val loadFragmentById: LoadFragmentById,
    private val logout: LogoutUseCase,
) : ScopedViewModel() {

    val logoutState = MutableLiveData<Resource<Message>>()
    val notifications = MutableLiveData<Resource<Notifications>>()
    val forceUpdateRequired = MutableLiveData<Boolean>()
    val fragmentId = MutableLiveData<Int>()

    /**
     * switchMap subscribes to fragmentId only while fragment has an active observer, so ids set
     * earlier are loaded once something observes.
     */
    val fragment: LiveData<Fragment> = Transformations.switchMap(
        fragmentId, ::getFragmentById
    )

    fun getFragmentById(itemId: Int): MutableLiveData<Fragment> {
        val state = MutableLiveData<Fragment>()
        // Launched without an explicit dispatcher; postValue hands the fragment to the main thread
        // whichever thread the coroutine runs on.
        scope.launch {
            state.postValue(loadFragmentById(itemId))
        }
        return state
    }

    fun checkForceUpdate() {
        scope.launch(AppDispatchers.mainDispatcher) {
            forceUpdateRequired.value = checkForceUpdate(Any())
        }
    }

    fun fetchNotifications() {
        // Loading is set before the launch, so a new observer never first gets an earlier result.
        notifications.value = Resource.loading()
        scope.launch(AppDispatchers.mainDispatcher) {
            val result = fetchDashNotifications(Any())
            notifications.value = result
        }
    }

    fun logout() {
        scope.launch(AppDispatchers.mainDispatcher) {
            logoutState.value = Resource.loading()
            // The argument makes this call resolve to the injected logout use case, not to this
            // no-argument method.
            val result = logout(Any())
            logoutState.value = result
        }
    }
}
