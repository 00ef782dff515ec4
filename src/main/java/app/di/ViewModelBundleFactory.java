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
import app.report2.ReportFetchUseCase;
import app.report2.UpdateReportUseCase;

/**
 * Builds a ReportViewModel from ten dependencies, each resolved from the scope by class.
 */
public final class ViewModelBundleFactory extends m.p.c.i implements m.p.b.c {

    public static final ViewModelBundleFactory INSTANCE = new ViewModelBundleFactory();

    public ViewModelBundleFactory() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object argument) {
        p.a.c.m.a_2 scope = (p.a.c.m.a_2) receiver;
        p.a.c.j.a_2 parameters = (p.a.c.j.a_2) argument;
        if (scope == null) {
            m.p.c.h.a("$receiver");
            throw null;
        }
        if (parameters == null) {
            m.p.c.h.a("it");
            throw null;
        }
        // Argument order must match the ReportViewModel constructor: file URL, feedback detail,
        // update report, report fetch, add/update feedback, feedback summary, upload files, file
        // list, download, check-in. Every one must be registered in the scope or resolution fails.
        return new ReportViewModel((FetchFileUrlUseCase) scope.a(m.p.c.m_2.a(FetchFileUrlUseCase.class), null, null), (FetchFeedbackDetailUseCase) scope.a(m.p.c.m_2.a(FetchFeedbackDetailUseCase.class), null, null), (UpdateReportUseCase) scope.a(m.p.c.m_2.a(UpdateReportUseCase.class), null, null), (ReportFetchUseCase) scope.a(m.p.c.m_2.a(ReportFetchUseCase.class), null, null), (AddUpdateFeedback) scope.a(m.p.c.m_2.a(AddUpdateFeedback.class), null, null), (FetchFeedbackSummaryUseCase) scope.a(m.p.c.m_2.a(FetchFeedbackSummaryUseCase.class), null, null), (UploadFilesUseCase) scope.a(m.p.c.m_2.a(UploadFilesUseCase.class), null, null), (FetchFileListUseCase) scope.a(m.p.c.m_2.a(FetchFileListUseCase.class), null, null), (DownloadFile) scope.a(m.p.c.m_2.a(DownloadFile.class), null, null), (CheckInUseCase) scope.a(m.p.c.m_2.a(CheckInUseCase.class), null, null));
    }
}
