package app.di;

import app.capture.CaptureState;
import app.login.LoginViewModel;
import app.main.MainViewModel;
import app.calendar.events.EventViewModel;
import app.demo.report.adapter.DemoReportViewModel;
import app.demo.schedules.DemoScheduleViewModel;
import app.report.ReportViewModel;
import app.status.VendorFilesViewModel;
import app.views.product.ProductViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

/**
 * screen view models, each declared as a factory
 */
public final class ViewModelModule {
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
        LoginViewModelFactory mainViewModelFactory = LoginViewModelFactory.INSTANCE;
        // Factory kind means each lookup runs the factory again, so screens never share an
        // instance.
        Kind kindFactoryMainViewModel = Kind.Factory;
        // The class given here is the lookup key, and it is the key that must match what callers
        // request, not the factory's name.
        BeanDefinition defFactoryMainViewModel = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class));
        defFactoryMainViewModel.definition = mainViewModelFactory;
        // The same options call is used for every screen definition, so all eight are registered
        // the same way.
        defFactoryMainViewModel.setKind(kindFactoryMainViewModel);
        module$$s.declareDefinition(defFactoryMainViewModel, new Options(false, false));
        // This runs after the declaration, on the definition that has already been added.
        ModuleExtKt.setIsViewModel(defFactoryMainViewModel);

        MainViewModelFactory get$p$usecaseFactory = MainViewModelFactory.INSTANCE;
        Kind kindFactoryusecase = Kind.Factory;
        BeanDefinition defFactoryusecase = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
        defFactoryusecase.definition = get$p$usecaseFactory;
        defFactoryusecase.setKind(kindFactoryusecase);
        module$$s.declareDefinition(defFactoryusecase, new Options(false, false));
        ModuleExtKt.setIsViewModel(defFactoryusecase);

        DemoReportViewModelFactory get$s$usecaseFactory = DemoReportViewModelFactory.INSTANCE;
        Kind kindFactoryusecase2 = Kind.Factory;
        BeanDefinition defFactoryusecase2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DemoReportViewModel.class));
        defFactoryusecase2.definition = get$s$usecaseFactory;
        defFactoryusecase2.setKind(kindFactoryusecase2);
        module$$s.declareDefinition(defFactoryusecase2, new Options(false, false));
        ModuleExtKt.setIsViewModel(defFactoryusecase2);

        ReportViewModelFactory get$t$usecaseFactory = ReportViewModelFactory.INSTANCE;
        Kind kindFactoryusecase3 = Kind.Factory;
        BeanDefinition defFactoryusecase3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportViewModel.class));
        defFactoryusecase3.definition = get$t$usecaseFactory;
        defFactoryusecase3.setKind(kindFactoryusecase3);
        module$$s.declareDefinition(defFactoryusecase3, new Options(false, false));
        ModuleExtKt.setIsViewModel(defFactoryusecase3);
        ProductViewModelFactory get$u$usecaseFactory = ProductViewModelFactory.INSTANCE;
        Kind kindFactoryusecase4 = Kind.Factory;
        BeanDefinition defFactoryusecase4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ProductViewModel.class));
        defFactoryusecase4.definition = get$u$usecaseFactory;
        defFactoryusecase4.setKind(kindFactoryusecase4);
        module$$s.declareDefinition(defFactoryusecase4, new Options(false, false));
        ModuleExtKt.setIsViewModel(defFactoryusecase4);
        DemoScheduleViewModelFactory get$v$usecaseFactory = DemoScheduleViewModelFactory.INSTANCE;
        Kind kindFactoryusecase5 = Kind.Factory;
        BeanDefinition defFactoryusecase5 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DemoScheduleViewModel.class));
        defFactoryusecase5.definition = get$v$usecaseFactory;
        defFactoryusecase5.setKind(kindFactoryusecase5);
        module$$s.declareDefinition(defFactoryusecase5, new Options(false, false));
        ModuleExtKt.setIsViewModel(defFactoryusecase5);
        EventViewModelFactory get$w$usecaseFactory = EventViewModelFactory.INSTANCE;
        Kind kindFactoryusecase6 = Kind.Factory;
        BeanDefinition defFactoryusecase6 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(EventViewModel.class));
        defFactoryusecase6.definition = get$w$usecaseFactory;
        defFactoryusecase6.setKind(kindFactoryusecase6);
        module$$s.declareDefinition(defFactoryusecase6, new Options(false, false));
        ModuleExtKt.setIsViewModel(defFactoryusecase6);
        VendorFilesViewModelFactory get$x$usecaseFactory = VendorFilesViewModelFactory.INSTANCE;
        Kind kindFactoryusecase7 = Kind.Factory;
        BeanDefinition defFactoryusecase7 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(VendorFilesViewModel.class));
        defFactoryusecase7.definition = get$x$usecaseFactory;
        defFactoryusecase7.setKind(kindFactoryusecase7);
        module$$s.declareDefinition(defFactoryusecase7, new Options(false, false));
        ModuleExtKt.setIsViewModel(defFactoryusecase7);
        // Registered like the others as a view model factory, so each request gets a new instance.
        CaptureStateFactory get$cameraUseCaseFactory = CaptureStateFactory.INSTANCE;
        Kind kindFactorymapUseCase = Kind.Factory;
        BeanDefinition defFactorymapUseCase = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CaptureState.class));
        defFactorymapUseCase.definition = get$cameraUseCaseFactory;
        defFactorymapUseCase.setKind(kindFactorymapUseCase);
        module$$s.declareDefinition(defFactorymapUseCase, new Options(false, false));
        ModuleExtKt.setIsViewModel(defFactorymapUseCase);

        // Unit has no effect here. The block only assigns the field.
        Unit unit = Unit.INSTANCE;
        module = module$$s;
    }
}
