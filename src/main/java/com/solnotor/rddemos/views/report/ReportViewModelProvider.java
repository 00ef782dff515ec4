package com.solnotor.rddemos.views.report;

import com.shared.extensions.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import l.n.j_2;

/**
 * Supplies ReportViewModel to AppUtils.lazy. The activity passes itself as the owner.
 */
public final class ReportViewModelProvider extends Lambda implements Function0 {
   public final j_2 owner;
   public final p.a.c.k.a_2 qualifier;
   public final Function0 parameters;

   public ReportViewModelProvider(j_2 owner, p.a.c.k.a_2 qualifier, Function0 parameters) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public Object invoke() {
      j_2 viewModelOwner = this.owner;
      p.a.c.k.a_2 definitionQualifier = this.qualifier;
      Function0 definitionParameters = this.parameters;
      // The qualifier and parameters passed in are forwarded unchanged.
      return AppUtils.resolveInstance(viewModelOwner, Reflection.getOrCreateKotlinClass(ReportViewModel.class), definitionQualifier, definitionParameters);
   }
}
