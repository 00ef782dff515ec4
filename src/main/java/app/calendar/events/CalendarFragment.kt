/*
 * Shows a month calendar whose highlighted days, per-day event lists and schedule details come
 * from EventViewModel, with a filter bar that narrows which schedules are marked. onViewCreated
 * observes the view model's LiveData and wires up the calendar, the filter row, the spinner and
 * the search button. Each user action calls a view model fetch, and the matching observer renders
 * the returned Resource as loading, success or error. The filter in scheduleFilter decides which
 * widgets show and which names fill the spinner. The cached names in viewModel.filterSet are
 * shared between selectFilterType and showFilterOptions.
 */
package app.calendar.events

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.FilterTypeAdapter
import app.demo.search.LoadingDialog
import app.files.Resource
import app.location.listener.IndexedConsumer
import app.location.util.LocationDefaults
import app.model.FilterType
import app.schedule.model.Event
import app.schedule.model.FilterItem
import app.schedule.model.ScheduleDate
import app.schedule.model.Schedule
import app.ui.ids.ViewIds
import app.utils.createSpinnerAdapter
import app.utils.getStringArrayList
import app.utils.showErrorMessage
import app.utils.showMessage
import com.solnotor.rddemos.R
import com.solnotor.rddemos.views.schedule.DetailsScheduleActivity
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The suppression covers the deprecated fragment APIs used below, such as setHasOptionsMenu,
 * onCreateOptionsMenu and fragmentManager.
 */
