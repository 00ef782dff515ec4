/*
 * Loads calendar data for an events screen through injected use cases and exposes each result as a
 * LiveData. Each public fetch launches a coroutine on the main dispatcher, sets its own state to
 * loading and then to the use case's result. The selected filter type in scheduleFilter, together
 * with the tab and free value stored by fetchScheduleDatesByMonth, goes through resolveFilterLabel
 * to produce the filter text. Event fetches reuse whatever tab and value the last month fetch
 * stored, so a month fetch normally comes first.
 */
package app.calendar.events

import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.base.ScopedViewModel
import app.domain.usecase.GetDemoUseCase
import app.files.Resource
import app.model.FilterSet
import app.model.FilterType
import app.schedule.model.Event
import app.schedule.model.FilterItem
import app.schedule.model.ScheduleDate
import app.schedule.model.Schedule
import app.usecase.FetchFilterListByType
import app.usecase.schedule.FetchEventsByScheduleDateParams
import app.usecase.schedule.FetchScheduleDatesByMonthParams
import app.usecase.schedule.FetchScheduleDatesByMonthUseCase
import app.usecase.schedule.FetchSchedulesByDateUseCase
import kotlinx.coroutines.launch
import java.util.Calendar

class EventViewModel(
    private val fetchScheduleDates: FetchScheduleDatesByMonthUseCase,
    private val fetchEvents: FetchSchedulesByDateUseCase,
    private val fetchSchedule: GetDemoUseCase,
    private val fetchFilterListByType: FetchFilterListByType,
) : ScopedViewModel() {

    // Filters
    val filterSet = FilterSet()

    // Current page and selection
    var currentPageDate: Calendar = Calendar.getInstance()
    /**
     * Written only by fetchScheduleDatesByMonth and read by fetchEventsByScheduleDate, so both
     * requests share one tab selection.
     */
    var selectedTabIndex: Int = 0
    var selectedFilterValue: String? = null

    // Filter
    val scheduleFilter = MutableLiveData<FilterType>()

    /**
     * Each state below holds Resource.loading() while its request runs and the use case's Resource
     * afterwards.
     */
    val scheduleDatesState = MutableLiveData<Resource<ArrayList<ScheduleDate>>>()
    val eventsState = MutableLiveData<Resource<ArrayList<Event>>>()
    val scheduleState = MutableLiveData<Resource<Schedule>>()
    val filterListState = MutableLiveData<Resource<ArrayList<FilterItem>>>()

    fun fetchEventsByScheduleDate(
        currentPageDate: Calendar,
    ) {
        scope.launch(AppDispatchers.mainDispatcher) {
            eventsState.value = Resource.loading()
            // Only this method updates the stored page date; fetchScheduleDatesByMonth uses its
            // argument without storing it.
            this@EventViewModel.currentPageDate = currentPageDate
            // Uses the tab and value kept from the last month fetch, so the event list is filtered
            // the same way as the dates shown.
            val filterValue = resolveFilterLabel(selectedTabIndex, selectedFilterValue)
            // Null when no filter type has been chosen, and in that case resolveFilterLabel also
            // returns an empty string.
            val filterType = scheduleFilter.value?.id
            val result = fetchEvents(FetchEventsByScheduleDateParams(currentPageDate, filterType, filterValue))
            eventsState.value = result
        }
    }

    fun fetchScheduleDatesByMonth(
        currentPageDate: Calendar,
        tabIndex: Int = 0,
        filterValue: String? = null,
    ) {
        scope.launch(AppDispatchers.mainDispatcher) {
            scheduleDatesState.value = Resource.loading()
            // Because of the defaults, a call with only a date resets the selection to tab 0 and
            // no value, and later event fetches use that reset selection.
            selectedTabIndex = tabIndex
            selectedFilterValue = filterValue
            val filter = resolveFilterLabel(selectedTabIndex, selectedFilterValue)
            val filterType = scheduleFilter.value?.id
            val result =
                fetchScheduleDates(
                    FetchScheduleDatesByMonthParams(
                        currentPageDate,
                        filterType,
                        filter,
                    ),
                )
            scheduleDatesState.value = result
        }
    }

    fun fetchScheduleDetails(event: Event) {
        scope.launch(AppDispatchers.mainDispatcher) {
            scheduleState.value = Resource.loading()
            // Details are looked up by the event's scheduleId, not by the event itself.
            val result = fetchSchedule(event.scheduleId)
            scheduleState.value = result
        }
    }

    fun fetchFilterDropdownList(filterId: Int) {
        scope.launch(AppDispatchers.mainDispatcher) {
            filterListState.value = Resource.loading()
            val result = fetchFilterListByType(filterId)
            filterListState.value = result
        }
    }

    // Resolves the filter value for the selected tab, depending on the current filter type
    private fun resolveFilterLabel(
        tabIndex: Int,
        filterValue: String?,
    ): String {
        // Example: with filter type 2 and tab 1, the result is the string form of
        // filterSet.statuses at index 1, and a null list or null value there gives an empty
        // string.
        val tabType = scheduleFilter.value?.id
        // Filter type 0 maps tabs to fixed labels, types 1 to 3 look up the tab's entry in
        // filterSet, and type 4 takes the free value directly.
        return when (tabType) {
            0 -> {
                when (tabIndex) {
                    1 -> "rd"
                    2 -> "non_rd"
                    else -> ""
                }
            }

            1 -> filterSet.types?.get(tabIndex)?.value?.toString() ?: ""
            2 -> filterSet.statuses?.get(tabIndex)?.value?.toString() ?: ""
            3 -> filterSet.categories?.get(tabIndex)?.value?.toString() ?: ""
            // Type 4 ignores tabIndex and uses only the free value.
            4 -> filterValue ?: ""
            else -> ""
        }
    }
}
