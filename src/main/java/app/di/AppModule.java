/*
 * Builds the Koin module that tells the dependency container how to create each of thirty use-case
 * classes, and publishes it through the static field appModule. The static initializer runs once,
 * when the class is first loaded. For each use case it takes a ready-made factory singleton and
 * wraps it in a BeanDefinition keyed by that class. It marks the definition as a single instance
 * and declares it on one shared Module. No use case is built here: the container calls a factory
 * only when its type is first requested, and returns that same object on later requests.
 */
package app.di;

import app.usecase.CheckForceUpdate;
import app.usecase.FetchDashboardNotificationsUseCase;
import app.usecase.FetchFilterListByType;
import app.usecase.LoadFragmentById;
import app.usecase.checkin.CheckInUseCase;
import app.domain.usecase.DemoListUseCase;
import app.domain.usecase.GetDemoUseCase;
import app.domain.usecase.ScheduleStatusChangeUseCase;
import app.usecase.feedback.AddUpdateFeedback;
import app.usecase.feedback.FetchFeedbackListUseCase;
import app.usecase.feedback.DeleteFeedbackUseCase;
import app.usecase.file.DownloadFile;
import app.usecase.file.DeleteDemoFileUseCase;
import app.usecase.file.FetchAllDemoFilesUseCase;
import app.usecase.file.FetchVendorFilesUseCase;
import app.usecase.file.GetLocalFileUseCase;
import app.usecase.file.SaveFileUseCase;
import app.usecase.file.SaveLocalFileUseCase;
import app.usecase.file.UploadFilesUseCase;
import app.products.FetchProductsUseCase;
import app.products.UpdateProductUseCase;
import app.usecase.report.SubmitFinalReportUseCase;
import app.usecase.report.FetchDemoReportUseCase;
import app.usecase.report.ReportStatusChangeUseCase;
import app.usecase.report.FetchDemoReportsUseCase;
import app.usecase.report.UpdateReportUseCase;
import app.usecase.schedule.FetchScheduleDatesByMonthUseCase;
import app.usecase.schedule.FetchSchedulesByDateUseCase;
import app.session.LoginUseCase;
import app.session.LogoutUseCase;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;

// @formatter:off
public final class AppModule {
    /**
     * Holds the one Module instance built in the static block; being static final, the reference
     * is set once during class initialization and cannot be swapped afterwards.
     */
    public static final Module appModule;

    /**
     * Instances carry no state and the constructor does nothing; everything that matters is done
     * by the static block, whether or not an instance is ever made.
     */
    public AppModule() {
    }

