package app.data.remote;

import a.f.b.s;

import app.model.Message;
import app.model.Notifications;
import app.model.auth.Login;
import app.schedule.model.Event;
import app.schedule.model.FilterItem;
import app.schedule.model.ScheduleDate;
import app.model.feedback.Feedback;
import app.model.feedback.Report;
import app.model.feedback.Reports;
import app.model.productsale.ProductSales;
import app.schedule.model2.Schedule;
import app.schedule.model2.Schedules;
import app.upload.model.DemoFileUpload;
import app.upload.model.DemoFiles;
import app.upload.model.VendorFile;

import java.util.ArrayList;

import m.n.c;

import n.e0;
import n.h0;

import q.d0;
import app.routing.a_2;
import app.routing.b;
import app.routing.e;
import app.routing.h;
import app.routing.l_2;
import app.routing.m_2;
import app.routing.p_2;
import app.routing.q_2;
import app.routing.t;
import app.routing.u;

/**
 * Interface for Network API calls
 */
public interface ApiService {
    @e("android-version")
    Object getAndroidVersion(@h("Authorization") String authorization, c<? super Message> continuation);

    /**
     * Unlike most calls here, login takes no Authorization value; email and password are passed as
     * plain strings.
     */
    @l_2("login")
    Object login(@h("Accept") String accept, @h("Content-Type") String contentType, @q_2("email") String email, @q_2("password") String password, c<? super Login> continuation);

    @l_2("logout")
    Object logout(@h("Authorization") String authorization, @h("Accept") String accept, c<? super Message> continuation);

    @e("dropdown/{path_by_filter_type}")
    Object getDropdown(@h("Authorization") String authorization, @h("Accept") String accept, @p_2("path_by_filter_type") String pathByFilterType, c<? super ArrayList<FilterItem>> continuation);

    @e("dashboard-alerts")
    Object getDashboardAlerts(@h("Authorization") String authorization, @h("Accept") String accept, c<? super Notifications> continuation);

    /**
     * Same parameter order as getSchedulesList: list type, include, q, sort, page. All are
     * strings, so a numeric page must be turned into text by the caller.
     */
    @e("demos/list/{list_type}")
    Object getDemosList(@h("Authorization") String authorization, @h("Accept") String accept, @p_2("list_type") String listType, @q_2("include") String include, @q_2("q") String query, @q_2("sort") String sort, @q_2("page") String page, c<? super Reports> continuation);

    @e("demos/{report_id}")
    Object getDemoReport(@h("Authorization") String authorization, @h("Accept") String accept, @p_2("report_id") String reportId, @q_2("include") String include, c<? super Report> continuation);

    @m_2("demos/{id}")
    Object putDemo(@h("Authorization") String authorization, @h("Accept") String accept, @h("Content-Type") String contentType, @p_2("id") String id, @a_2 s body, c<? super Report> continuation);

    /**
     * No body and no Accept value are passed; only the id in the path identifies the submission.
     */
    @m_2("demos/submission/{id}")
    Object putDemoSubmission(@h("Authorization") String authorization, @h("Content-Type") String contentType, @p_2("id") String id, c<? super Message> continuation);

    /**
     * Both path parts are strings, so the int scheduleId held by ScheduleStatusChangeParams must
     * be turned into text by the caller; schedules_path fills the first segment.
     */
    @m_2("status/{schedules_path}/{schedule_id}")
    Object putScheduleStatus(@h("Authorization") String authorization, @h("Content-Type") String contentType, @p_2("schedules_path") String schedulesPath, @p_2("schedule_id") String scheduleId, @a_2 s body, c<? super d0<Object>> continuation);

    @l_2("demolocation")
    Object postDemoLocation(@h("Authorization") String authorization, @h("Accept") String accept, @q_2("include") String include, @a_2 e0 body, c<? super d0<Object>> continuation);

    @l_2("demos-uploads-mobile")
    Object postDemoUploadsMobile(@h("Authorization") String authorization, @h("Accept") String accept, @a_2 e0 body, c<? super DemoFileUpload> continuation);

