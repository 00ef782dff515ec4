package app.demo.report.adapter

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.demo.search.DemoSearchDialog
import app.demo.search.DemoSearchListener
import app.demo.search.DemoSearchParams
import app.demo.search.LoadingDialog
import app.files.Resource
import app.location.listener.IndexedConsumer
import app.location.listener.ValueObserver
import app.location.listener.ValueSink
import app.model.DemoListParam
import app.model.Message
import app.model.feedback.Report
import app.model.feedback.Reports
import app.ui.ids.ViewIds
import app.upload.model.VendorFile
import app.usecase.file.FetchVendorFilesParams
import app.utils.showErrorMessage
import com.solnotor.rddemos.R
import com.solnotor.rddemos.views.report.DetailsReportActivity
import com.solnotor.rddemos.views.report.EditReportActivity
import com.solnotor.rddemos.views.vendorfiles.VendorFilesActivity
import demos.app.core.ui.main.reports.ReportListController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

/**
 * One demo report list, chosen by the "fragment_tag" argument: 2 approved, 3 declined, 4 submitted,
 * 6 incomplete, 7 conflicts (every report). Pages load as the list is scrolled to its end; the
 * search menu item narrows the list. A row opens the report's details; its buttons approve, decline
 * (with a note), edit, and open the POS / VPI documents of the report's vendor. A report changed
 * there is fetched again and replaced in its row.
 */
