package app.di;

import app.capture.CaptureState;
import app.login.LoginViewModel;
import app.main.MainViewModel;
import app.calendar.events.EventViewModel;
import app.demo.report.adapter.DemoReportViewModel;
import app.demo.schedules.DemoScheduleViewModel;
import app.product.ProductListViewModel;
import app.report.ReportViewModel;
import app.status.VendorFilesViewModel;
import com.support.inject.dsl.Strings;
import com.toolkit.core.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;

/**
 * screen view models, each declared as a factory
 */
public final class ServiceModule {
    /**
     * Built once when the class is initialised and never reassigned after that.
     */
    public static final Module module;

    static {
        // Every definition below is added to this module before it is published through the static
        // field.
        Module module$$s = new Module(false, false);

        // Each block follows the same steps: take the factory, build a definition keyed by the
        // screen class, attach the factory, declare it, then mark it as a view model.
        MainPresenterFactory mainViewModelFactory = MainPresenterFactory.INSTANCE;
        // Factory kind means each lookup runs the factory again, so screens never share an
        // instance.
        Kind kindFactoryMainViewModel = Kind.Factory;
        // The class given here is the lookup key, and it is the key that must match what callers
        // request, not the factory's name.
        BeanDefinition defFactoryMainViewModel = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class));
        defFactoryMainViewModel.definition = mainViewModelFactory;
        // The same options call is used for every screen definition, so all eight are registered
        // the same way.
        module$$s.declareDefinition(defFactoryMainViewModel, Strings.createOptionsWithMask(defFactoryMainViewModel, kindFactoryMainViewModel, false, false, 1));
        // This runs after the declaration, on the definition that has already been added.
        AppUtils.markAsViewModel(defFactoryMainViewModel);

        PageUseCaseFactory get$p$usecaseFactory = PageUseCaseFactory.INSTANCE;
        Kind kindFactoryusecase = Kind.Factory;
        BeanDefinition defFactoryusecase = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
        defFactoryusecase.definition = get$p$usecaseFactory;
        module$$s.declareDefinition(defFactoryusecase, Strings.createOptionsWithMask(defFactoryusecase, kindFactoryusecase, false, false, 1));
        AppUtils.markAsViewModel(defFactoryusecase);

        UseCaseBundleFactory get$s$usecaseFactory = UseCaseBundleFactory.INSTANCE;
        Kind kindFactoryusecase2 = Kind.Factory;
        BeanDefinition defFactoryusecase2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DemoReportViewModel.class));
        defFactoryusecase2.definition = get$s$usecaseFactory;
        module$$s.declareDefinition(defFactoryusecase2, Strings.createOptionsWithMask(defFactoryusecase2, kindFactoryusecase2, false, false, 1));
        AppUtils.markAsViewModel(defFactoryusecase2);

        ViewModelBundleFactory get$t$usecaseFactory = ViewModelBundleFactory.INSTANCE;
        Kind kindFactoryusecase3 = Kind.Factory;
        BeanDefinition defFactoryusecase3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportViewModel.class));
        defFactoryusecase3.definition = get$t$usecaseFactory;
        module$$s.declareDefinition(defFactoryusecase3, Strings.createOptionsWithMask(defFactoryusecase3, kindFactoryusecase3, false, false, 1));
        AppUtils.markAsViewModel(defFactoryusecase3);
        ShareLinkFactory get$u$usecaseFactory = ShareLinkFactory.INSTANCE;
        Kind kindFactoryusecase4 = Kind.Factory;
        BeanDefinition defFactoryusecase4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ProductListViewModel.class));
        defFactoryusecase4.definition = get$u$usecaseFactory;
        module$$s.declareDefinition(defFactoryusecase4, Strings.createOptionsWithMask(defFactoryusecase4, kindFactoryusecase4, false, false, 1));
        AppUtils.markAsViewModel(defFactoryusecase4);
        PairFactory get$v$usecaseFactory = PairFactory.INSTANCE;
        Kind kindFactoryusecase5 = Kind.Factory;
        BeanDefinition defFactoryusecase5 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DemoScheduleViewModel.class));
        defFactoryusecase5.definition = get$v$usecaseFactory;
        module$$s.declareDefinition(defFactoryusecase5, Strings.createOptionsWithMask(defFactoryusecase5, kindFactoryusecase5, false, false, 1));
        AppUtils.markAsViewModel(defFactoryusecase5);
        ComponentFactory get$w$usecaseFactory = ComponentFactory.INSTANCE;
        Kind kindFactoryusecase6 = Kind.Factory;
        BeanDefinition defFactoryusecase6 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(EventViewModel.class));
        defFactoryusecase6.definition = get$w$usecaseFactory;
        module$$s.declareDefinition(defFactoryusecase6, Strings.createOptionsWithMask(defFactoryusecase6, kindFactoryusecase6, false, false, 1));
        AppUtils.markAsViewModel(defFactoryusecase6);
        ServiceFactory get$x$usecaseFactory = ServiceFactory.INSTANCE;
        Kind kindFactoryusecase7 = Kind.Factory;
        BeanDefinition defFactoryusecase7 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(VendorFilesViewModel.class));
        defFactoryusecase7.definition = get$x$usecaseFactory;
        module$$s.declareDefinition(defFactoryusecase7, Strings.createOptionsWithMask(defFactoryusecase7, kindFactoryusecase7, false, false, 1));
        AppUtils.markAsViewModel(defFactoryusecase7);
        // Registered like the others as a view model factory, so each request gets a new instance.
        DefaultFactory get$cameraUseCaseFactory = DefaultFactory.INSTANCE;
        Kind kindFactorymapUseCase = Kind.Factory;
        BeanDefinition defFactorymapUseCase = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CaptureState.class));
        defFactorymapUseCase.definition = get$cameraUseCaseFactory;
        module$$s.declareDefinition(defFactorymapUseCase, Strings.createOptionsWithMask(defFactorymapUseCase, kindFactorymapUseCase, false, false, 1));
        AppUtils.markAsViewModel(defFactorymapUseCase);

        // Unit has no effect here. The block only assigns the field.
        Unit unit = Unit.INSTANCE;
        module = module$$s;
    }
}
