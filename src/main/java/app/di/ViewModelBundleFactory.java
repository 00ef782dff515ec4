package app.di;

import app.report.ReportViewModel;
import app.usecase.checkin.CheckInUseCase;
import app.usecase.feedback.AddUpdateFeedback;
import app.usecase.feedback.FetchFeedbackDetailUseCase;
import app.usecase.feedback.FetchFeedbackSummaryUseCase;
import app.usecase.file.DownloadFile;
import app.usecase.file.FetchFileListUseCase;
import app.usecase.file.FetchFileUrlUseCase;
import app.usecase.file.UploadFilesUseCase;
import app.usecase.report.ReportFetchUseCase;
import app.usecase.report.UpdateReportUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ReportViewModel from ten dependencies, each resolved from the scope by class.
 */
public final class ViewModelBundleFactory extends Lambda implements Function2 {

    public static final ViewModelBundleFactory INSTANCE = new ViewModelBundleFactory();

    public ViewModelBundleFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // Argument order must match the ReportViewModel constructor: file URL, feedback detail,
        // update report, report fetch, add/update feedback, feedback summary, upload files, file
        // list, download, check-in. Every one must be registered in the scope or resolution fails.
        return new ReportViewModel((FetchFileUrlUseCase) scope.get(Reflection.getOrCreateKotlinClass(FetchFileUrlUseCase.class), null, null), (FetchFeedbackDetailUseCase) scope.get(Reflection.getOrCreateKotlinClass(FetchFeedbackDetailUseCase.class), null, null), (UpdateReportUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateReportUseCase.class), null, null), (ReportFetchUseCase) scope.get(Reflection.getOrCreateKotlinClass(ReportFetchUseCase.class), null, null), (AddUpdateFeedback) scope.get(Reflection.getOrCreateKotlinClass(AddUpdateFeedback.class), null, null), (FetchFeedbackSummaryUseCase) scope.get(Reflection.getOrCreateKotlinClass(FetchFeedbackSummaryUseCase.class), null, null), (UploadFilesUseCase) scope.get(Reflection.getOrCreateKotlinClass(UploadFilesUseCase.class), null, null), (FetchFileListUseCase) scope.get(Reflection.getOrCreateKotlinClass(FetchFileListUseCase.class), null, null), (DownloadFile) scope.get(Reflection.getOrCreateKotlinClass(DownloadFile.class), null, null), (CheckInUseCase) scope.get(Reflection.getOrCreateKotlinClass(CheckInUseCase.class), null, null));
    }
}
