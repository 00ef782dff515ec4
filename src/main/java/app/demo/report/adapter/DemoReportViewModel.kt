/*
 * Holds the LiveData for a demo report screen: a paged report list, a single report, the result of
 * a status change and a list of vendor files. Each operation launches a coroutine in the inherited
 * scope that publishes loading and then the use case's Resource. The report list and vendor files
 * are driven by parameter LiveData fed into MediatorLiveData sources, so setting parameters is
 * what triggers those fetches.
 */
package app.demo.report.adapter

import app.base.AppDispatchers
import app.base.ScopedViewModel
import app.files.Resource
import app.model.DemoListParam
import app.model.Message
import app.model.feedback.Report
import app.model.feedback.Reports
import app.usecase.report.FetchDemoReportUseCase
import app.usecase.report.ReportStatusChangeParams
import app.usecase.report.ReportStatusChangeUseCase
import app.usecase.report.FetchDemoReportsUseCase
import app.upload.model.VendorFile
import app.usecase.file.FetchVendorFilesParams
import app.usecase.file.FetchVendorFilesUseCase
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DemoReportViewModel(
    private val fetchDemoReports: FetchDemoReportsUseCase,
    private val fetchDemoReport: FetchDemoReportUseCase,
    private val changeReportStatus: ReportStatusChangeUseCase,
    private val fetchAllVendorFiles: FetchVendorFilesUseCase,
) : ScopedViewModel() {
    val pageLiveData = MutableLiveData<Int>()
    val totalPagesLiveData = MutableLiveData<Int>()
    var currentIndex: Int = 0
    var currentId: Int = 0

    /**
     * The body always has "status"; "decline_note" is added only when a note is given. Example:
     * status "declined" with note "x" sends {"status":"declined","decline_note":"x"}.
     */
    fun changeReportStatus(report: Report, status: String, declineNote: String?) {
        scope.launch(AppDispatchers.mainDispatcher) {
            reportStatusLiveData.postValue(Resource.loading())
            val body = JsonObject().apply {
                addProperty("status", status)
                if (declineNote != null)
                    addProperty("decline_note", declineNote)

            }
            reportStatusLiveData.postValue(
                changeReportStatus(ReportStatusChangeParams(report.id.toString(), body)))
        }
    }

    val reportStatusLiveData = MutableLiveData<Resource<Message>>()

    val reportLiveData = MutableLiveData<Resource<Report>>()
    fun fetchCurrentDemoReport(id: Int) {
        scope.launch(Dispatchers.IO) {
            // postValue hands values to the main thread; if the result is posted before the
            // loading value is delivered, observers may see only the result.
            reportLiveData.postValue(Resource.loading())
            reportLiveData.postValue(fetchDemoReport(id))
        }
    }

    val paramsLiveData = MutableLiveData<DemoListParam>()
    val vendorFilesLiveData: MediatorLiveData<Resource<java.util.ArrayList<VendorFile>>> =
        MediatorLiveData()
    val vendorFileParamsLiveData =
        MutableLiveData<FetchVendorFilesParams>()

    fun setVendorFileParams(params: FetchVendorFilesParams) {
        vendorFileParamsLiveData.value = params
    }

    /**
     * A MediatorLiveData listens to its sources only while it has an active observer, so
     * parameters set earlier are fetched once something starts observing.
     */
    val reportListLiveData: MediatorLiveData<Resource<Reports>> =
        MediatorLiveData<Resource<Reports>>().apply {
            addSource(paramsLiveData) {
                fetchDemoReportList(it)
            }
        }

    fun fetchDemoReportList(params: DemoListParam) {
        scope.launch {
            reportListLiveData.value = Resource.loading()
            reportListLiveData.value = fetchDemoReports(params)
        }
    }

    /**
     * Refetches with the current parameters even though they are unchanged, which setParams would
     * skip; does nothing if no parameters were ever set.
     */
    fun reloadParams() {
        paramsLiveData.value?.let {
            fetchDemoReportList(it)
        }
    }

    fun setParams(params: DemoListParam) {
        // Equal parameters, compared with equals, do not trigger a second fetch.
        if (paramsLiveData.value != params)
            paramsLiveData.value = params
    }

    /**
     * Runs after the property initializers above it, so vendorFilesLiveData and
     * vendorFileParamsLiveData already exist; placing this block above their declarations would
     * leave them null here.
     */
    init {
        vendorFilesLiveData.addSource(vendorFileParamsLiveData) {
            scope.launch {
                vendorFilesLiveData.value = Resource.loading()
                vendorFilesLiveData.value = fetchAllVendorFiles(it)
            }
        }
    }

}
