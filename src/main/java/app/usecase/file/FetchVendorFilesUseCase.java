/*
 * Turns FetchVendorFilesParams into the arguments for the repository's vendor-file fetch. The
 * numeric type becomes a localized string resource and the vendor id becomes its decimal string.
 * The Context is used only to resolve those strings.
 */
package app.usecase.file;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;
import app.upload.model.VendorFile;

import android.content.Context;

import com.solnotor.rddemos.R;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class FetchVendorFilesUseCase extends UseCase<FetchVendorFilesParams, Resource<ArrayList<VendorFile>>> {

    @NotNull
    public final Context context;

    @NotNull
    public final ReportRepository repository;

    public FetchVendorFilesUseCase(@NotNull final Context context,
                                   @NotNull final ReportRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public Object execute(FetchVendorFilesParams params, @NotNull Continuation<? super Resource<ArrayList<VendorFile>>> continuation) {
        String type;
        // Type 1 reads R.string.pos and type 2 reads R.string.vpi. Every other value, including
        // the default 0, sends an empty string.
        switch (params.type) {
            case 1:
                type = context.getString(R.string.pos);
                break;
            case 2:
                type = context.getString(R.string.vpi);
                break;
            default:
                type = "";
        }
        // For example, vendorId 42 with type 2 calls fetchAllVendorFiles with "42", the vpi string
        // and the continuation.
        return repository.fetchAllVendorFiles(String.valueOf(params.vendorId), type, continuation);
    }

}
