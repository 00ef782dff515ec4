/*
 * Looks up SharedPreferences from Koin's root scope when invoked, using the Koin instance
 * reachable from the given component. LazyKt.lazy makes the lookup happen once, on the first read.
 */
package com.solnotor.rddemos.views.report;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Supplies SharedPreferences to LazyKt.lazy, so the lookup waits until the value is first read.
 */
public final class SharedPreferencesProvider extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;
   public final Qualifier qualifier;
   public final Function0 parameters;

   public SharedPreferencesProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      // The root scope is not tied to the activity's lifecycle, and a null qualifier selects the
      // unnamed SharedPreferences definition.
      return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, parameters);
   }
}
