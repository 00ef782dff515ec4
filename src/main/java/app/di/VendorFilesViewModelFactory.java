/*
 * Koin definition function that builds a VendorFilesViewModel. Given the resolving scope and the
 * definition parameters, it fetches the download, save and local-lookup file use cases from that
 * scope and passes them to the view model's constructor in that order.
 */
package app.di;

import app.status.VendorFilesViewModel;
import app.usecase.file.DownloadFile;
import app.usecase.file.GetLocalFileUseCase;
import app.usecase.file.SaveLocalFileUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class VendorFilesViewModelFactory extends Lambda implements Function2 {
    public static final VendorFilesViewModelFactory INSTANCE = new VendorFilesViewModelFactory();

    public VendorFilesViewModelFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        // Both arguments must be non-null; a null one throws here, before any lookup is tried.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Each use case is resolved from the same scope by its class alone, with no qualifier and
        // no parameters. A class with no definition in that scope fails at this point.
        DownloadFile downloadFile = scope.get(Reflection.getOrCreateKotlinClass(DownloadFile.class), null, null);
        SaveLocalFileUseCase saveLocalFile = scope.get(Reflection.getOrCreateKotlinClass(SaveLocalFileUseCase.class), null, null);
        GetLocalFileUseCase getLocalFile = scope.get(Reflection.getOrCreateKotlinClass(GetLocalFileUseCase.class), null, null);
        return new VendorFilesViewModel(downloadFile, saveLocalFile, getLocalFile);
    }
}
