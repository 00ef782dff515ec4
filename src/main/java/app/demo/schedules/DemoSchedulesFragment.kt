package app.demo.schedules

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.demo.schedule.adapter.DemoScheduleAdapter
import app.demo.search.DemoSearchDialog
import app.demo.search.DemoSearchListener
import app.demo.search.DemoSearchParams
import app.demo.search.LoadingDialog
import app.files.Resource
import app.location.listener.IndexedConsumer
import app.location.listener.ValueObserver
import app.location.listener.ValueSink
import app.model.DemoListParam
import app.schedule.model.Schedule
import app.schedule.model.Schedules
import app.ui.ids.ViewIds
import app.utils.showErrorMessage
import com.solnotor.rddemos.R
import com.solnotor.rddemos.views.schedule.DetailsScheduleActivity
import demos.app.core.ui.main.schedules.ScheduleListController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One demo schedule list, chosen by the "fragment_tag" argument: 9 past, 10 upcoming, 11 pending,
 * 12 canceled. Pages load as the list is scrolled to its end; the search menu item narrows the
 * list, and the row buttons change a schedule's status and then reload the list.
 */
class DemoSchedulesFragment : Fragment(), IndexedConsumer<Schedule>, ValueObserver<DemoListParam>,
    ValueSink<Int>, ScheduleListController, DemoSearchListener {

    private val viewModel: DemoScheduleViewModel by viewModel()
    private lateinit var adapter: DemoScheduleAdapter
    private lateinit var loadingDialog: LoadingDialog
    private var listType = 0

    /** The last search; its keyword, sort and order also apply to the pages loaded after it. */
    private var search: DemoSearchParams? = null
    /** Page the list starts at: 1, or the page picked in the last search. */
    private var firstPage = 1
    /** The params last handed to the view model, which skips a repeat of them. */
    private var requested: DemoListParam? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        listType = requireArguments().getInt("fragment_tag")
        return inflater.inflate(R.layout.fragment_demo_schedules, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingDialog = LoadingDialog(requireContext())
        // The adapter asks for the first page (accept) as it is built.
        adapter = DemoScheduleAdapter(requireContext(), listType, this, this)
        adapter.optionsClickListener = this
        adapter.retryRequestListener = this
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.demoSchedulesRecyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        viewModel.schedulesResult.observe(viewLifecycleOwner, Observer { showSchedules(it) })
        viewModel.actionStatus.observe(viewLifecycleOwner, Observer { showActionStatus(it) })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_demo_schedule_search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_demo_schedule_search) {
            DemoSearchDialog.show(this, this, viewModel.totalPages.value, viewModel.currentPage.value,
                R.array.schedule_order_by_list, "demo_schedule_search")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Row tap: the schedule's details. */
    override fun accept(value: Schedule, position: Int) {
        val intent = Intent(requireContext(), DetailsScheduleActivity::class.java)
        intent.putExtra("parcel_schedule", value)
        intent.putExtra("demo_schedule_type", listType)
        startActivity(intent)
    }

    /** The adapter's first page. */
    override fun accept(value: DemoListParam) {
        select(pageParams(value.page))
    }

    /** The adapter's next page, asked for when the loading row at the end is shown. */
    override fun reject(value: DemoListParam) {
        select(pageParams(value.page))
    }

    /** Retry row: loads the page that failed again. */
    override fun deliver(value: Int) {
        adapter.setShowRetry(false)
        viewModel.refresh()
    }

    override fun onSearch(params: DemoSearchParams) {
        search = params
        firstPage = params.page
        reloadList()
    }

    override fun onReactivateSchedule(schedule: Schedule, position: Int?) {
        viewModel.reactivateOrCancelSchedule(schedule.id, "canceled", false)
    }

    override fun onApproveSchedule(schedule: Schedule, position: Int?) {
        viewModel.approveOrDeclineSchedule(schedule.id, "status", "approved")
    }

    override fun onDeclineSchedule(schedule: Schedule, position: Int?) {
        viewModel.approveOrDeclineSchedule(schedule.id, "status", "declined")
    }

    override fun onCancelSchedule(schedule: Schedule, position: Int?) {
        viewModel.reactivateOrCancelSchedule(schedule.id, "canceled", true)
    }

    private fun pageParams(page: Int): DemoListParam {
        val search = search
        return if (search == null) DemoListParam(listType, page, false, null, null, null)
        else DemoListParam(listType, page, true, search.searchKeyword, search.sortBy, search.orderBy)
    }

    private fun select(params: DemoListParam) {
        requested = params
        viewModel.setSelectedParams(params)
    }

    /** Empties the list and loads it again from its first page. */
    private fun reloadList() {
        adapter.demoScheduleList.clear()
        adapter.pageNumber = firstPage
        adapter.showRetry = false
        adapter.notifyDataSetChanged()
        val params = pageParams(firstPage)
        if (params == requested) viewModel.refresh() else select(params)
    }

    private fun showSchedules(resource: Resource<Schedules>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val pagination = resource.data?.meta?.pagination
                val page = pagination?.currentPage ?: requested?.page ?: firstPage
                if (page == firstPage) adapter.demoScheduleList.clear()
                resource.data?.data?.let { adapter.demoScheduleList.addAll(it) }
                adapter.pageNumber = page
                // A page at or past the last one ends the list.
                adapter.lastPage = maxOf(page, pagination?.totalPages ?: page)
                adapter.showRetry = false
                viewModel.currentPage.value = page
                viewModel.totalPages.value = pagination?.totalPages ?: page
                adapter.notifyDataSetChanged()
            }
            Resource.Status.ERROR -> adapter.setShowRetry(true)
            Resource.Status.LOADING -> Unit
        }
    }

    private fun showActionStatus(resource: Resource<Boolean>) {
        when (resource.status) {
            Resource.Status.LOADING -> loadingDialog.show()
            Resource.Status.SUCCESS, Resource.Status.ERROR -> {
                loadingDialog.dismiss()
                if (resource.data == true) reloadList()
                else requireContext().showErrorMessage(getString(R.string.unexpected_error))
            }
        }
    }
}
