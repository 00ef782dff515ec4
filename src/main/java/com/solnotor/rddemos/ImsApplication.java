package com.solnotor.rddemos;

import app.di.AppModule;
import app.di.AppModule2;
import app.di.DataModule;
import app.di.LocationModule;
import app.di.NetworkModule;
import app.di.ServiceModule;
import a.c.a.g;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import m.p.c.m_2;

import p.a.c.b;
import p.a.c.d.a_2;
import p.a.c.e.c;
import p.a.c.f.d;

public final class ImsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Starts Koin with the Android context, the application and the application's modules.
        b koinApplication = b.c.a();
        // Only one application may be started per process; a second onCreate in the same process
        // would throw here instead of replacing the registered instance.
        if (a_2.a != null) {
            throw new d("A Koin Application has already been started");
        }
        a_2.a = koinApplication;
        p.a.c.h.b level = p.a.c.h.b.INFO;
        b.c.a(new p.a.a.c.b(level));
        if (b.c.b().a(p.a.c.h.b.INFO)) {
            b.c.b().c("[init] declare Android Context");
        }
        // Context and Application are declared as singletons before any module loads, so module
        // definitions can request either one.
        p.a.c.l.a_2 contextDefinitions = koinApplication.a.b.a_5;
        p.a.a.b.a.a_2 contextProvider = new p.a.a.b.a.a_2(this);
        c contextKind = c.Single;
        p.a.c.e.b contextDefinition = new p.a.c.e.b<>(null, null, m_2.a(Context.class));
        contextDefinition.c = contextProvider;
        contextDefinition.a(contextKind);
        contextDefinitions.a(contextDefinition);
        p.a.c.l.a_2 applicationDefinitions = koinApplication.a.b.a_5;
        p.a.a.b.a.b applicationProvider = new p.a.a.b.a.b(this);
        c applicationKind = c.Single;
        p.a.c.e.b applicationDefinition = new p.a.c.e.b<>(null, null, m_2.a(Application.class));
        applicationDefinition.c = applicationProvider;
        applicationDefinition.a(applicationKind);
        applicationDefinitions.a(applicationDefinition);
        // Module order is the order passed to loading; keep the array size equal to the number of
        // entries or a null slot is loaded.
        p.a.c.i.a_2[] moduleArray = new p.a.c.i.a_2[6];
        p.a.c.i.a_2 dataModule = DataModule.module;
        // Starts at zero and is only summed inside the timed branch, so the total is meaningful
        // only when INFO logging is on.
        int scopedDefinitionCount = 0;
        moduleArray[0] = dataModule;
        moduleArray[1] = NetworkModule.module;
        moduleArray[2] = AppModule2.module;
        moduleArray[3] = ServiceModule.module;
        moduleArray[4] = AppModule.module;
        moduleArray[5] = LocationModule.module;
        List modules;
        if (moduleArray.length > 0) {
            modules = g.a(moduleArray);
        } else {
            modules = m.m.c.e;
        }
        // Timing and definition counts are gathered only when INFO is enabled; both branches load
        // the same modules.
        if (b.b_3.a(p.a.c.h.b.INFO)) {
            long start = System.nanoTime();
            b.a(koinApplication, modules);
            // Nanoseconds divided by 1E06 give milliseconds, e.g. 2,500,000 ns logs as 2.5 ms.
            double elapsed = System.nanoTime() - start;
            double elapsedMs = elapsed / 1E06;
            // The logged total is root definitions plus the definitions held in every scope.
            int rootDefinitionCount = koinApplication.a.b.a_5.a_5.size();
            Iterable scopes = koinApplication.a.a.a.values();
            ArrayList scopeSizes = new ArrayList<>(g.a(scopes, 10));
            for (p.a.c.m.c scope : (Iterable<p.a.c.m.c>) scopes) {
                scopeSizes.add(scope.a_5.size());
            }
            Iterator iterator = scopeSizes.iterator();
            while (iterator.hasNext()) {
                scopedDefinitionCount += ((Number) iterator.next()).intValue();
            }
            b.b_3.c("total " + (rootDefinitionCount + scopedDefinitionCount) + " registered definitions");
            b.b_3.c("load modules in " + elapsedMs + " ms");
        } else {
            koinApplication.a(modules);
        }
        // Eagerly created instances start after all modules are loaded, so they can resolve
        // definitions from any module.
        if (b.b_3.a(p.a.c.h.b.DEBUG)) {
            long start = System.nanoTime();
            koinApplication.a.a();
            double elapsed = System.nanoTime() - start;
            b.b_3.a("instances started in " + elapsed / 1E06 + " ms");
        } else {
            koinApplication.a.a();
        }
    }
}
