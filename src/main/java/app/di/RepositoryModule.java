/*
 * Builds, once in a static initializer, the Koin module that maps seven types to factory
 * functions: LoginRepository, DashboardRepository, ReportRepository, ProductRepository,
 * ScheduleRepository, EventRepository and AppDataSource. Each registration repeats the same steps:
 * it takes the factory's INSTANCE, wraps the target class in a BeanDefinition, attaches the
 * factory and Kind.Single, and declares the definition. The finished module is published through
 * the public static field, and the class holds no other state.
 */
package app.di;

import app.dal.repositories.AppDataSource;
import app.dal.repositories.DashboardRepository;
import app.dal.repositories.EventRepository;
import app.dal.repositories.LoginRepository;
import app.dal.repositories.ProductRepository;
import app.dal.repositories.ReportRepository;
import app.dal.repositories.ScheduleRepository;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/* Module that registers the repositories as singletons. */
public final class RepositoryModule {
    /**
     * This field is assigned only at the end of the static block, after all seven declarations, so
     * class loading either yields the complete module or fails before the field is set.
     */
    public static final Module repositoryModule;

    static {
        // Both module flags are false, so these definitions are neither created eagerly at start
        // nor allowed to override others.
        Module module = new Module(false, false);
        LoginRepositoryFactory loginFactory = LoginRepositoryFactory.INSTANCE;
        Kind loginKind = Kind.Single;
        // The leading nulls leave the definition unqualified, so lookups such as scope.get(type,
        // null, null) in the factories match it by its primary type alone.
        BeanDefinition loginDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginRepository.class));
        // The factory is a stateless singleton, and the container invokes it the first time a
        // LoginRepository is needed.
        loginDefinition.definition = loginFactory;
        // setKind applies the kind, and Options carries the two flags.
        loginDefinition.setKind(loginKind);
        // Single kind makes the container keep the first LoginRepository it builds and return it
        // for later lookups, such as the one in LogoutUseCaseFactory.
        module.declareDefinition(loginDefinition, new Options(false, false));
        DashboardRepositoryFactory dashboardFactory = DashboardRepositoryFactory.INSTANCE;
        Kind dashboardKind = Kind.Single;
        BeanDefinition dashboardDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DashboardRepository.class));
        dashboardDefinition.definition = dashboardFactory;
        dashboardDefinition.setKind(dashboardKind);
        module.declareDefinition(dashboardDefinition, new Options(false, false));
        // The ReportRepository built here becomes the one instance shared by the report use-case
        // factories in this package.
        ReportRepositoryFactory reportFactory = ReportRepositoryFactory.INSTANCE;
        Kind reportKind = Kind.Single;
        BeanDefinition reportDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportRepository.class));
        reportDefinition.definition = reportFactory;
        reportDefinition.setKind(reportKind);
        module.declareDefinition(reportDefinition, new Options(false, false));
        // ProductRepository is resolved by UpdateProductUseCaseFactory, so every product update
        // goes through this single repository.
        ProductRepositoryFactory productFactory = ProductRepositoryFactory.INSTANCE;
        Kind productKind = Kind.Single;
        BeanDefinition productDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ProductRepository.class));
        productDefinition.definition = productFactory;
        productDefinition.setKind(productKind);
        module.declareDefinition(productDefinition, new Options(false, false));
        // ScheduleStatusChangeUseCaseFactory resolves this ScheduleRepository.
        ScheduleRepositoryFactory scheduleFactory = ScheduleRepositoryFactory.INSTANCE;
        Kind scheduleKind = Kind.Single;
        BeanDefinition scheduleDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ScheduleRepository.class));
        scheduleDefinition.definition = scheduleFactory;
        scheduleDefinition.setKind(scheduleKind);
        module.declareDefinition(scheduleDefinition, new Options(false, false));
        EventRepositoryFactory eventFactory = EventRepositoryFactory.INSTANCE;
        Kind eventKind = Kind.Single;
        BeanDefinition eventDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(EventRepository.class));
        eventDefinition.definition = eventFactory;
        eventDefinition.setKind(eventKind);
        module.declareDefinition(eventDefinition, new Options(false, false));
        // AppDataSource is registered alongside the repositories, and SaveLocalFileUseCaseFactory
        // resolves it.
        AppDataSourceFactory dataSourceFactory = AppDataSourceFactory.INSTANCE;
        Kind dataSourceKind = Kind.Single;
        BeanDefinition dataSourceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppDataSource.class));
        dataSourceDefinition.definition = dataSourceFactory;
        dataSourceDefinition.setKind(dataSourceKind);
        module.declareDefinition(dataSourceDefinition, new Options(false, false));
        repositoryModule = module;
    }
}