@Suppress("DEPRECATION")
class CalendarFragment : Fragment(), IndexedConsumer<Event>,
    android.widget.AdapterView.OnItemSelectedListener {

    val viewModel: EventViewModel by viewModel()
    private val sharedPreferences: SharedPreferences by inject()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Calendar markers built by showDailyEvents; the same list is cleared and refilled on each
     * successful load, then handed to the calendar whole.
     */
    private val events = ArrayList<EventDay>()
    lateinit var filterAdapter: FilterTypeAdapter
    /**
     * One FilterType per entry of R.array.filter_types, rebuilt in onViewCreated; the entry's
     * index becomes the id that selectFilterType and showFilterOptions switch on.
     */
    var filterItems = ArrayList<FilterType>()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_calendar_search, menu)
        // search will only be visible for select type of users
        if (sharedPreferences.getString("role_privilege", "") != "super_admin" &&
            sharedPreferences.getString("role_privilege", "") != "ims_admin"
        ) {
            // A missing role_privilege reads as an empty string, which matches neither role, so
            // the search item is hidden by default.
            val item = menu.findItem(R.id.action_calendar_search)
            item.isVisible = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Without setHasOptionsMenu(true) the fragment's onCreateOptionsMenu and
        // onOptionsItemSelected are not called.
        setHasOptionsMenu(true)
        setMenuVisibility(true)
        // The value is discarded; the line requires that the fragment was created with arguments,
        // since the !! throws when arguments is null.
        arguments?.getInt("fragment_tag")!!
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }

    /**
     * This is the IndexedConsumer callback, and the fragment passes itself to
     * EventListDialogFragment in showSchedules. The index is not used; only the chosen event goes
     * to fetchScheduleDetails, whose result arrives in openScheduleDetails.
     */
    override fun accept(item: Event, index: Int) {
        viewModel.fetchScheduleDetails(item)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_calendar_search) {
            val searchLayout = requireView().findViewById<View>(ViewIds.calendarFilterLayout)
            // Each tap of the search item flips the filter layout between visible and gone.
            searchLayout.visibility = if (searchLayout.visibility == View.VISIBLE)
                View.GONE
            else
                View.VISIBLE
        }
        // Returns true for every item, so all option clicks are reported as handled here.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog needs a context, and showFilterOptions and openScheduleDetails use it, so it
        // must exist before any of those observers fire.
        loadingDialog = LoadingDialog(context!!)

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again on the next onViewCreated.
        viewModel.scheduleDatesState
            .observe(viewLifecycleOwner, { showDailyEvents(it) })

        viewModel.eventsState
            .observe(viewLifecycleOwner, { showSchedules(it) })

        viewModel.scheduleState
            .observe(viewLifecycleOwner, { openScheduleDetails(it) })

        viewModel.scheduleFilter
            .observe(viewLifecycleOwner, { selectFilterType(it) })

        viewModel.filterListState
            .observe(viewLifecycleOwner, { showFilterOptions(it) })

        val calendarView = requireView().findViewById<CalendarView>(ViewIds.resCalendarView)
        // Initial load of highlighted days for the month the calendar opens on, with no filter
        // arguments.
        viewModel.fetchScheduleDatesByMonth(calendarView.currentPageDate)

        //  get filter array
        val filterTypes = context?.resources?.getStringArrayList(R.array.filter_types) ?: ArrayList()
        filterItems.clear()
        for (index in filterTypes.indices) {
            // The third argument is true only for index 0, matching the default selection of
            // filterItems[0] below.
            filterItems.add(FilterType(index, filterTypes[index], index == 0))
        }

        //  action buttons
        val filterTypesRV = requireView().findViewById<RecyclerView>(ViewIds.filterTypesRecyclerView)
        filterTypesRV.setHasFixedSize(true)
        filterTypesRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        filterAdapter = FilterTypeAdapter(context!!, filterItems, FilterTypeHandler(this))
        filterTypesRV.adapter = filterAdapter

        // default select first item
        requireView().findViewById<LinearLayoutCompat>(ViewIds.searchBoxLayout).visibility = View.GONE
        requireView().findViewById<FrameLayout>(ViewIds.filterListFrameLayout).visibility = View.VISIBLE
        // tags must be set before scheduleFilter is assigned, because selectFilterType with id 0
        // fills the spinner from filterSet.tags.
        val filterSet = viewModel.filterSet
        filterSet.tags = context!!.resources.getStringArrayList(R.array.admin_views)
        // Assigning the first filter reaches selectFilterType through the observer above; the
        // indexing throws if R.array.filter_types is empty.
        viewModel.scheduleFilter.value = filterItems[0]

        // A tapped day loads that day's events, which showSchedules lists in a dialog.
        calendarView.setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(eventDay: EventDay) {
                viewModel.fetchEventsByScheduleDate(eventDay.calendar)
            }
        })

        // Forward and backward page changes each get their own listener instance with the same
        // behaviour.
        calendarView.setOnForwardPageChangeListener(PageChangeListener())
        calendarView.setOnPreviousPageChangeListener(PageChangeListener())
        // Spinner selections come back to this fragment through onItemSelected.
        requireView().findViewById<AppCompatSpinner>(ViewIds.filterListSpinner).onItemSelectedListener = this
        requireView().findViewById<AppCompatButton>(ViewIds.searchButton).setOnClickListener {
            // The keyboard is hidden only when some view has focus, using that view's window
            // token.
            activity?.currentFocus?.let { focusedView ->
                val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
            // The typed text is sent as filterValue for the month on screen; an empty box sends an
            // empty string.
            viewModel.fetchScheduleDatesByMonth(calendarView.currentPageDate,
                filterValue = requireView().findViewById<AppCompatEditText>(ViewIds.searchEditText)!!.text.toString())
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val calendarView = requireView().findViewById<CalendarView>(ViewIds.resCalendarView)
        // Refetches the visible month's highlighted days, passing the spinner position as the
        // second argument of fetchScheduleDatesByMonth.
        viewModel.fetchScheduleDatesByMonth(calendarView.currentPageDate, position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles the result of fetchEventsByScheduleDate: shows the progress bar while loading, opens
     * an event list dialog when events come back, and shows a message when the list is null or
     * empty.
     */
    private fun showSchedules(resource: Resource<ArrayList<Event>>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                requireView().findViewById<ContentLoadingProgressBar>(ViewIds.horizontalLoadingProgressBar).show()
            }
            Resource.Status.SUCCESS -> {
                requireView().findViewById<ContentLoadingProgressBar>(ViewIds.horizontalLoadingProgressBar).hide()
                val events = resource.data
                if (!events.isNullOrEmpty()) {
                    EventListDialogFragment(this).let { dialog ->
                        Bundle().let { arguments ->
                            val time = viewModel.currentPageDate.time
                            // The dialog's date comes from viewModel.currentPageDate, formatted
                            // with the pattern yyyy/MM/dd in the device locale.
                            val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).
                            format(time)
                            arguments.putString("date", date)
                            // Events go in as a parcelable list under "event", next to the
                            // formatted date under "date".
                            arguments.putParcelableArrayList("event", events)
                            dialog.arguments = arguments
                        }
                        // fragmentManager is non-null only while the fragment is attached; the !!
                        // throws otherwise.
                        dialog.show(fragmentManager!!, "event-list")
                    }
                } else {
                    context?.showMessage(getString(R.string.no_schedule_found))
                }
            }
            Resource.Status.ERROR -> {
                requireView().findViewById<ContentLoadingProgressBar>(ViewIds.horizontalLoadingProgressBar).hide()
                Log.e(tag, resource.error.toString())
                LocationDefaults.isEnabled()
                context?.showErrorMessage(getString(R.string.network_error))
            }
        }
    }

    /**
     * Caches the names loaded for filter 1 (type), 2 (status) or 3 (category) in filterSet, so
     * selectFilterType can later reuse them without fetching again.
     */
    private fun showFilterOptions(resource: Resource<ArrayList<FilterItem>>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                loadingDialog.dialog.show()
            }
            Resource.Status.SUCCESS -> {
                loadingDialog.dialog.dismiss()
                // The result is filed under the filter current when the response arrives, read
                // from scheduleFilter rather than from the request.
                val filterType = viewModel.scheduleFilter.value
                var filterItemList: ArrayList<String>? = null
                val filterSet = viewModel.filterSet
                resource.data?.let {
                    // Null texts become empty strings so each spinner entry lines up by position
                    // with its FilterItem.
                    filterItemList = ArrayList(it.map { item -> item.text ?: "" })
                }

                // For id 0, 4 or any other id the response is ignored and the spinner is left
                // unchanged.
                when (filterType?.id) {
                    1 -> {
                        filterSet.types = resource.data
                        filterSet.typeNames = filterItemList
                    }
                    2 -> {
                        filterSet.statuses = resource.data
                        filterSet.statusNames = filterItemList
                    }
                    3 -> {
                        filterSet.categories = resource.data
                        filterSet.categoryNames = filterItemList
                    }
                    else -> return
                }
                // If data was null, filterItemList stays null and the spinner gets an empty
                // adapter; the cache slot is also set to null, so selectFilterType will fetch
                // again next time.
                requireView().findViewById<AppCompatSpinner>(ViewIds.filterListSpinner).adapter =
                    context?.let { createSpinnerAdapter(it, filterItemList ?: ArrayList()) }
                requireView().findViewById<AppCompatSpinner>(ViewIds.filterListSpinner)
                    .setSelection(0)
            }
            Resource.Status.ERROR -> {
                loadingDialog.dialog.dismiss()
                Log.e(tag, resource.error.toString())
                LocationDefaults.isEnabled()
                context?.showErrorMessage(getString(R.string.network_error))
            }
        }
    }

    /**
     * Rebuilds the calendar markers. Dates must look like "yyyy-MM-dd HH:mm:ss", for example
     * "2024-03-05 14:30:00"; any other format throws and ends the update, and so does a schedule
     * with a null date, since a marker needs a calendar.
     */
    private fun showDailyEvents(resource: Resource<ArrayList<ScheduleDate>>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                requireView().findViewById<ContentLoadingProgressBar>(ViewIds.horizontalLoadingProgressBar).show()
            }
            Resource.Status.SUCCESS -> {
                requireView().findViewById<ContentLoadingProgressBar>(ViewIds.horizontalLoadingProgressBar).hide()
                // A null list counts as empty, so all markers are cleared.
                val scheduleDates = resource.data ?: ArrayList()
                events.clear()
                for (scheduleDate in scheduleDates) {
                    var calendar: Calendar? = null
                    scheduleDate.date?.let { date ->
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val eventDate = try {
                            sdf.parse(date)
                        } catch (e: ParseException) {
                            // The new exception carries offset 0, so the position reported by the
                            // failed parse is not kept.
                            throw ParseException("Date format didn't matched", 0)
                        }
                        calendar = Calendar.getInstance()
                        calendar?.time = eventDate ?: Date()
                    }
                    events.add(EventDay(calendar!!, R.drawable.ic_highlight))
                }
                // setEvents replaces the calendar's markers with the rebuilt list.
                requireView().findViewById<CalendarView>(ViewIds.resCalendarView).setEvents(events)
            }
            Resource.Status.ERROR -> {
                requireView().findViewById<ContentLoadingProgressBar>(ViewIds.horizontalLoadingProgressBar).hide()
                Log.e(tag, resource.error.toString())
                LocationDefaults.isEnabled()
                context?.showErrorMessage(getString(R.string.network_error))
            }
        }
    }

    private fun openScheduleDetails(resource: Resource<Schedule>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                loadingDialog.dialog.show()
            }
            Resource.Status.SUCCESS -> {
                loadingDialog.dialog.dismiss()
                val detailsIntent = Intent(context, DetailsScheduleActivity::class.java)
                // DetailsScheduleActivity receives the schedule under "parcel_schedule" and the
                // value 1 under "demo_schedule_type".
                detailsIntent.putExtra("parcel_schedule", resource.data)
                detailsIntent.putExtra("demo_schedule_type", 1)
                startActivity(detailsIntent)
            }
            Resource.Status.ERROR -> {
                loadingDialog.dialog.dismiss()
                Log.e(tag, resource.error.toString())
                LocationDefaults.isEnabled()
                context?.showErrorMessage(getString(R.string.network_error))
            }
        }
    }

    /**
     * Runs whenever scheduleFilter changes. Ids 1 to 3 take spinner names from filterSet and fetch
     * only when the slot is null. For example, picking id 2 the first time calls
     * fetchFilterDropdownList(2), and showFilterOptions later stores statusNames and fills the
     * spinner; picking id 2 again reuses statusNames without a request.
     */
    private fun selectFilterType(filter: FilterType) {
        val filterSet = viewModel.filterSet
        when (filter.id) {
            0 -> {
                requireView().findViewById<AppCompatSpinner>(ViewIds.filterListSpinner).adapter =
                        context?.let { createSpinnerAdapter(it, filterSet.tags) }
                requireView().findViewById<AppCompatSpinner>(ViewIds.filterListSpinner).setSelection(0)
            }
            1,
            2,
            3 -> {
                val filterItems = when(filter.id){
                    1 -> filterSet.typeNames
                    2 -> filterSet.statusNames
                    else -> filterSet.categoryNames
                }
                if(filterItems != null) {
                    requireView().findViewById<AppCompatSpinner>(ViewIds.filterListSpinner).adapter =
                        context?.let { createSpinnerAdapter(it, filterItems) }
                    requireView().findViewById<AppCompatSpinner>(ViewIds.filterListSpinner)
                        .setSelection(0)
                } else viewModel.fetchFilterDropdownList(filter.id)
            }
            // Id 4 swaps the spinner frame for the free-text search box and returns before the
            // shared step at the end.
            4 -> {
                requireView().findViewById<FrameLayout>(ViewIds.filterListFrameLayout).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(ViewIds.searchBoxLayout).visibility = View.VISIBLE
                return
            }
            else -> {
                // Any other id hides both the spinner frame and the search box.
                requireView().findViewById<FrameLayout>(ViewIds.filterListFrameLayout).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(ViewIds.searchBoxLayout).visibility = View.GONE
                return
            }
        }
        // Reached only for ids 0 to 3, which show the spinner frame and hide the search box.
        requireView().findViewById<LinearLayoutCompat>(ViewIds.searchBoxLayout).visibility = View.GONE
        requireView().findViewById<FrameLayout>(ViewIds.filterListFrameLayout).visibility = View.VISIBLE
    }

    /**
     * Used for both page-change directions; on each change it looks the calendar up again to read
     * the new currentPageDate.
     */
    private inner class PageChangeListener: OnCalendarPageChangeListener {
        override fun onChange() {
            val calendarView = requireView().findViewById<CalendarView>(ViewIds.resCalendarView)
            // The month changes, the chosen filter stays.
            viewModel.fetchScheduleDatesByMonth(calendarView.currentPageDate,
                viewModel.selectedTabIndex, viewModel.selectedFilterValue)
        }
    }
}