class DemoReportFragment : Fragment(), IndexedConsumer<Report>, ValueObserver<DemoListParam>,
    ValueSink<Int>, ReportListController, DemoSearchListener {

    private val viewModel: DemoReportViewModel by viewModel()
    private val sharedPreferences: SharedPreferences by inject()
    private lateinit var adapter: DemoReportAdapter
    private lateinit var loadingDialog: LoadingDialog
    private var listType = 0

    /** The last search; its keyword, sort and order also apply to the pages loaded after it. */
    private var search: DemoSearchParams? = null
    /** Page the list starts at: 1, or the page picked in the last search. */
    private var firstPage = 1
    /** The params last handed to the view model, which skips a repeat of them. */
    private var requested: DemoListParam? = null
    /** A POS / VPI button was pressed and its documents are not shown yet. */
    private var vendorFilesAsked = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        listType = requireArguments().getInt("fragment_tag")
        return inflater.inflate(R.layout.fragment_demo_reports, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingDialog = LoadingDialog(requireContext())
        // The adapter asks for the first page (accept) as it is built.
        adapter = DemoReportAdapter(requireContext(), listType, this, this)
        adapter.actionListener = this
        adapter.retryRequestListener = this
        val role = sharedPreferences.getString("role_privilege", "")
        adapter.admin = role == "super_admin" || role == "ims_admin"
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.demoReportsRecyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        viewModel.reportListLiveData.observe(viewLifecycleOwner, Observer { showReports(it) })
        viewModel.reportStatusLiveData.observe(viewLifecycleOwner, Observer { showStatusChange(it) })
        viewModel.reportLiveData.observe(viewLifecycleOwner, Observer { showReport(it) })
        viewModel.vendorFilesLiveData.observe(viewLifecycleOwner, Observer { showVendorFiles(it) })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_demo_report_search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_demo_report_search) {
            DemoSearchDialog.show(this, this, viewModel.totalPagesLiveData.value, viewModel.pageLiveData.value,
                R.array.report_order_by_list, "demo_report_search")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Row tap: the report's details; a change made from there (edit) comes back as a result. */
    override fun accept(value: Report, position: Int) {
        select(value, position)
        val intent = Intent(requireContext(), DetailsReportActivity::class.java)
        intent.putExtra("parcel_report", value)
        intent.putExtra("demo_report_type", listType)
        startActivityForResult(intent, REQUEST_REPORT)
    }

    override fun onViewReport(report: Report, position: Int?) {
        accept(report, position ?: 0)
    }

    /** Edit button: the edit screen, as the details screen opens it. */
    override fun onEditReport(report: Report, position: Int?) {
        select(report, position ?: 0)
        val intent = Intent(requireContext(), EditReportActivity::class.java)
        intent.putExtra("parcel_report", report)
        intent.putExtra("demo_report_type", listType)
        startActivityForResult(intent, REQUEST_REPORT)
    }

    override fun onApproveReport(report: Report, position: Int?) {
        select(report, position ?: 0)
        viewModel.changeReportStatus(report, getString(R.string.approved), null)
    }

    /** Decline button: asks for the decline note, then declines with it. */
    override fun onDeclineReport(report: Report, position: Int?) {
        val noteEditText = EditText(requireContext())
        noteEditText.setHint(R.string.decline_note)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.decline)
            .setView(noteEditText)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.decline) { _, _ ->
                select(report, position ?: 0)
                viewModel.changeReportStatus(report, getString(R.string.declined), noteEditText.text.toString())
            }
            .show()
    }

    override fun onShowPosFiles(report: Report, position: Int?) {
        showVendorFiles(report, 1)
    }

    override fun onShowVpiFiles(report: Report, position: Int?) {
        showVendorFiles(report, 2)
    }

    /** The adapter's first page. */
    override fun accept(value: DemoListParam) {
        selectPage(pageParams(value.page))
    }

    /** The adapter's next page, asked for when the loading row at the end is shown. */
    override fun reject(value: DemoListParam) {
        selectPage(pageParams(value.page))
    }

    /** Retry row: loads the page that failed again. */
    override fun deliver(value: Int) {
        adapter.setShowRetry(false)
        viewModel.reloadParams()
    }

    override fun onSearch(params: DemoSearchParams) {
        search = params
        firstPage = params.page
        adapter.demoReportList.clear()
        adapter.pageNumber = firstPage
        adapter.showRetry = false
        adapter.notifyDataSetChanged()
        val pageParams = pageParams(firstPage)
        if (pageParams == requested) viewModel.reloadParams() else selectPage(pageParams)
    }

    /** Details or edit came back with a change: that report is fetched again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REPORT && resultCode == Activity.RESULT_OK && data != null &&
            (data.getBooleanExtra("status_changed", false) || data.getBooleanExtra("data_changed", false))
        ) {
            viewModel.fetchCurrentDemoReport(viewModel.currentId)
        }
    }

    /** Remembers the row acted on, whose report is fetched again after a change. */
    private fun select(report: Report, position: Int) {
        viewModel.currentId = report.id
        viewModel.currentIndex = position
    }

    private fun showVendorFiles(report: Report, type: Int) {
        val vendor = report.vendor ?: return
        vendorFilesAsked = true
        viewModel.setVendorFileParams(FetchVendorFilesParams(vendor.vendorId, type))
    }

    private fun pageParams(page: Int): DemoListParam {
        val search = search
        return if (search == null) DemoListParam(listType, page, false, null, null, null)
        else DemoListParam(listType, page, true, search.searchKeyword, search.sortBy, search.orderBy)
    }

    private fun selectPage(params: DemoListParam) {
        requested = params
        viewModel.setParams(params)
    }

    private fun showReports(resource: Resource<Reports>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val pagination = resource.data?.meta?.pagination
                val page = pagination?.currentPage ?: requested?.page ?: firstPage
                if (page == firstPage) adapter.demoReportList.clear()
                resource.data?.data?.let { adapter.demoReportList.addAll(it) }
                adapter.pageNumber = page
                // A page at or past the last one ends the list.
                adapter.lastPage = maxOf(page, pagination?.totalPages ?: page)
                adapter.showRetry = false
                viewModel.pageLiveData.value = page
                viewModel.totalPagesLiveData.value = pagination?.totalPages ?: page
                adapter.notifyDataSetChanged()
            }
            Resource.Status.ERROR -> adapter.setShowRetry(true)
            Resource.Status.LOADING -> Unit
        }
    }

    /** Approve / decline: once done, the report is fetched again to show its new status. */
    private fun showStatusChange(resource: Resource<Message>) {
        when (resource.status) {
            Resource.Status.LOADING -> loadingDialog.show()
            Resource.Status.SUCCESS -> {
                loadingDialog.dismiss()
                viewModel.fetchCurrentDemoReport(viewModel.currentId)
            }
            Resource.Status.ERROR -> {
                loadingDialog.dismiss()
                requireContext().showErrorMessage(getString(R.string.unexpected_error))
            }
        }
    }

    /** The report fetched again replaces the one in its row. */
    private fun showReport(resource: Resource<Report>) {
        val report = resource.data ?: return
        if (resource.status != Resource.Status.SUCCESS) return
        val index = viewModel.currentIndex
        if (index < adapter.demoReportList.size && adapter.demoReportList[index].id == report.id) {
            adapter.demoReportList[index] = report
            adapter.notifyItemChanged(index)
        }
    }

    private fun showVendorFiles(resource: Resource<ArrayList<VendorFile>>) {
        if (!vendorFilesAsked) return
        when (resource.status) {
            Resource.Status.LOADING -> loadingDialog.show()
            Resource.Status.SUCCESS -> {
                loadingDialog.dismiss()
                vendorFilesAsked = false
                val intent = Intent(requireContext(), VendorFilesActivity::class.java)
                intent.putParcelableArrayListExtra("vendor_files", resource.data ?: ArrayList())
                intent.putExtra("vendor_file_type", viewModel.vendorFileParamsLiveData.value?.type ?: 1)
                startActivity(intent)
            }
            Resource.Status.ERROR -> {
                loadingDialog.dismiss()
                vendorFilesAsked = false
                requireContext().showErrorMessage(getString(R.string.unexpected_error))
            }
        }
    }

    companion object {
        /** The request code the details screen uses for its edit screen, so results read alike. */
        private const val REQUEST_REPORT = 4038
    }
}
