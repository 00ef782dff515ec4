/*
 * Streams a downloaded response body into a new download file named with the given extension. It
 * reports the saved file's path, or the I/O error, as a Resource. The copy runs on whatever thread
 * calls execute, and the continuation is never used, so the method finishes before it returns.
 */
package app.usecase.file;

import app.base.UseCase;
import app.files.FileUtils;
import app.files.Resource;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class SaveFileUseCase extends UseCase<SaveFileParams, Resource<String>> {

    @NotNull
    @Override
    public Object execute(SaveFileParams params, @NotNull Continuation<? super Resource<String>> continuation){

        ResponseBody responseBody = params.getResponseBody();
        final String extension = params.extension;
        try {
            // If creating the file throws an IOException, the outer handler closes the body and
            // reports an error.
            final File outputFile = FileUtils.INSTANCE.newDownloadFile(extension);
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The body is copied in 4096-byte chunks. For example, a 10000-byte body is
                // written by reads of 4096, 4096 and 1808 bytes.
                final byte[] buffer = new byte[4096];
                // OkHttp reports -1 when the length is unknown. The value only feeds the progress
                // log and never ends the loop.
                final long fileSize = responseBody.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = responseBody.byteStream();
                outputStream = new FileOutputStream(outputFile);

                while (true) {
                    final int read = inputStream.read(buffer);
                    // A read of -1 marks the end of the stream, so the loop stops there.
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                    fileSizeDownloaded += read;
                    Log.i("SaveFile", "File download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                // The path is computed before the finally block runs the closes.
                return Resource.FACTORY.success(outputFile.getPath());
            } catch (final IOException e){
                Log.e("SaveFile",  String.valueOf(e));
                return Resource.FACTORY.error(e);
            } finally {
                // An IOException from either close replaces the pending success return and is
                // caught by the outer handler, which reports an error instead.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (final IOException e){
            Log.e("SaveFile",  String.valueOf(e));
            responseBody.close();
            return Resource.FACTORY.error(e);
        }
    }
}
