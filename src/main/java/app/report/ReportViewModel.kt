/*
 * Exposes a report screen's operations as LiveData streams: adding, updating, deleting and listing
 * feedback; listing, uploading, downloading and deleting files; updating and submitting the
 * report; and location check-in. Nearly every public method starts a coroutine on the main
 * dispatcher, posts Resource.loading() to one state, awaits one use case and posts its result to
 * that same state. updateReportChanges is the exception: it may run two use cases in sequence, and
 * it reads the shared pickedCheckOutFiles map that callers must fill beforehand.
 */
package app.report

import android.location.Location
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.base.ScopedViewModel
import app.model.Message
import app.model.feedback.Feedback
import app.model.feedback.Report
import app.upload.model.DemoFile
import app.upload.model.DemoFileUpload
import app.upload.model.DemoFiles
import app.usecase.checkin.CheckInUseCase
import app.usecase.checkin.LocationCheckParams
import app.usecase.feedback.AddUpdateFeedback
import app.usecase.feedback.FeedbackParams
import app.usecase.feedback.FetchFeedbackListUseCase
import app.usecase.feedback.DeleteFeedbackUseCase
import app.usecase.file.DownloadFile
import app.usecase.file.DeleteDemoFileUseCase
import app.usecase.file.FetchAllDemoFilesUseCase
import app.usecase.file.UploadFilesParams
import app.usecase.file.UploadFilesUseCase
import app.usecase.report.SubmitFinalReportUseCase
import app.usecase.report.UpdateReportUseCase
import app.files.Resource
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * The use cases are constructor parameters declared as public vals, so code holding the ViewModel
 * can also call them directly.
 */
