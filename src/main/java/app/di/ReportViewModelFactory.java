/*
 * Koin definition function that builds ReportViewModel from ten use cases, each resolved from the
 * scope by type with no qualifier or parameters. The lookups sit inline in the constructor call,
 * so Java evaluates them left to right. The first type that has no definition aborts construction
 * before the later ones are resolved.
 */
package app.di;

import app.report.ReportViewModel;
import app.usecase.checkin.CheckInUseCase;
import app.usecase.feedback.AddUpdateFeedback;
import app.usecase.feedback.FetchFeedbackListUseCase;
import app.usecase.feedback.DeleteFeedbackUseCase;
import app.usecase.file.DownloadFile;
import app.usecase.file.DeleteDemoFileUseCase;
import app.usecase.file.FetchAllDemoFilesUseCase;
import app.usecase.file.UploadFilesUseCase;
import app.usecase.report.SubmitFinalReportUseCase;
import app.usecase.report.UpdateReportUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ReportViewModelFactory extends Lambda implements Function2 {

    public static final ReportViewModelFactory INSTANCE = new ReportViewModelFactory();

    public ReportViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        // A null scope or null parameters stops here, before any of the ten lookups runs.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // The constructor receives, by position: demo file fetch, feedback list fetch, report
        // update, final submit, feedback add or update, feedback delete, file upload, demo file
        // delete, file download and check-in. UpdateReportUseCaseFactory,
        // SubmitFinalReportUseCaseFactory and UploadFilesUseCaseFactory each build theirs over the
        // single ReportRepository.
        return new ReportViewModel(scope.get(Reflection.getOrCreateKotlinClass(FetchAllDemoFilesUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(FetchFeedbackListUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(UpdateReportUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(SubmitFinalReportUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(AddUpdateFeedback.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(DeleteFeedbackUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(UploadFilesUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(DeleteDemoFileUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(DownloadFile.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(CheckInUseCase.class), null, null));
    }
}
