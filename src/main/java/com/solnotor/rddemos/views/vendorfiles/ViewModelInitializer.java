/*
 * Supplies the activity's lazily created view model. When the Kotlin Lazy calls invoke, this asks
 * Koin for a VendorFilesViewModel tied to the stored lifecycle owner. It forwards the qualifier
 * and the parameter supplier, both null when the activity builds it.
 */
package com.solnotor.rddemos.views.vendorfiles;

import app.status.VendorFilesViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        // An arity of zero matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(VendorFilesViewModel.class), qualifier, parameters);
    }
}
