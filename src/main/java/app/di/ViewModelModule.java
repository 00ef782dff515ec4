/*
 * Builds the Koin module that declares the app's screen view models and the capture screen's state
 * holder, once, during class initialization. For each of the nine classes it takes the shared
 * instance of a matching factory and wraps it in a bean definition keyed by the Kotlin class. It
 * then sets the definition kind, adds the definition to the module and flags it as a view model.
 * The module is published in one static field only after all nine definitions are in place.
 */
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
     * Assigned at the very end of the static initializer, so any reader sees the module with all
     * nine definitions already declared.
     */
    public static final Module viewModelModule;

    static {
        // Both flags are false, so the module neither creates its definitions eagerly at start nor
        // asks to override definitions from other modules.
        Module module = new Module(false, false);

        // Each block below repeats the same five steps. To add a screen, copy a whole block with
        // its own factory and class: the class given to BeanDefinition is the type Koin resolves,
        // and the factory is what it runs to build it.
        LoginViewModelFactory loginViewModelFactory = LoginViewModelFactory.INSTANCE;
        Kind loginViewModelKind = Kind.Factory;
        // The two nulls are the qualifier and the scope name, so this definition is found by its
        // class alone.
        BeanDefinition loginViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class));
        loginViewModelDefinition.definition = loginViewModelFactory;
        // Factory kind makes Koin run the factory again on each request instead of caching one
        // instance.
        loginViewModelDefinition.setKind(loginViewModelKind);
        // Each definition carries the same two false flags: not created at start, no override.
        module.declareDefinition(loginViewModelDefinition, new Options(false, false));
        // Tags the definition as a view model for Koin's Android view-model extensions, which the
        // capture screen uses through getViewModel.
        ModuleExtKt.setIsViewModel(loginViewModelDefinition);

        MainViewModelFactory mainViewModelFactory = MainViewModelFactory.INSTANCE;
        Kind mainViewModelKind = Kind.Factory;
        BeanDefinition mainViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
        mainViewModelDefinition.definition = mainViewModelFactory;
        mainViewModelDefinition.setKind(mainViewModelKind);
        module.declareDefinition(mainViewModelDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(mainViewModelDefinition);

        DemoReportViewModelFactory demoReportViewModelFactory = DemoReportViewModelFactory.INSTANCE;
        Kind demoReportViewModelKind = Kind.Factory;
        BeanDefinition demoReportViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DemoReportViewModel.class));
        demoReportViewModelDefinition.definition = demoReportViewModelFactory;
        demoReportViewModelDefinition.setKind(demoReportViewModelKind);
        module.declareDefinition(demoReportViewModelDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(demoReportViewModelDefinition);

        ReportViewModelFactory reportViewModelFactory = ReportViewModelFactory.INSTANCE;
        Kind reportViewModelKind = Kind.Factory;
        BeanDefinition reportViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportViewModel.class));
        reportViewModelDefinition.definition = reportViewModelFactory;
        reportViewModelDefinition.setKind(reportViewModelKind);
        module.declareDefinition(reportViewModelDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(reportViewModelDefinition);
        ProductViewModelFactory productViewModelFactory = ProductViewModelFactory.INSTANCE;
        Kind productViewModelKind = Kind.Factory;
        BeanDefinition productViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ProductViewModel.class));
        productViewModelDefinition.definition = productViewModelFactory;
        productViewModelDefinition.setKind(productViewModelKind);
        module.declareDefinition(productViewModelDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(productViewModelDefinition);
        DemoScheduleViewModelFactory demoScheduleViewModelFactory = DemoScheduleViewModelFactory.INSTANCE;
        Kind demoScheduleViewModelKind = Kind.Factory;
        BeanDefinition demoScheduleViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DemoScheduleViewModel.class));
        demoScheduleViewModelDefinition.definition = demoScheduleViewModelFactory;
        demoScheduleViewModelDefinition.setKind(demoScheduleViewModelKind);
        module.declareDefinition(demoScheduleViewModelDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(demoScheduleViewModelDefinition);
        EventViewModelFactory eventViewModelFactory = EventViewModelFactory.INSTANCE;
        Kind eventViewModelKind = Kind.Factory;
        BeanDefinition eventViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(EventViewModel.class));
        eventViewModelDefinition.definition = eventViewModelFactory;
        eventViewModelDefinition.setKind(eventViewModelKind);
        module.declareDefinition(eventViewModelDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(eventViewModelDefinition);
        // VendorFilesViewModelFactory resolves three file use cases from the scope, so those must
        // be declared in a loaded module before this view model is requested.
        VendorFilesViewModelFactory vendorFilesViewModelFactory = VendorFilesViewModelFactory.INSTANCE;
        Kind vendorFilesViewModelKind = Kind.Factory;
        BeanDefinition vendorFilesViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(VendorFilesViewModel.class));
        vendorFilesViewModelDefinition.definition = vendorFilesViewModelFactory;
        vendorFilesViewModelDefinition.setKind(vendorFilesViewModelKind);
        module.declareDefinition(vendorFilesViewModelDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(vendorFilesViewModelDefinition);
        // CaptureState is fetched with getViewModel by the capture screen, just like
        // ReportViewModel, so it gets the same kind and flag.
        CaptureStateFactory captureStateFactory = CaptureStateFactory.INSTANCE;
        Kind captureStateKind = Kind.Factory;
        BeanDefinition captureStateDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CaptureState.class));
        captureStateDefinition.definition = captureStateFactory;
        captureStateDefinition.setKind(captureStateKind);
        module.declareDefinition(captureStateDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(captureStateDefinition);

        viewModelModule = module;
    }
}