    // Every use case is declared as a singleton definition in the module.
    static {
        // Both flags false: the module does not ask for its singletons to be built eagerly at
        // start, and does not allow its definitions to override existing ones for the same type.
        Module module = new Module(false, false);
        // The factory is taken from its INSTANCE singleton rather than constructed; it is the
        // function the container later calls, with the resolving scope and parameters, to produce
        // the use case.
        CheckForceUpdateFactory checkForceUpdateFactory = CheckForceUpdateFactory.INSTANCE;
        // Single means the container keeps the first instance it builds and hands that same object
        // to every later request for the type.
        Kind checkForceUpdateKind = Kind.Single;
        // The two nulls leave the definition without a qualifier or scope name, so it is matched
        // by type alone; the Java class is converted to a Kotlin KClass because that is the form
        // the container keys definitions by.
        BeanDefinition checkForceUpdateDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CheckForceUpdate.class));
        // Factory and kind are set before the definition is passed to the module, so the module
        // never receives an entry that lacks either.
        checkForceUpdateDefinition.setDefinition(checkForceUpdateFactory);
        checkForceUpdateDefinition.setKind(checkForceUpdateKind);
        // These Options match the module's flags: not created at start and not overriding, so a
        // second definition for the same class would be refused instead of quietly replacing this
        // one.
        module.declareDefinition(checkForceUpdateDefinition, new Options(false, false));
        LogoutUseCaseFactory logoutUseCaseFactory = LogoutUseCaseFactory.INSTANCE;
        // Because every definition here is a single, any state a use case keeps is shared by all
        // its consumers for as long as the container lives.
        Kind logoutUseCaseKind = Kind.Single;
        // LogoutUseCase is keyed here, so any consumer asking for it gets whatever
        // LogoutUseCaseFactory returns.
        BeanDefinition logoutUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LogoutUseCase.class));
        logoutUseCaseDefinition.setDefinition(logoutUseCaseFactory);
        logoutUseCaseDefinition.setKind(logoutUseCaseKind);
        module.declareDefinition(logoutUseCaseDefinition, new Options(false, false));
        // Login and logout come from app.session rather than app.usecase; the key is whatever
        // class the import names, so a same-named class in another package would be a separate
        // entry.
        LoginUseCaseFactory loginUseCaseFactory = LoginUseCaseFactory.INSTANCE;
        Kind loginUseCaseKind = Kind.Single;
        BeanDefinition loginUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginUseCase.class));
        loginUseCaseDefinition.setDefinition(loginUseCaseFactory);
        loginUseCaseDefinition.setKind(loginUseCaseKind);
        module.declareDefinition(loginUseCaseDefinition, new Options(false, false));
        // Each block repeats the same five steps; when adding one, copy a whole block and change
        // every name in it, since a factory paired with the wrong class would be stored under that
        // class's key and consumers expecting that type would receive another object.
        FetchDashboardNotificationsUseCaseFactory fetchDashboardNotificationsUseCaseFactory = FetchDashboardNotificationsUseCaseFactory.INSTANCE;
        Kind fetchDashboardNotificationsUseCaseKind = Kind.Single;
        BeanDefinition fetchDashboardNotificationsUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchDashboardNotificationsUseCase.class));
        fetchDashboardNotificationsUseCaseDefinition.setDefinition(fetchDashboardNotificationsUseCaseFactory);
        fetchDashboardNotificationsUseCaseDefinition.setKind(fetchDashboardNotificationsUseCaseKind);
        module.declareDefinition(fetchDashboardNotificationsUseCaseDefinition, new Options(false, false));
        // Since nothing is built while this block runs, the order of these blocks carries no
        // dependency meaning; a factory that needs another type gets it only when it is first
        // called.
        LoadFragmentByIdFactory loadFragmentByIdFactory = LoadFragmentByIdFactory.INSTANCE;
        Kind loadFragmentByIdKind = Kind.Single;
        BeanDefinition loadFragmentByIdDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoadFragmentById.class));
        loadFragmentByIdDefinition.setDefinition(loadFragmentByIdFactory);
        loadFragmentByIdDefinition.setKind(loadFragmentByIdKind);
        module.declareDefinition(loadFragmentByIdDefinition, new Options(false, false));
        // FetchDemoReportsUseCase and FetchDemoReportUseCase further down are different classes
        // and so different keys; swapping their factories would serve one type's object under the
        // other's key.
        FetchDemoReportsUseCaseFactory fetchDemoReportsUseCaseFactory = FetchDemoReportsUseCaseFactory.INSTANCE;
        Kind fetchDemoReportsUseCaseKind = Kind.Single;
        BeanDefinition fetchDemoReportsUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchDemoReportsUseCase.class));
        fetchDemoReportsUseCaseDefinition.setDefinition(fetchDemoReportsUseCaseFactory);
        fetchDemoReportsUseCaseDefinition.setKind(fetchDemoReportsUseCaseKind);
        module.declareDefinition(fetchDemoReportsUseCaseDefinition, new Options(false, false));
        // ReportStatusChangeUseCase is distinct from ScheduleStatusChangeUseCase below, which is
        // imported from app.domain.usecase rather than app.usecase.report.
        ReportStatusChangeUseCaseFactory reportStatusChangeUseCaseFactory = ReportStatusChangeUseCaseFactory.INSTANCE;
        Kind reportStatusChangeUseCaseKind = Kind.Single;
        BeanDefinition reportStatusChangeUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportStatusChangeUseCase.class));
        reportStatusChangeUseCaseDefinition.setDefinition(reportStatusChangeUseCaseFactory);
        reportStatusChangeUseCaseDefinition.setKind(reportStatusChangeUseCaseKind);
        module.declareDefinition(reportStatusChangeUseCaseDefinition, new Options(false, false));
        // DemoListUseCase is one of three use cases imported from app.domain.usecase; its key is
        // that package's class.
        DemoListUseCaseFactory demoListUseCaseFactory = DemoListUseCaseFactory.INSTANCE;
        Kind demoListUseCaseKind = Kind.Single;
        // DemoListUseCase is resolved by DemoScheduleViewModelFactory, so this definition must stay registered for
        // that view model to build.
        BeanDefinition demoListUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DemoListUseCase.class));
        demoListUseCaseDefinition.setDefinition(demoListUseCaseFactory);
        demoListUseCaseDefinition.setKind(demoListUseCaseKind);
        module.declareDefinition(demoListUseCaseDefinition, new Options(false, false));
        // GetDemoUseCase also comes from app.domain.usecase, so a class of the same name elsewhere
        // would not satisfy lookups for this key.
        GetDemoUseCaseFactory getDemoUseCaseFactory = GetDemoUseCaseFactory.INSTANCE;
        Kind getDemoUseCaseKind = Kind.Single;
        // GetDemoUseCase is resolved by EventViewModelFactory; removing it breaks that view model at
        // lookup time.
        BeanDefinition getDemoUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetDemoUseCase.class));
        getDemoUseCaseDefinition.setDefinition(getDemoUseCaseFactory);
        getDemoUseCaseDefinition.setKind(getDemoUseCaseKind);
        module.declareDefinition(getDemoUseCaseDefinition, new Options(false, false));
        // FetchVendorFilesUseCase and FetchAllDemoFilesUseCase are separate keys, each with its
        // own factory and its own single instance.
        FetchVendorFilesUseCaseFactory fetchVendorFilesUseCaseFactory = FetchVendorFilesUseCaseFactory.INSTANCE;
        Kind fetchVendorFilesUseCaseKind = Kind.Single;
        BeanDefinition fetchVendorFilesUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchVendorFilesUseCase.class));
        fetchVendorFilesUseCaseDefinition.setDefinition(fetchVendorFilesUseCaseFactory);
        fetchVendorFilesUseCaseDefinition.setKind(fetchVendorFilesUseCaseKind);
        module.declareDefinition(fetchVendorFilesUseCaseDefinition, new Options(false, false));
        // The singular report fetcher; see the note on the plural one above.
        FetchDemoReportUseCaseFactory fetchDemoReportUseCaseFactory = FetchDemoReportUseCaseFactory.INSTANCE;
        Kind fetchDemoReportUseCaseKind = Kind.Single;
        BeanDefinition fetchDemoReportUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchDemoReportUseCase.class));
        fetchDemoReportUseCaseDefinition.setDefinition(fetchDemoReportUseCaseFactory);
        fetchDemoReportUseCaseDefinition.setKind(fetchDemoReportUseCaseKind);
        module.declareDefinition(fetchDemoReportUseCaseDefinition, new Options(false, false));
        // CheckInUseCase is the only type imported from app.usecase.checkin.
        CheckInUseCaseFactory checkInUseCaseFactory = CheckInUseCaseFactory.INSTANCE;
        Kind checkInUseCaseKind = Kind.Single;
        BeanDefinition checkInUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CheckInUseCase.class));
        checkInUseCaseDefinition.setDefinition(checkInUseCaseFactory);
        checkInUseCaseDefinition.setKind(checkInUseCaseKind);
        module.declareDefinition(checkInUseCaseDefinition, new Options(false, false));
        // Imported from app.domain.usecase; not to be confused with the report status change
        // definition above.
        ScheduleStatusChangeUseCaseFactory scheduleStatusChangeUseCaseFactory = ScheduleStatusChangeUseCaseFactory.INSTANCE;
        Kind scheduleStatusChangeUseCaseKind = Kind.Single;
        BeanDefinition scheduleStatusChangeUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ScheduleStatusChangeUseCase.class));
        scheduleStatusChangeUseCaseDefinition.setDefinition(scheduleStatusChangeUseCaseFactory);
        scheduleStatusChangeUseCaseDefinition.setKind(scheduleStatusChangeUseCaseKind);
        module.declareDefinition(scheduleStatusChangeUseCaseDefinition, new Options(false, false));
        // SubmitFinalReportUseCase and UpdateReportUseCase below share the app.usecase.report
        // package but are separate keys with separate instances.
        SubmitFinalReportUseCaseFactory submitFinalReportUseCaseFactory = SubmitFinalReportUseCaseFactory.INSTANCE;
        Kind submitFinalReportUseCaseKind = Kind.Single;
        BeanDefinition submitFinalReportUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SubmitFinalReportUseCase.class));
        submitFinalReportUseCaseDefinition.setDefinition(submitFinalReportUseCaseFactory);
        submitFinalReportUseCaseDefinition.setKind(submitFinalReportUseCaseKind);
        module.declareDefinition(submitFinalReportUseCaseDefinition, new Options(false, false));
        FetchAllDemoFilesUseCaseFactory fetchAllDemoFilesUseCaseFactory = FetchAllDemoFilesUseCaseFactory.INSTANCE;
        Kind fetchAllDemoFilesUseCaseKind = Kind.Single;
        BeanDefinition fetchAllDemoFilesUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchAllDemoFilesUseCase.class));
        fetchAllDemoFilesUseCaseDefinition.setDefinition(fetchAllDemoFilesUseCaseFactory);
        fetchAllDemoFilesUseCaseDefinition.setKind(fetchAllDemoFilesUseCaseKind);
        module.declareDefinition(fetchAllDemoFilesUseCaseDefinition, new Options(false, false));
        // Upload, download, save and delete for files are declared as separate types, so each gets
        // its own single instance even though they share the app.usecase.file package.
        UploadFilesUseCaseFactory uploadFilesUseCaseFactory = UploadFilesUseCaseFactory.INSTANCE;
        Kind uploadFilesUseCaseKind = Kind.Single;
        BeanDefinition uploadFilesUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UploadFilesUseCase.class));
        uploadFilesUseCaseDefinition.setDefinition(uploadFilesUseCaseFactory);
        uploadFilesUseCaseDefinition.setKind(uploadFilesUseCaseKind);
        module.declareDefinition(uploadFilesUseCaseDefinition, new Options(false, false));
        // DownloadFile has its own factory and single, separate from UploadFilesUseCase above.
        DownloadFileFactory downloadFileFactory = DownloadFileFactory.INSTANCE;
        Kind downloadFileKind = Kind.Single;
        BeanDefinition downloadFileDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DownloadFile.class));
        downloadFileDefinition.setDefinition(downloadFileFactory);
        downloadFileDefinition.setKind(downloadFileKind);
        module.declareDefinition(downloadFileDefinition, new Options(false, false));
        // SaveFileUseCase is a different key from SaveLocalFileUseCase further down, though both
        // live in app.usecase.file.
        SaveFileUseCaseFactory saveFileUseCaseFactory = SaveFileUseCaseFactory.INSTANCE;
        Kind saveFileUseCaseKind = Kind.Single;
        BeanDefinition saveFileUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaveFileUseCase.class));
        saveFileUseCaseDefinition.setDefinition(saveFileUseCaseFactory);
        saveFileUseCaseDefinition.setKind(saveFileUseCaseKind);
        module.declareDefinition(saveFileUseCaseDefinition, new Options(false, false));
        // DeleteDemoFileUseCase is keyed apart from DeleteFeedbackUseCase below; a delete request
        // resolves to whichever class the consumer asks for.
        DeleteDemoFileUseCaseFactory deleteDemoFileUseCaseFactory = DeleteDemoFileUseCaseFactory.INSTANCE;
        Kind deleteDemoFileUseCaseKind = Kind.Single;
        BeanDefinition deleteDemoFileUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DeleteDemoFileUseCase.class));
        deleteDemoFileUseCaseDefinition.setDefinition(deleteDemoFileUseCaseFactory);
        deleteDemoFileUseCaseDefinition.setKind(deleteDemoFileUseCaseKind);
        module.declareDefinition(deleteDemoFileUseCaseDefinition, new Options(false, false));
        // Fetching, adding or updating, and deleting feedback are three separate keys from
        // app.usecase.feedback.
        FetchFeedbackListUseCaseFactory fetchFeedbackListUseCaseFactory = FetchFeedbackListUseCaseFactory.INSTANCE;
        Kind fetchFeedbackListUseCaseKind = Kind.Single;
        BeanDefinition fetchFeedbackListUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchFeedbackListUseCase.class));
        fetchFeedbackListUseCaseDefinition.setDefinition(fetchFeedbackListUseCaseFactory);
        fetchFeedbackListUseCaseDefinition.setKind(fetchFeedbackListUseCaseKind);
        module.declareDefinition(fetchFeedbackListUseCaseDefinition, new Options(false, false));
        // AddUpdateFeedback is one type for both adding and updating, so a single instance serves
        // both.
        AddUpdateFeedbackFactory addUpdateFeedbackFactory = AddUpdateFeedbackFactory.INSTANCE;
        Kind addUpdateFeedbackKind = Kind.Single;
        BeanDefinition addUpdateFeedbackDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AddUpdateFeedback.class));
        addUpdateFeedbackDefinition.setDefinition(addUpdateFeedbackFactory);
        addUpdateFeedbackDefinition.setKind(addUpdateFeedbackKind);
        module.declareDefinition(addUpdateFeedbackDefinition, new Options(false, false));
        DeleteFeedbackUseCaseFactory deleteFeedbackUseCaseFactory = DeleteFeedbackUseCaseFactory.INSTANCE;
        Kind deleteFeedbackUseCaseKind = Kind.Single;
        BeanDefinition deleteFeedbackUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DeleteFeedbackUseCase.class));
        deleteFeedbackUseCaseDefinition.setDefinition(deleteFeedbackUseCaseFactory);
        deleteFeedbackUseCaseDefinition.setKind(deleteFeedbackUseCaseKind);
        module.declareDefinition(deleteFeedbackUseCaseDefinition, new Options(false, false));
        // Registered apart from SubmitFinalReportUseCase, so each report operation has its own
        // instance.
        UpdateReportUseCaseFactory updateReportUseCaseFactory = UpdateReportUseCaseFactory.INSTANCE;
        Kind updateReportUseCaseKind = Kind.Single;
        BeanDefinition updateReportUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UpdateReportUseCase.class));
        updateReportUseCaseDefinition.setDefinition(updateReportUseCaseFactory);
        updateReportUseCaseDefinition.setKind(updateReportUseCaseKind);
        module.declareDefinition(updateReportUseCaseDefinition, new Options(false, false));
        // The two product use cases come from app.products, outside the app.usecase tree; their
        // keys follow those imports.
        FetchProductsUseCaseFactory fetchProductsUseCaseFactory = FetchProductsUseCaseFactory.INSTANCE;
        Kind fetchProductsUseCaseKind = Kind.Single;
        BeanDefinition fetchProductsUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchProductsUseCase.class));
        fetchProductsUseCaseDefinition.setDefinition(fetchProductsUseCaseFactory);
        fetchProductsUseCaseDefinition.setKind(fetchProductsUseCaseKind);
        module.declareDefinition(fetchProductsUseCaseDefinition, new Options(false, false));
        UpdateProductUseCaseFactory updateProductUseCaseFactory = UpdateProductUseCaseFactory.INSTANCE;
        Kind updateProductUseCaseKind = Kind.Single;
        BeanDefinition updateProductUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UpdateProductUseCase.class));
        updateProductUseCaseDefinition.setDefinition(updateProductUseCaseFactory);
        updateProductUseCaseDefinition.setKind(updateProductUseCaseKind);
        module.declareDefinition(updateProductUseCaseDefinition, new Options(false, false));
        // FetchFilterListByType is keyed by that class, imported from app.usecase.
        FetchFilterListByTypeFactory fetchFilterListByTypeFactory = FetchFilterListByTypeFactory.INSTANCE;
        Kind fetchFilterListByTypeKind = Kind.Single;
        BeanDefinition fetchFilterListByTypeDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchFilterListByType.class));
        fetchFilterListByTypeDefinition.setDefinition(fetchFilterListByTypeFactory);
        fetchFilterListByTypeDefinition.setKind(fetchFilterListByTypeKind);
        module.declareDefinition(fetchFilterListByTypeDefinition, new Options(false, false));
        // The two schedule fetchers, by month and by date, are separate keys in
        // app.usecase.schedule.
        FetchScheduleDatesByMonthUseCaseFactory fetchScheduleDatesByMonthUseCaseFactory = FetchScheduleDatesByMonthUseCaseFactory.INSTANCE;
        Kind fetchScheduleDatesByMonthUseCaseKind = Kind.Single;
        BeanDefinition fetchScheduleDatesByMonthUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchScheduleDatesByMonthUseCase.class));
        fetchScheduleDatesByMonthUseCaseDefinition.setDefinition(fetchScheduleDatesByMonthUseCaseFactory);
        fetchScheduleDatesByMonthUseCaseDefinition.setKind(fetchScheduleDatesByMonthUseCaseKind);
        module.declareDefinition(fetchScheduleDatesByMonthUseCaseDefinition, new Options(false, false));
        FetchSchedulesByDateUseCaseFactory fetchSchedulesByDateUseCaseFactory = FetchSchedulesByDateUseCaseFactory.INSTANCE;
        Kind fetchSchedulesByDateUseCaseKind = Kind.Single;
        BeanDefinition fetchSchedulesByDateUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchSchedulesByDateUseCase.class));
        fetchSchedulesByDateUseCaseDefinition.setDefinition(fetchSchedulesByDateUseCaseFactory);
        fetchSchedulesByDateUseCaseDefinition.setKind(fetchSchedulesByDateUseCaseKind);
        module.declareDefinition(fetchSchedulesByDateUseCaseDefinition, new Options(false, false));
        SaveLocalFileUseCaseFactory saveLocalFileUseCaseFactory = SaveLocalFileUseCaseFactory.INSTANCE;
        Kind saveLocalFileUseCaseKind = Kind.Single;
        // SaveLocalFileUseCase and GetLocalFileUseCase are both needed by VendorFilesViewModelFactory.
        BeanDefinition saveLocalFileUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaveLocalFileUseCase.class));
        saveLocalFileUseCaseDefinition.setDefinition(saveLocalFileUseCaseFactory);
        saveLocalFileUseCaseDefinition.setKind(saveLocalFileUseCaseKind);
        module.declareDefinition(saveLocalFileUseCaseDefinition, new Options(false, false));
        // Declared last; like every other entry it is still built only on first request, after the
        // whole module is loaded.
        GetLocalFileUseCaseFactory getLocalFileUseCaseFactory = GetLocalFileUseCaseFactory.INSTANCE;
        Kind getLocalFileUseCaseKind = Kind.Single;
        BeanDefinition getLocalFileUseCaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetLocalFileUseCase.class));
        getLocalFileUseCaseDefinition.setDefinition(getLocalFileUseCaseFactory);
        getLocalFileUseCaseDefinition.setKind(getLocalFileUseCaseKind);
        module.declareDefinition(getLocalFileUseCaseDefinition, new Options(false, false));
        // Assigned only after the last declaration, so the field never refers to a partly filled
        // module.
        appModule = module;
    }
}
