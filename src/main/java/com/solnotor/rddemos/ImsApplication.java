/*
 * Starts the dependency injection container when the process's Application is created. The steps
 * must follow this order: the Koin application is registered globally, then given an INFO logger
 * and this Application as the Android context, then loaded with six modules, and only then asked
 * to create its eager instances.
 */
package com.solnotor.rddemos;

import app.di.AppModule;
import app.di.RepositoryModule;
import app.di.DataModule;
import app.di.LocationModule;
import app.di.NetworkModule;
import app.di.ViewModelModule;

import android.app.Application;

import java.util.Arrays;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

public final class ImsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Starts Koin with the Android context, the application and the application's modules.
        KoinApplication koinApplication = KoinApplication.create();
        // Registers this Koin application as the process-wide instance, so later lookups through
        // the global context reach the modules loaded below.
        GlobalContext.start(koinApplication);
        KoinExtKt.androidLogger(koinApplication, Level.INFO);
        KoinExtKt.androidContext(koinApplication, this);
        Module[] moduleArray = new Module[6];
        moduleArray[0] = DataModule.dataModule;
        moduleArray[1] = NetworkModule.networkModule;
        moduleArray[2] = RepositoryModule.repositoryModule;
        moduleArray[3] = ViewModelModule.viewModelModule;
        moduleArray[4] = AppModule.appModule;
        moduleArray[5] = LocationModule.locationModule;
        // At INFO the total of registered definitions and the load time are logged.
        koinApplication.modules(Arrays.asList(moduleArray));
        // Runs last so that eager definitions can resolve dependencies declared in any of the six
        // modules and can use the context set above.
        koinApplication.createEagerInstances();
    }
}
