/*
 * Holds the state of a schedules list screen: a chosen DemoListParam drives a fetch into
 * schedulesResult, and status changes to one schedule report through actionStatus. The list fetch
 * starts either from setSelectedParams through the mediator source or directly from refresh. Both
 * action methods share actionStatus, and each posts loading first and then the use case result.
 */
package app.demo.schedules

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.base.ScopedViewModel
import app.domain.usecase.DemoListUseCase
import app.domain.usecase.ScheduleStatusChangeParams
import app.domain.usecase.ScheduleStatusChangeUseCase
import app.files.Resource
import app.model.DemoListParam
import app.schedule.model.Schedules
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class DemoScheduleViewModel(
    val fetchDemoSchedules: DemoListUseCase,
    val updateScheduleStatus: ScheduleStatusChangeUseCase
) : ScopedViewModel() {

    /**
     * Shared by both action methods, so an observer cannot tell from the value alone which action
     * it reports.
     */
    val actionStatus = MutableLiveData<Resource<Boolean>>()
    val currentPage = MutableLiveData<Int>()
    val totalPages = MutableLiveData<Int>()
    val schedulesResult = MediatorLiveData<Resource<Schedules>>()
    private val selectedParams = MutableLiveData<DemoListParam>()

    init {
        // MediatorLiveData forwards source changes only while schedulesResult has an active
        // observer, so params set with no observer are fetched once one attaches.
        schedulesResult.addSource(selectedParams) {
            fetchDemoScheduleList(it)
        }
    }

    fun approveOrDeclineSchedule(scheduleId: Int, paramName: String, paramValue: String) {
        scope.launch(AppDispatchers.io) {
            // postValue can be called from any thread, so it fits a coroutine launched on
            // AppDispatchers.io.
            actionStatus.postValue(Resource.loading())

            val changeParams = JsonObject()
            changeParams.addProperty(paramName, paramValue)
            // Same shape as reactivateOrCancelSchedule except for the "schedules" string and a
            // String value.
            val useCaseParams = ScheduleStatusChangeParams(
                scheduleId,
                "schedules",
                changeParams
            )
            val result = updateScheduleStatus.execute(useCaseParams)
            actionStatus.postValue(result)
        }
    }

    fun setSelectedParams(params: DemoListParam) {
        val selected = selectedParams.value
        // Equal params are dropped so a repeated selection does not refetch; refresh is the way to
        // reload the same params.
        if (params != selected) {
            selectedParams.value = params
        }
    }

    fun reactivateOrCancelSchedule(scheduleId: Int, paramName: String, paramValue: Boolean) {
        scope.launch(AppDispatchers.io) {
            actionStatus.postValue(Resource.loading())
            val changeParams = JsonObject()
            // Unlike approveOrDeclineSchedule, the value is stored under paramName as a Boolean.
            changeParams.addProperty(paramName, paramValue)
            val useCaseParams =
                ScheduleStatusChangeParams(
                    scheduleId,
                    "cancel-schedules",
                    changeParams
                )
            val result = updateScheduleStatus.execute(useCaseParams)
            actionStatus.postValue(result)
        }
    }

    fun fetchDemoScheduleList(params: DemoListParam) {
        scope.launch {
            // Loading is set first so observers can show progress while execute suspends, and the
            // second assignment replaces it with the result.
            schedulesResult.value = Resource.loading()
            schedulesResult.value = fetchDemoSchedules.execute(params)
        }
    }

    fun refresh() {
        val value = selectedParams.value
        // Nothing is fetched before a first setSelectedParams call.
        if (value != null) {
            fetchDemoScheduleList(value)
        }
    }
}
