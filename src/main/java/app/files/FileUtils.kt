package app.files

import android.content.Context
import android.os.Environment
import org.koin.core.context.GlobalContext
import java.io.File
import java.io.IOException

/**
 * File name helpers for downloaded files.
 */
object FileUtils {

    /**
     * The url without its query; a null url gives "".
     */
    @JvmStatic
    fun stripQuery(url: String?): String = url?.substringBefore('?') ?: ""

    /**
     * Creates a new empty file with a unique name and the given extension (leading dot included)
     * in the app's download folder.
     */
    @Throws(IOException::class)
    fun newDownloadFile(extension: String): File {
        // Koin must already be started with a Context definition, or this lookup throws before any
        // file is made.
        val context = GlobalContext.get().koin.get<Context>()
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: throw IOException("No download folder")
        // The name is "download", then a generated part, then the extension, as in
        // "download1234.pdf" for ".pdf".
        return File.createTempFile("download", extension, folder)
    }
}
