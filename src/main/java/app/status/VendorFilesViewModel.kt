/*
 * Downloads a vendor file and stores it locally, replacing any earlier stored copy, and looks up
 * stored copies. Results go out through three LiveData fields: one for the download, one for the
 * save and one for the lookup. After a successful download, the code looks up the old local
 * record, deletes its file on disk and then saves a new LocalFile built from the downloaded data,
 * in that order.
 */
package app.status

import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.base.ScopedViewModel
import app.upload.model.LocalFile
import app.upload.model.VendorFile
import app.usecase.file.DownloadFile
import app.usecase.file.GetLocalFileParams
import app.usecase.file.GetLocalFileUseCase
import app.usecase.file.SaveLocalFileUseCase
import app.files.Resource
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch

class VendorFilesViewModel(
        private val downloadFile: DownloadFile,
        private val saveLocalFile: SaveLocalFileUseCase,
        private val getLocalFile: GetLocalFileUseCase) : ScopedViewModel() {
    val downloadResult = MutableLiveData<Resource<String>>()
    val localFileExistsResult = MutableLiveData<Resource<Boolean>>()
    val localFileResult = MutableLiveData<Resource<LocalFile>>()


    /**
     * Posts the whole lookup Resource to localFileResult, found by the file's id and vendorId. No
     * loading state is posted first.
     */
    fun checkIfLocalFileExists(vendorFile: VendorFile) {
        scope.launch(AppDispatchers.mainDispatcher) {
            val params = GetLocalFileParams(vendorFile.id, vendorFile.vendorId)
            val result = getLocalFile.execute(params)
            localFileResult.postValue(result)
        }
    }

    fun downloadFile(vendorFile: VendorFile) {
        scope.launch(AppDispatchers.mainDispatcher) {
            downloadResult.postValue(Resource.loading())
            val downloadedFile = downloadFile.execute(vendorFile.uri)
            downloadResult.postValue(downloadedFile)

            // Only a SUCCESS that carries data goes on to replace the stored copy. A failed or
            // empty download leaves the earlier local file in place.
            if (downloadedFile.data != null && downloadedFile.status == Resource.Status.SUCCESS) {
                val storedFile = getLocalFile.execute(GetLocalFileParams(vendorFile.id, vendorFile.vendorId))
                storedFile.data?.path?.let {
                    try {
                        File(it).delete()
                    } catch (e: IOException) {
                        throw IOException("File Delete failed")
                    }
                }

                // The downloaded data becomes the LocalFile's second argument. The !! rests on the
                // null check above.
                val localFile = LocalFile(
                        vendorFile.id,
                        downloadedFile.data!!,
                        vendorFile.name, vendorFile.vendorId, vendorFile.type
                )
                val saveResult = saveLocalFile.execute(localFile)
                localFileExistsResult.postValue(saveResult)
            }
        }
    }
}
