/*
 * Turns a report into a flat JSON object of its form fields and sends it, along with the report
 * id, to the repository's update call. Each field is copied under a snake_case key, and null is
 * written for every field when the report itself is null. The repository's suspend result is
 * returned unchanged.
 */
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
    public Object execute(final Report report, final Continuation<? super Resource<Report>> continuation) {
        // Gson's addProperty with a null value stores a JSON null. So every key is present in the
        // body even when its value is missing.
        JsonObject reportJson = new JsonObject();
        reportJson.addProperty("weather", report!=null?report.weather:null);
        reportJson.addProperty("store_traffic", report!=null?report.storeTraffic:null);
        reportJson.addProperty("manager", report!=null?report.manager:null);
        reportJson.addProperty("describe_preparation_and_display", report!=null?report.describePreparationAndDisplay:null);
        reportJson.addProperty("shelf_tags", report!=null?report.shelfTags:null);
        reportJson.addProperty("pricing_breakout", report!=null?report.pricingBreakout:null);
        reportJson.addProperty("pricing_breakout_comment", report!=null?report.pricingBreakoutComment:null);
        reportJson.addProperty("allergy_alert_sign", report!=null?report.allergyAlertSign:null);
        reportJson.addProperty("av_number", report!=null?report.avNumber:null);
        reportJson.addProperty("av_amount", report!=null?report.avAmount:null);
        // av_prior goes in as a Boolean, and it is null only when there is no report.
        reportJson.addProperty("av_prior", report!=null?report.avPrior:null);
        reportJson.addProperty("follow_up_comments", report!=null?report.followUpComments:null);
        // String.valueOf turns a missing id into the text "null" rather than failing. A null
        // report therefore still reaches the repository, with the id "null".
        return repository.updateReport(String.valueOf(report!=null?report.id:null), reportJson, continuation);
    }
}
