/*
 * Fetches ReportViewModel from Koin, scoped to the given lifecycle owner, when invoked.
 * LazyKt.lazy calls invoke once, on the first getValue, and caches the result.
 */
package com.solnotor.rddemos.views.report;

import androidx.lifecycle.LifecycleOwner;

import app.report.ReportViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Supplies ReportViewModel to LazyKt.lazy. The activity passes itself as the owner.
 */
public final class ReportViewModelProvider extends Lambda implements Function0 {
   public final LifecycleOwner owner;
   public final Qualifier qualifier;
   public final Function0 parameters;

   public ReportViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public Object invoke() {
      // With the null qualifier and parameters that the activity passes in, Koin uses its unnamed
      // ReportViewModel definition.
      return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(ReportViewModel.class), qualifier, parameters);
   }
}
