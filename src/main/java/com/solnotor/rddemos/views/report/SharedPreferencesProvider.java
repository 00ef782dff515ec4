package com.solnotor.rddemos.views.report;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import com.shared.extensions.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies SharedPreferences to AppUtils.lazy, so the lookup waits until the value is first read.
 */
public final class SharedPreferencesProvider extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;
   public final p.a.c.k.a_2 qualifier;
   public final Function0 parameters;

   public SharedPreferencesProvider(ComponentCallbacks callbacks, p.a.c.k.a_2 qualifier, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      ComponentCallbacks componentCallbacks = this.callbacks;
      p.a.c.k.a_2 definitionQualifier = this.qualifier;
      Function0 definitionParameters = this.parameters;
      // Both qualifier and parameters are null when built from the activity.
      return AppUtils.getKoin(componentCallbacks).b.a(Reflection.getOrCreateKotlinClass(SharedPreferences.class), definitionQualifier, definitionParameters);
   }
}
