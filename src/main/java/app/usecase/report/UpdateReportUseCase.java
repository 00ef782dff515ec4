package app.usecase.report;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.files.Resource;
import app.model.feedback.Report;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use case that builds the report JSON body and sends it to the repository.
 *
 * @property repository Repository for reports.
 */
public final class UpdateReportUseCase extends UseCase<Report, Resource<Report>> {

    public final ReportRepository repository;


    public UpdateReportUseCase(ReportRepository repository) {
        super();
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.repository = repository;
    }
    @Override
    public Object execute(final Report params, final Continuation<? super Resource<Report>> continuation) {
        // The report may be null; every field is then written as JSON null.
        Report report = (Report) params;

        JsonObject report_json = new JsonObject();
        report_json.addProperty("weather", report!=null?report.weather:null);
        report_json.addProperty("store_traffic", report!=null?report.storeTraffic:null);
        report_json.addProperty("manager", report!=null?report.manager:null);
        report_json.addProperty("describe_preparation_and_display", report!=null?report.describePreparationAndDisplay:null);
        report_json.addProperty("shelf_tags", report!=null?report.shelfTags:null);
        report_json.addProperty("pricing_breakout", report!=null?report.pricingBreakout:null);
        report_json.addProperty("pricing_breakout_comment", report!=null?report.pricingBreakoutComment:null);
        report_json.addProperty("allergy_alert_sign", report!=null?report.allergyAlertSign:null);
        report_json.addProperty("av_number", report!=null?report.avNumber:null);
        report_json.addProperty("av_amount", report!=null?report.avAmount:null);
        // av_prior goes in as a Boolean, and it is null only when there is no report.
        report_json.addProperty("av_prior", report!=null?Boolean.valueOf(report.avPrior):null);
        report_json.addProperty("follow_up_comments", report!=null?report.followUpComments:null);
        // A null report gives the id "null", because String.valueOf turns a null reference into
        // that text.
        return repository.updateReport(String.valueOf(report!=null?new Integer(report.id):null), report_json, continuation);
    }
}
