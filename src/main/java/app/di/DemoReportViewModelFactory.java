/*
 * Koin definition that builds a DemoReportViewModel from four use cases, each looked up by class
 * in the scope passed as the receiver. The second argument, the definition parameters, must be
 * non-null but feeds nothing into the result.
 */
package app.di;

import app.demo.report.adapter.DemoReportViewModel;
import app.usecase.file.FetchVendorFilesUseCase;
import app.usecase.report.FetchDemoReportUseCase;
import app.usecase.report.ReportStatusChangeUseCase;
import app.usecase.report.FetchDemoReportsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DemoReportViewModelFactory extends Lambda implements Function2 {

    public static final DemoReportViewModelFactory INSTANCE = new DemoReportViewModelFactory();

    public DemoReportViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        // These are unchecked casts: a receiver or argument of another type fails here with a
        // ClassCastException, while null passes the cast and is caught by the checks below.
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
        // The use cases are resolved in constructor order: list, single report, status change,
        // vendor files; if one lookup fails, the rest are not attempted.
        return new DemoReportViewModel(scope.get(Reflection.getOrCreateKotlinClass(FetchDemoReportsUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(FetchDemoReportUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(ReportStatusChangeUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(FetchVendorFilesUseCase.class), null, null));
    }
}
