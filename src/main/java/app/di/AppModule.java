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
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;

// @formatter:off
public final class AppModule {
    /**
     * Built once when the class is first loaded, so every lookup sees the same definitions.
     */
    public static final Module appModule;

    /**
     * Holds no state; only the static module is used.
     */
    public AppModule() {
    }

    // Every use case is declared as a singleton definition in the module.
    static {
        // Both flags are false, so definitions are neither created eagerly at start nor allowed to
        // override one another.
        Module module = new Module(false, false);
        // Each block pairs a factory singleton with the class it registers. The class passed to
        // the definition is the lookup key, so the factory must return an instance of that type or
        // callers' casts fail.
        LocalDataSourceProvider factory1 = LocalDataSourceProvider.INSTANCE;
        // Single means the container builds the instance on first request and hands the same
        // object to every later request.
        Kind kind1 = Kind.Single;
        BeanDefinition definition1 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CheckForceUpdate.class));
        definition1.setDefinition(factory1);
        // The two false arguments are passed as they stand for every definition here; keep them
        // matching when adding a block.
        definition1.setKind(kind1);
        module.declareDefinition(definition1, new Options(false, false));
        SyncWorkerFactory factory2 = SyncWorkerFactory.INSTANCE;
        Kind kind2 = Kind.Single;
        // LogoutUseCase is keyed here, so any consumer asking for it gets whatever
        // SyncWorkerFactory returns.
        BeanDefinition definition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LogoutUseCase.class));
        definition2.setDefinition(factory2);
        definition2.setKind(kind2);
        module.declareDefinition(definition2, new Options(false, false));
        SyncUseCaseFactory factory3 = SyncUseCaseFactory.INSTANCE;
        Kind kind3 = Kind.Single;
        BeanDefinition definition3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginUseCase.class));
        definition3.setDefinition(factory3);
        definition3.setKind(kind3);
        module.declareDefinition(definition3, new Options(false, false));
        ViewModelFactory factory4 = ViewModelFactory.INSTANCE;
        Kind kind4 = Kind.Single;
        BeanDefinition definition4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchDashboardNotificationsUseCase.class));
        definition4.setDefinition(factory4);
        definition4.setKind(kind4);
        module.declareDefinition(definition4, new Options(false, false));
        DefaultStateFactory factory5 = DefaultStateFactory.INSTANCE;
        Kind kind5 = Kind.Single;
        BeanDefinition definition5 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoadFragmentById.class));
        definition5.setDefinition(factory5);
        definition5.setKind(kind5);
        module.declareDefinition(definition5, new Options(false, false));
        ContextStorageFactory factory6 = ContextStorageFactory.INSTANCE;
        Kind kind6 = Kind.Single;
        BeanDefinition definition6 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchDemoReportsUseCase.class));
        definition6.setDefinition(factory6);
        definition6.setKind(kind6);
        module.declareDefinition(definition6, new Options(false, false));
        StorageReaderFactory factory7 = StorageReaderFactory.INSTANCE;
        Kind kind7 = Kind.Single;
        BeanDefinition definition7 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportStatusChangeUseCase.class));
        definition7.setDefinition(factory7);
        definition7.setKind(kind7);
        module.declareDefinition(definition7, new Options(false, false));
        ConfigStoreFactory factory8 = ConfigStoreFactory.INSTANCE;
        Kind kind8 = Kind.Single;
        // DemoListUseCase is resolved by PairFactory, so this definition must stay registered for
        // that view model to build.
        BeanDefinition definition8 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DemoListUseCase.class));
        definition8.setDefinition(factory8);
        definition8.setKind(kind8);
        module.declareDefinition(definition8, new Options(false, false));
        TextStoreFactory factory9 = TextStoreFactory.INSTANCE;
        Kind kind9 = Kind.Single;
        // GetDemoUseCase is resolved by ReportSourceFactory; removing it breaks that view model at
        // lookup time.
        BeanDefinition definition9 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetDemoUseCase.class));
        definition9.setDefinition(factory9);
        definition9.setKind(kind9);
        module.declareDefinition(definition9, new Options(false, false));
        PageLoaderFactory factory10 = PageLoaderFactory.INSTANCE;
        Kind kind10 = Kind.Single;
        BeanDefinition definition10 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchVendorFilesUseCase.class));
        definition10.setDefinition(factory10);
        definition10.setKind(kind10);
        module.declareDefinition(definition10, new Options(false, false));
        StorageWriterFactory factory11 = StorageWriterFactory.INSTANCE;
        Kind kind11 = Kind.Single;
        BeanDefinition definition11 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchDemoReportUseCase.class));
        definition11.setDefinition(factory11);
        definition11.setKind(kind11);
        module.declareDefinition(definition11, new Options(false, false));
        ThumbnailCacheFactory factory12 = ThumbnailCacheFactory.INSTANCE;
        Kind kind12 = Kind.Single;
        BeanDefinition definition12 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CheckInUseCase.class));
        definition12.setDefinition(factory12);
        definition12.setKind(kind12);
        module.declareDefinition(definition12, new Options(false, false));
        FileSourceFactory factory13 = FileSourceFactory.INSTANCE;
        Kind kind13 = Kind.Single;
        BeanDefinition definition13 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ScheduleStatusChangeUseCase.class));
        definition13.setDefinition(factory13);
        definition13.setKind(kind13);
        module.declareDefinition(definition13, new Options(false, false));
        StorageCleanerFactory factory14 = StorageCleanerFactory.INSTANCE;
        Kind kind14 = Kind.Single;
        BeanDefinition definition14 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SubmitFinalReportUseCase.class));
        definition14.setDefinition(factory14);
        definition14.setKind(kind14);
        module.declareDefinition(definition14, new Options(false, false));
        ComponentFactory factory15 = ComponentFactory.INSTANCE;
        Kind kind15 = Kind.Single;
        BeanDefinition definition15 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchAllDemoFilesUseCase.class));
        definition15.setDefinition(factory15);
        definition15.setKind(kind15);
        module.declareDefinition(definition15, new Options(false, false));
        LoaderFactory factory16 = LoaderFactory.INSTANCE;
        Kind kind16 = Kind.Single;
        BeanDefinition definition16 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UploadFilesUseCase.class));
        definition16.setDefinition(factory16);
        definition16.setKind(kind16);
        module.declareDefinition(definition16, new Options(false, false));
        RepositoryFactory factory17 = RepositoryFactory.INSTANCE;
        Kind kind17 = Kind.Single;
        // DownloadFile is built from a ReportRepository and a SaveFileUseCase. Both must be
        // resolvable from the same container or creation fails on first request.
        BeanDefinition definition17 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DownloadFile.class));
        definition17.setDefinition(factory17);
        definition17.setKind(kind17);
        module.declareDefinition(definition17, new Options(false, false));
        ModelFactory factory18 = ModelFactory.INSTANCE;
        Kind kind18 = Kind.Single;
        // SaveFileUseCase is a dependency of DownloadFile and must stay declared alongside it.
        BeanDefinition definition18 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaveFileUseCase.class));
        definition18.setDefinition(factory18);
        definition18.setKind(kind18);
        module.declareDefinition(definition18, new Options(false, false));
        RemoteDataSourceProvider factory19 = RemoteDataSourceProvider.INSTANCE;
        Kind kind19 = Kind.Single;
        BeanDefinition definition19 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DeleteDemoFileUseCase.class));
        definition19.setDefinition(factory19);
        definition19.setKind(kind19);
        module.declareDefinition(definition19, new Options(false, false));
        LocationRepositoryProvider factory20 = LocationRepositoryProvider.INSTANCE;
        Kind kind20 = Kind.Single;
        BeanDefinition definition20 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchFeedbackListUseCase.class));
        definition20.setDefinition(factory20);
        definition20.setKind(kind20);
        module.declareDefinition(definition20, new Options(false, false));
        LocationDataSourceProvider factory21 = LocationDataSourceProvider.INSTANCE;
        Kind kind21 = Kind.Single;
        BeanDefinition definition21 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AddUpdateFeedback.class));
        definition21.setDefinition(factory21);
        definition21.setKind(kind21);
        module.declareDefinition(definition21, new Options(false, false));
        GeofenceRepositoryProvider factory22 = GeofenceRepositoryProvider.INSTANCE;
        Kind kind22 = Kind.Single;
        BeanDefinition definition22 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DeleteFeedbackUseCase.class));
        definition22.setDefinition(factory22);
        definition22.setKind(kind22);
        module.declareDefinition(definition22, new Options(false, false));
        SettingsRepositoryProvider factory23 = SettingsRepositoryProvider.INSTANCE;
        Kind kind23 = Kind.Single;
        BeanDefinition definition23 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UpdateReportUseCase.class));
        definition23.setDefinition(factory23);
        definition23.setKind(kind23);
        module.declareDefinition(definition23, new Options(false, false));
        ReportRepositoryProvider factory24 = ReportRepositoryProvider.INSTANCE;
        Kind kind24 = Kind.Single;
        BeanDefinition definition24 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchProductsUseCase.class));
        definition24.setDefinition(factory24);
        definition24.setKind(kind24);
        module.declareDefinition(definition24, new Options(false, false));
        ReportDataSourceProvider factory25 = ReportDataSourceProvider.INSTANCE;
        Kind kind25 = Kind.Single;
        BeanDefinition definition25 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UpdateProductUseCase.class));
        definition25.setDefinition(factory25);
        definition25.setKind(kind25);
        module.declareDefinition(definition25, new Options(false, false));
        TrackRepositoryProvider factory26 = TrackRepositoryProvider.INSTANCE;
        Kind kind26 = Kind.Single;
        BeanDefinition definition26 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchFilterListByType.class));
        definition26.setDefinition(factory26);
        definition26.setKind(kind26);
        module.declareDefinition(definition26, new Options(false, false));
        RemoteSourceFactory factory27 = RemoteSourceFactory.INSTANCE;
        Kind kind27 = Kind.Single;
        // The two schedule lookups below feed the event view model together; dropping either
        // breaks its construction.
        BeanDefinition definition27 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchScheduleDatesByMonthUseCase.class));
        definition27.setDefinition(factory27);
        definition27.setKind(kind27);
        module.declareDefinition(definition27, new Options(false, false));
        RemoteRepositoryFactory factory28 = RemoteRepositoryFactory.INSTANCE;
        Kind kind28 = Kind.Single;
        BeanDefinition definition28 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchSchedulesByDateUseCase.class));
        definition28.setDefinition(factory28);
        definition28.setKind(kind28);
        module.declareDefinition(definition28, new Options(false, false));
        ListMapperFactory factory29 = ListMapperFactory.INSTANCE;
        Kind kind29 = Kind.Single;
        // SaveLocalFileUseCase and GetLocalFileUseCase are both needed by ServiceFactory.
        BeanDefinition definition29 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaveLocalFileUseCase.class));
        definition29.setDefinition(factory29);
        definition29.setKind(kind29);
        module.declareDefinition(definition29, new Options(false, false));
        ItemRepositoryFactory factory30 = ItemRepositoryFactory.INSTANCE;
        Kind kind30 = Kind.Single;
        BeanDefinition definition30 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetLocalFileUseCase.class));
        definition30.setDefinition(factory30);
        definition30.setKind(kind30);
        module.declareDefinition(definition30, new Options(false, false));
        // Holds the unit result of the declaration block and is otherwise unused.
        Unit unit = Unit.INSTANCE;
        // Assigned last, so the module is never published half-filled.
        appModule = module;
    }
}
