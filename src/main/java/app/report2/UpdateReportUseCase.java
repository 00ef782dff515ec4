package app.report2;

import app.base.UseCase;
import app.dal.repositories.ReportRepository;
import app.model.feedback.Report;

import a.f.b.s;

import m.n.c;
import m.p.c.h;

/**
 * Use case that builds the report JSON body and sends it to the repository.
 *
 * @property repository Repository for reports.
 */
public final class UpdateReportUseCase extends UseCase {

    public final ReportRepository repository;


    public UpdateReportUseCase(ReportRepository repository) {
        super();
        if (repository == null) {
            h.a("repository");
            throw null;
        }
        this.repository = repository;
    }
    @Override
    public Object run(final Object params, final c continuation) {
        // The report may be null; every field is then written as JSON null.
        Report report = (Report) params;

        s report_json = new s();
        report_json.a("weather", report_json.a(report!=null?report.weather:null));
        report_json.a("store_traffic", report_json.a(report!=null?report.storeTraffic:null));
        report_json.a("manager", report_json.a(report!=null?report.manager:null));
        report_json.a("describe_preparation_and_display", report_json.a(report!=null?report.describePreparationAndDisplay:null));
        report_json.a("shelf_tags", report_json.a(report!=null?report.shelfTags:null));
        report_json.a("pricing_breakout", report_json.a(report!=null?report.pricingBreakout:null));
        report_json.a("pricing_breakout_comment", report_json.a(report!=null?report.pricingBreakoutComment:null));
        report_json.a("allergy_alert_sign", report_json.a(report!=null?report.allergyAlertSign:null));
        report_json.a("av_number", report_json.a(report!=null?report.avNumber:null));
        report_json.a("av_amount", report_json.a(report!=null?report.avAmount:null));
        // av_prior goes in as a Boolean rather than through the wrapping call the other fields
        // use, and it is null only when there is no report.
        report_json.a("av_prior", report!=null?Boolean.valueOf(report.avPrior):null);
        report_json.a("follow_up_comments", report_json.a(report!=null?report.followUpComments:null));
        // A null report gives the id "null", because String.valueOf turns a null reference into
        // that text.
        return repository.updateReport(String.valueOf(report!=null?new Integer(report.id):null), report_json, continuation);
    }
}
