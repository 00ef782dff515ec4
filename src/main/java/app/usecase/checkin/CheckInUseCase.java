package app.usecase.checkin;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.solnotor.rddemos.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * UseCase that checks in the manager to a demo.
 * Sends the demo id, check-in status, location, optional note,
 * current time and picked files to the repository.
 *
 * @property   repository Repository for reports.
 *
 * @see LocationCheckParams
 */
public final class CheckInUseCase extends UseCase<LocationCheckParams, Resource<Boolean>> {

    public final Context context;
    public final ReportRepository repository;

    public CheckInUseCase(final Context context, final ReportRepository repository) {
        super();
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.context = context;
        this.repository = repository;
    }

    /**
     * Suspend method to run the use case code.
     * Builds the multipart check-in form and passes it to the repository.
     *
     * @param params Input required to run a use case.
     * @return result of the repository check-in call.
     */
    @Override
    public Object execute(LocationCheckParams params, Continuation<? super Resource<Boolean>> continuation){
        // The params object must be a LocationCheckParams; any other type fails here with a
        // ClassCastException before anything is sent.
        MultipartBody.Builder builder = new  MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("demo_id", String.valueOf(params.demoId));
        builder.addFormDataPart("status", context.getString(R.string.status_check_in));
        builder.addFormDataPart("lat", String.valueOf(params.getLocation().getLatitude()));
        builder.addFormDataPart("long", String.valueOf(params.getLocation().getLongitude()));
        // The note field is left out entirely when the notes are null or empty, rather than sent
        // blank.
        if (!TextUtils.isEmpty(params.getNotes())) {
            builder.addFormDataPart("note", params.getNotes());
        }
        Calendar currentTime = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(currentTime, "Calendar.getInstance()");
        // The time is sent as Date.toString() in the device's default time zone, not as a numeric
        // timestamp.
        builder.addFormDataPart("time", currentTime.getTime().toString());
        SparseArray<ArrayList<String>> fileData = params.pickedCheckInFiles;
        // With no picked files the form carries only the text fields.
        if (fileData != null) {
            for (int i =0;i<fileData.size();i++){
                int key = fileData.keyAt(i);
                ArrayList<String> filePaths = fileData.valueAt(i);
                String paramKey = "";
                Iterator filePathIterator;
                // Map the file group key to its form field name
                switch (key){
                    case 0: paramKey="table_picture";
                        break;
                    case 1: paramKey = "white_av";
                        break;
                    // Group keys other than 0 and 1 get an empty field name, so their files are
                    // still sent under a name built from "" and "[]".
                    default: paramKey = "";
                }
                filePathIterator = filePaths.iterator();
                while(filePathIterator.hasNext()) {
                    String filePath = (String)filePathIterator.next();
                    File file = new File(filePath);
                    // Paths whose file no longer exists are skipped without error, so the check-in
                    // still goes out without them.
                    if (file.exists()) {
                        builder.addFormDataPart(paramKey + "[]", file.getName(), RequestBody.create(file, MultipartBody.FORM));
                    }
                }
            }
        }

        return repository.checkIn(builder, continuation);
    }
}
