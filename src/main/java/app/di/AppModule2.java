package app.di;

import app.common.util.helpers.Strings;
import app.dal.repositories.AppDataSource;
import app.dal.repositories.DashboardRepository;
import app.dal.repositories.EventRepository;
import app.dal.repositories.LoginRepository;
import app.dal.repositories.ProductRepository;
import app.dal.repositories.ReportRepository;
import app.dal.repositories.ScheduleRepository;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;

/* Module that registers the repositories as singletons. */
public final class AppModule2 {
    /**
     * Built once when the class is loaded; holds seven singleton definitions.
     */
    public static final Module appModule;

    static {
        // The two false flags are passed unchanged to the Module constructor.
        Module module = new Module(false, false);
        // Every block follows the same pattern: take the factory, choose Kind.Single, make an
        // unnamed definition keyed by the class, attach the factory, then declare it.
        ConfigStoreFactory2 loginFactory = ConfigStoreFactory2.INSTANCE;
        Kind loginKind = Kind.Single;
        // The nulls leave the definition without a qualifier or scope, so each type may be
        // declared only once here.
        BeanDefinition loginDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginRepository.class));
        // The factory has to be attached before declareDefinition registers the definition.
        loginDefinition.definition = loginFactory;
        // Strings.definitionOptions applies the kind and the two flags to the definition.
        module.declareDefinition(loginDefinition, Strings.definitionOptions(loginDefinition, loginKind, false, false));
        LocalStoreFactory dashboardFactory = LocalStoreFactory.INSTANCE;
        Kind dashboardKind = Kind.Single;
        BeanDefinition dashboardDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DashboardRepository.class));
        dashboardDefinition.definition = dashboardFactory;
        module.declareDefinition(dashboardDefinition, Strings.definitionOptions(dashboardDefinition, dashboardKind, false, false));
        SessionStoreFactory reportFactory = SessionStoreFactory.INSTANCE;
        Kind reportKind = Kind.Single;
        BeanDefinition reportDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportRepository.class));
        reportDefinition.definition = reportFactory;
        module.declareDefinition(reportDefinition, Strings.definitionOptions(reportDefinition, reportKind, false, false));
        UserStoreFactory productFactory = UserStoreFactory.INSTANCE;
        Kind productKind = Kind.Single;
        BeanDefinition productDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ProductRepository.class));
        productDefinition.definition = productFactory;
        module.declareDefinition(productDefinition, Strings.definitionOptions(productDefinition, productKind, false, false));
        TokenStoreFactory scheduleFactory = TokenStoreFactory.INSTANCE;
        Kind scheduleKind = Kind.Single;
        BeanDefinition scheduleDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ScheduleRepository.class));
        scheduleDefinition.definition = scheduleFactory;
        module.declareDefinition(scheduleDefinition, Strings.definitionOptions(scheduleDefinition, scheduleKind, false, false));
        AuthStoreFactory eventFactory = AuthStoreFactory.INSTANCE;
        Kind eventKind = Kind.Single;
        BeanDefinition eventDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(EventRepository.class));
        eventDefinition.definition = eventFactory;
        module.declareDefinition(eventDefinition, Strings.definitionOptions(eventDefinition, eventKind, false, false));
        // AppDataSource needs an AppDao that none of these definitions provides.
        ItemStoreFactory dataSourceFactory = ItemStoreFactory.INSTANCE;
        Kind dataSourceKind = Kind.Single;
        BeanDefinition dataSourceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppDataSource.class));
        dataSourceDefinition.definition = dataSourceFactory;
        module.declareDefinition(dataSourceDefinition, Strings.definitionOptions(dataSourceDefinition, dataSourceKind, false, false));
        // Unit is kept to match the Kotlin module block, which returns Unit.
        Unit unit = Unit.INSTANCE;
        appModule = module;
    }
}
