/*
 * Downloads a file through the report repository and hands the response body plus the URI's
 * extension to the save use case, whose Resource is returned.
 */
package app.usecase.file

import app.base.UseCase
import app.dal.repositories.ReportRepository
import app.files.Resource
import okhttp3.ResponseBody

class DownloadFile(
    private val repository: ReportRepository,
    private val saveFile: SaveFileUseCase
) : UseCase<String, Resource<String>>() {

    override suspend fun execute(uri: String): Resource<String> {
        val res = repository.downloadFile(uri)
        return when (res.status) {
            Resource.Status.SUCCESS -> {
                // The extension starts at the last dot anywhere in the URI and keeps the dot, so
                // "a/b.pdf" gives ".pdf", while a URI with no dot gives an empty extension.
                val index = uri.lastIndexOf(".")
                var extension = ""
                if (index >= 0) {
                    extension = uri.substring(index)
                }
                val data = res.data!! as ResponseBody
                saveFile.execute(SaveFileParams(data, extension))
            }

            else -> {
                Resource.error(res.error ?: NotImplementedError())
            }
        }
    }
}