class ReportViewModel(
    val fetchAllDemoFiles: FetchAllDemoFilesUseCase,
    val fetchFeedbackList: FetchFeedbackListUseCase,
    val updateReport: UpdateReportUseCase,
    val reportSubmission: SubmitFinalReportUseCase,
    val addUpdateFeedback: AddUpdateFeedback,
    val deleteFeedback: DeleteFeedbackUseCase,
    val uploadFiles: UploadFilesUseCase,
    val deleteFile: DeleteDemoFileUseCase,
    val downloadFile: DownloadFile,
    val locationCheckIn: CheckInUseCase
) : ScopedViewModel() {

    /**
     * Each of these states keeps its last posted value, so an observer that attaches later sees
     * the current loading state or the last result.
     */
    val reportUpdateState = MutableLiveData<Resource<Report>>()
    val hasChanges = MutableLiveData<Boolean>()

    val reportSubmitState = MutableLiveData<Resource<Message>>()

    /**
     * Starts at -1, which is never a valid list index.
     */
    var selectedFeedbackIndex: Int = -1

    val checkInState = MutableLiveData<Resource<Boolean>>()

    val demoFilesState = MutableLiveData<Resource<DemoFiles>>()
    val demoFileUploadState = MutableLiveData<Resource<DemoFileUpload>>()
    val deleteFileState = MutableLiveData<Resource<Message>>()
    /**
     * Both fetchFeedback and nothing else write this state; the use case result replaces the whole
     * list each time.
     */
    val feedbackListState = MutableLiveData<Resource<ArrayList<Feedback>>>()
    /**
     * Shared by addNewFeedback and updateSelectedFeedback, so an observer cannot tell from this
     * state alone which of the two produced a result.
     */
    val feedbackAddState = MutableLiveData<Resource<Feedback>>()
    val deleteFeedbackState = MutableLiveData<Resource<Message>>()

    val feedbackCount = MutableLiveData<Int>()

    var pendingIndex = -1

    val reportIdState = MutableLiveData<Int>()

    /**
     * Read only by updateReportChanges, which uploads it only when it has entries; no method here
     * removes entries, so a later call sends whatever is still stored.
     */
    val pickedCheckOutFiles: HashMap<String, ArrayList<String>> = HashMap()

    val downloadFileState = MutableLiveData<Resource<String>>()

    fun addNewFeedback(feedback: Feedback) {
        // Running on the main dispatcher lets the coroutine assign LiveData.value directly, which
        // must happen on the main thread.
        scope.launch(AppDispatchers.main) {
            feedbackAddState.value = Resource.loading()
            // 4 selects the "add" operation
            val result = addUpdateFeedback.execute(FeedbackParams(4, feedback))
            feedbackAddState.value = result
        }
    }

    fun fetchFeedback(id: String) {
        scope.launch(AppDispatchers.main) {
            feedbackListState.value = Resource.loading()
            val result = fetchFeedbackList.execute(id)
            feedbackListState.value = result
        }
    }

    fun checkIn(
        reportId: Int,
        location: Location,
        notes: String,
        pickedCheckOutFiles: SparseArray<ArrayList<String>>
    ) {
        // The upload uses the SparseArray parameter, which shadows the HashMap field of the same
        // name; the field plays no part in check-in.
        scope.launch(AppDispatchers.main) {
            checkInState.value = Resource.loading()
            val result =
                locationCheckIn.execute(LocationCheckParams(reportId, location, notes, pickedCheckOutFiles))
            checkInState.value = result
        }
    }

    fun updateSelectedFeedback(feedback: Feedback) {
        scope.launch(AppDispatchers.main) {
            feedbackAddState.value = Resource.loading()
            // 2 selects the "update" operation
            val result = addUpdateFeedback.execute(FeedbackParams(2, feedback))
            feedbackAddState.value = result
        }
    }

    /**
     * The result goes to downloadFileState, not demoFileUploadState, so observers of the
     * download must watch downloadFileState.
     */
    fun downloadFile(demoFile: DemoFile) {
        scope.launch(AppDispatchers.main) {
            downloadFileState.value = Resource.loading()
            val result = downloadFile.execute(demoFile.uri)
            downloadFileState.value = result
        }
    }

    fun fetchAllFilesInformation(id: String) {
        scope.launch(AppDispatchers.main) {
            demoFilesState.value = Resource.loading()
            val result = fetchAllDemoFiles.execute(id)
            demoFilesState.value = result
        }
    }

    fun deleteSelectedFeedback(feedbackId: Int) {
        scope.launch(AppDispatchers.main) {
            deleteFeedbackState.value = Resource.loading()
            // The delete use case takes the id as a string, so the Int is converted here;
            // deleteSelectedFile does the same.
            val result = deleteFeedback.execute(feedbackId.toString())
            deleteFeedbackState.value = result
        }
    }

    fun submitFinalReport(report: Report?) {
        scope.launch(AppDispatchers.main) {
            reportSubmitState.value = Resource.loading()
            val result = reportSubmission.execute(report?.id.toString())
            reportSubmitState.value = result
        }
    }

    fun updateReportChanges(
        report: Report?,
        hasReportChanges: Boolean
    ) {
        // Both steps run in one coroutine, so the upload begins only after the report update
        // returns. The update result is not checked, so files are still uploaded after a failed
        // update. Example: hasReportChanges false with one map entry posts only to
        // demoFileUploadState; false with an empty map posts nothing, and both states keep their
        // previous values.
        scope.launch(AppDispatchers.main) {
            //Can still proceed ahead with the files
            if (hasReportChanges) {
                reportUpdateState.value = Resource.loading()
                val result = updateReport.execute(report)
                reportUpdateState.value = result
            }

            //Has files -> Let's upload them to server
            if (pickedCheckOutFiles.isNotEmpty()) {
                demoFileUploadState.value = Resource.loading()
                val result = uploadFiles.execute(
                    UploadFilesParams(
                        report?.id.toString(),
                        pickedCheckOutFiles
                    )
                )
                demoFileUploadState.value = result
            }
        }
    }

    fun deleteSelectedFile(fileId: Int) {
        scope.launch(AppDispatchers.main) {
            deleteFileState.value = Resource.loading()
            val result = deleteFile.execute(fileId.toString())
            deleteFileState.value = result
        }
    }
}
