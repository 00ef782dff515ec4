package app.di;

import app.usecase.CheckForceUpdate;
import app.usecase.FetchByIdUseCase;
import app.usecase.FetchFeedbackUseCase;
import app.usecase.FetchFilterListByType;
import app.usecase.checkin.CheckInUseCase;
import app.domain.usecase.DemoListUseCase;
import app.domain.usecase.GetDemoUseCase;
import app.domain.usecase.ScheduleStatusChangeUseCase;
import app.usecase.feedback.AddUpdateFeedback;
import app.usecase.feedback.FetchFeedbackDetailUseCase;
import app.usecase.feedback.FetchFeedbackSummaryUseCase;
import app.usecase.file.DownloadFile;
import app.usecase.file.FetchFileListUseCase;
import app.usecase.file.FetchFileUrlUseCase;
import app.usecase.file.FetchVendorFilesUseCase;
import app.usecase.file.GetLocalFileUseCase;
import app.usecase.file.SaveFileUseCase;
import app.usecase.file.SaveLocalFileUseCase;
import app.usecase.file.UploadFilesUseCase;
import app.products.FetchProductsUseCase;
import app.products.UpdateProductUseCase;
import app.report2.ReportFetchUseCase;
import app.report2.ReportIdUseCase;
import app.report2.ReportStatusChangeUseCase;
import app.report2.ReportSyncUseCase;
import app.report2.UpdateReportUseCase;
import app.usecase.schedule.FetchScheduleDatesByMonthUseCase;
import app.usecase.schedule.FetchSchedulesByDateUseCase;
import app.session.LoginUseCase;
import app.session.LogoutUseCase;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import support.outline.Strings;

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
        module.declareDefinition(definition1, Strings.definitionOptions(definition1, kind1, false, false));
        SyncWorkerFactory factory2 = SyncWorkerFactory.INSTANCE;
        Kind kind2 = Kind.Single;
        // LogoutUseCase is keyed here, so any consumer asking for it gets whatever
        // SyncWorkerFactory returns.
        BeanDefinition definition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LogoutUseCase.class));
        definition2.setDefinition(factory2);
        module.declareDefinition(definition2, Strings.definitionOptions(definition2, kind2, false, false));
        SyncUseCaseFactory factory3 = SyncUseCaseFactory.INSTANCE;
        Kind kind3 = Kind.Single;
        BeanDefinition definition3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginUseCase.class));
        definition3.setDefinition(factory3);
        module.declareDefinition(definition3, Strings.definitionOptions(definition3, kind3, false, false));
        ViewModelFactory factory4 = ViewModelFactory.INSTANCE;
        Kind kind4 = Kind.Single;
        BeanDefinition definition4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchFeedbackUseCase.class));
        definition4.setDefinition(factory4);
        module.declareDefinition(definition4, Strings.definitionOptions(definition4, kind4, false, false));
        DefaultStateFactory factory5 = DefaultStateFactory.INSTANCE;
        Kind kind5 = Kind.Single;
        BeanDefinition definition5 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchByIdUseCase.class));
        definition5.setDefinition(factory5);
        module.declareDefinition(definition5, Strings.definitionOptions(definition5, kind5, false, false));
        ContextStorageFactory factory6 = ContextStorageFactory.INSTANCE;
        Kind kind6 = Kind.Single;
        BeanDefinition definition6 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportSyncUseCase.class));
        definition6.setDefinition(factory6);
        module.declareDefinition(definition6, Strings.definitionOptions(definition6, kind6, false, false));
        StorageReaderFactory factory7 = StorageReaderFactory.INSTANCE;
        Kind kind7 = Kind.Single;
        BeanDefinition definition7 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportStatusChangeUseCase.class));
        definition7.setDefinition(factory7);
        module.declareDefinition(definition7, Strings.definitionOptions(definition7, kind7, false, false));
        DemoListFactory factory8 = DemoListFactory.INSTANCE;
        Kind kind8 = Kind.Single;
        // DemoListUseCase is resolved by PairFactory, so this definition must stay registered for
        // that view model to build.
        BeanDefinition definition8 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DemoListUseCase.class));
        definition8.setDefinition(factory8);
        module.declareDefinition(definition8, Strings.definitionOptions(definition8, kind8, false, false));
        TextStoreFactory factory9 = TextStoreFactory.INSTANCE;
        Kind kind9 = Kind.Single;
        // GetDemoUseCase is resolved by ReportSourceFactory; removing it breaks that view model at
        // lookup time.
        BeanDefinition definition9 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetDemoUseCase.class));
        definition9.setDefinition(factory9);
        module.declareDefinition(definition9, Strings.definitionOptions(definition9, kind9, false, false));
        PageLoaderFactory factory10 = PageLoaderFactory.INSTANCE;
        Kind kind10 = Kind.Single;
        BeanDefinition definition10 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchVendorFilesUseCase.class));
        definition10.setDefinition(factory10);
        module.declareDefinition(definition10, Strings.definitionOptions(definition10, kind10, false, false));
        StorageWriterFactory factory11 = StorageWriterFactory.INSTANCE;
        Kind kind11 = Kind.Single;
        BeanDefinition definition11 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportIdUseCase.class));
        definition11.setDefinition(factory11);
        module.declareDefinition(definition11, Strings.definitionOptions(definition11, kind11, false, false));
        CheckInUseCaseFactory factory12 = CheckInUseCaseFactory.INSTANCE;
        Kind kind12 = Kind.Single;
        BeanDefinition definition12 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CheckInUseCase.class));
        definition12.setDefinition(factory12);
        module.declareDefinition(definition12, Strings.definitionOptions(definition12, kind12, false, false));
        ScheduleUseCaseFactory factory13 = ScheduleUseCaseFactory.INSTANCE;
        Kind kind13 = Kind.Single;
        BeanDefinition definition13 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ScheduleStatusChangeUseCase.class));
        definition13.setDefinition(factory13);
        module.declareDefinition(definition13, Strings.definitionOptions(definition13, kind13, false, false));
        StorageCleanerFactory factory14 = StorageCleanerFactory.INSTANCE;
        Kind kind14 = Kind.Single;
        BeanDefinition definition14 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportFetchUseCase.class));
        definition14.setDefinition(factory14);
        module.declareDefinition(definition14, Strings.definitionOptions(definition14, kind14, false, false));
        ComponentFactory factory15 = ComponentFactory.INSTANCE;
        Kind kind15 = Kind.Single;
        BeanDefinition definition15 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchFileUrlUseCase.class));
        definition15.setDefinition(factory15);
        module.declareDefinition(definition15, Strings.definitionOptions(definition15, kind15, false, false));
        LoaderFactory factory16 = LoaderFactory.INSTANCE;
        Kind kind16 = Kind.Single;
        BeanDefinition definition16 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UploadFilesUseCase.class));
        definition16.setDefinition(factory16);
        module.declareDefinition(definition16, Strings.definitionOptions(definition16, kind16, false, false));
        RepositoryFactory factory17 = RepositoryFactory.INSTANCE;
        Kind kind17 = Kind.Single;
        // DownloadFile is built from a ReportRepository and a SaveFileUseCase. Both must be
        // resolvable from the same container or creation fails on first request.
        BeanDefinition definition17 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DownloadFile.class));
        definition17.setDefinition(factory17);
        module.declareDefinition(definition17, Strings.definitionOptions(definition17, kind17, false, false));
        ModelFactory factory18 = ModelFactory.INSTANCE;
        Kind kind18 = Kind.Single;
        // SaveFileUseCase is a dependency of DownloadFile and must stay declared alongside it.
        BeanDefinition definition18 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaveFileUseCase.class));
        definition18.setDefinition(factory18);
        module.declareDefinition(definition18, Strings.definitionOptions(definition18, kind18, false, false));
        RemoteDataSourceProvider factory19 = RemoteDataSourceProvider.INSTANCE;
        Kind kind19 = Kind.Single;
        BeanDefinition definition19 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchFileListUseCase.class));
        definition19.setDefinition(factory19);
        module.declareDefinition(definition19, Strings.definitionOptions(definition19, kind19, false, false));
        LocationRepositoryProvider factory20 = LocationRepositoryProvider.INSTANCE;
        Kind kind20 = Kind.Single;
        BeanDefinition definition20 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchFeedbackDetailUseCase.class));
        definition20.setDefinition(factory20);
        module.declareDefinition(definition20, Strings.definitionOptions(definition20, kind20, false, false));
        LocationDataSourceProvider factory21 = LocationDataSourceProvider.INSTANCE;
        Kind kind21 = Kind.Single;
        BeanDefinition definition21 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AddUpdateFeedback.class));
        definition21.setDefinition(factory21);
        module.declareDefinition(definition21, Strings.definitionOptions(definition21, kind21, false, false));
        FeedbackSummaryFactory factory22 = FeedbackSummaryFactory.INSTANCE;
        Kind kind22 = Kind.Single;
        BeanDefinition definition22 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchFeedbackSummaryUseCase.class));
        definition22.setDefinition(factory22);
        module.declareDefinition(definition22, Strings.definitionOptions(definition22, kind22, false, false));
        UpdateReportFactory factory23 = UpdateReportFactory.INSTANCE;
        Kind kind23 = Kind.Single;
        BeanDefinition definition23 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UpdateReportUseCase.class));
        definition23.setDefinition(factory23);
        module.declareDefinition(definition23, Strings.definitionOptions(definition23, kind23, false, false));
        FetchProductsFactory factory24 = FetchProductsFactory.INSTANCE;
        Kind kind24 = Kind.Single;
        BeanDefinition definition24 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchProductsUseCase.class));
        definition24.setDefinition(factory24);
        module.declareDefinition(definition24, Strings.definitionOptions(definition24, kind24, false, false));
        ReportDataSourceProvider factory25 = ReportDataSourceProvider.INSTANCE;
        Kind kind25 = Kind.Single;
        BeanDefinition definition25 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UpdateProductUseCase.class));
        definition25.setDefinition(factory25);
        module.declareDefinition(definition25, Strings.definitionOptions(definition25, kind25, false, false));
        TrackRepositoryProvider factory26 = TrackRepositoryProvider.INSTANCE;
        Kind kind26 = Kind.Single;
        BeanDefinition definition26 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchFilterListByType.class));
        definition26.setDefinition(factory26);
        module.declareDefinition(definition26, Strings.definitionOptions(definition26, kind26, false, false));
        RemoteSourceFactory factory27 = RemoteSourceFactory.INSTANCE;
        Kind kind27 = Kind.Single;
        // The two schedule lookups below feed the event view model together; dropping either
        // breaks its construction.
        BeanDefinition definition27 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchScheduleDatesByMonthUseCase.class));
        definition27.setDefinition(factory27);
        module.declareDefinition(definition27, Strings.definitionOptions(definition27, kind27, false, false));
        RemoteRepositoryFactory factory28 = RemoteRepositoryFactory.INSTANCE;
        Kind kind28 = Kind.Single;
        BeanDefinition definition28 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FetchSchedulesByDateUseCase.class));
        definition28.setDefinition(factory28);
        module.declareDefinition(definition28, Strings.definitionOptions(definition28, kind28, false, false));
        ListMapperFactory factory29 = ListMapperFactory.INSTANCE;
        Kind kind29 = Kind.Single;
        // SaveLocalFileUseCase and GetLocalFileUseCase are both needed by ServiceFactory.
        BeanDefinition definition29 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaveLocalFileUseCase.class));
        definition29.setDefinition(factory29);
        module.declareDefinition(definition29, Strings.definitionOptions(definition29, kind29, false, false));
        ItemRepositoryFactory factory30 = ItemRepositoryFactory.INSTANCE;
        Kind kind30 = Kind.Single;
        BeanDefinition definition30 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetLocalFileUseCase.class));
        definition30.setDefinition(factory30);
        module.declareDefinition(definition30, Strings.definitionOptions(definition30, kind30, false, false));
        // Holds the unit result of the declaration block and is otherwise unused.
        Unit unit = Unit.INSTANCE;
        // Assigned last, so the module is never published half-filled.
        appModule = module;
    }
}