    @m_2("demos/status/{demo_id}")
    Object putDemoStatus(@h("Authorization") String authorization, @h("Accept") String accept, @h("Content-Type") String contentType, @p_2("demo_id") String demoId, @a_2 s body, c<? super Message> continuation);

    @e("feedback/demo/{id}")
    Object getDemoFeedback(@h("Authorization") String authorization, @h("Accept") String accept, @p_2("id") String id, c<? super ArrayList<Feedback>> continuation);

    @l_2("feedback")
    Object postFeedback(@h("Authorization") String authorization, @h("Accept") String accept, @h("Content-Type") String contentType, @a_2 s body, c<? super Feedback> continuation);

    @m_2("feedback/{feedback_id}")
    Object putFeedback(@h("Authorization") String authorization, @h("Accept") String accept, @h("Content-Type") String contentType, @p_2("feedback_id") String feedbackId, @a_2 s body, c<? super Feedback> continuation);

    @b("feedback/{feedback_id}")
    Object deleteFeedback(@h("Authorization") String authorization, @h("Accept") String accept, @p_2("feedback_id") String feedbackId, c<? super Message> continuation);

    @b("demos-uploads/{file_id}")
    Object deleteDemoUpload(@h("Authorization") String authorization, @h("Accept") String accept, @p_2("file_id") String fileId, c<? super Message> continuation);

    @e("schedules/list/{list_type}")
    Object getSchedulesList(@h("Authorization") String authorization, @h("Accept") String accept, @p_2("list_type") String listType, @q_2("include") String include, @q_2("q") String query, @q_2("sort") String sort, @q_2("page") String page, c<? super Schedules> continuation);

    @e("schedules/{schedule_id}")
    Object getSchedule(@h("Authorization") String authorization, @h("Accept") String accept, @p_2("schedule_id") String scheduleId, @q_2("include") String include, c<? super Schedule> continuation);

    /**
     * This call and postSchedulesDates share the "calendar/" prefix; only the path value passed in
     * tells the two apart.
     */
    @l_2("calendar/{schedules_by_date_path}")
    Object postSchedulesByDate(@h("Authorization") String authorization, @h("Content-Type") String contentType, @p_2("schedules_by_date_path") String schedulesByDatePath, @a_2 s body, c<? super ArrayList<Event>> continuation);

    @l_2("calendar/{schedules_dates_path}")
    Object postSchedulesDates(@h("Authorization") String authorization, @h("Content-Type") String contentType, @p_2("schedules_dates_path") String schedulesDatesPath, @a_2 s body, c<? super ArrayList<ScheduleDate>> continuation);

    @e("vendors-dropdown")
    Object getVendorsDropdown(@h("Authorization") String authorization, @h("Accept") String accept, c<? super ArrayList<FilterItem>> continuation);

    /**
     * Takes a complete url rather than a relative path, and no Authorization value.
     */
    @e
    @t
    Object downloadFile(@u String url, c<? super h0> continuation);

    @m_2("products/{product_id}/demo")
    Object putProductDemo(@h("Authorization") String authorization, @h("Accept") String accept, @h("Content-Type") String contentType, @p_2("product_id") String productId, @a_2 s body, c<? super Message> continuation);

    /**
     * Two path placeholders, demo_id then vendor_id; swapping the arguments still compiles, since
     * both are String.
     */
    @e("products/demo-edit/{demo_id}/vendor/{vendor_id}")
    Object getDemoEditVendor(@h("Authorization") String authorization, @h("Accept") String accept, @p_2("demo_id") String demoId, @p_2("vendor_id") String vendorId, @q_2("page") String page, c<? super ProductSales> continuation);

    @e("demos-uploads/{id}")
    Object getDemoUploads(@h("Authorization") String authorization, @h("Accept") String accept, @p_2("id") String id, c<? super DemoFiles> continuation);

    @e("vendors/{vendor_id}/vendor-documents-by-type/{file_type}")
    Object getVendorDocumentsByType(@h("Authorization") String authorization, @h("Accept") String accept, @p_2("vendor_id") String vendorId, @p_2("file_type") String fileType, c<? super ArrayList<VendorFile>> continuation);

}
