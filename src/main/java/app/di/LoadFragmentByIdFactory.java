/*
 * Typed Koin definition lambda whose invoke checks both arguments for null and returns a new
 * LoadFragmentById on each call.
 */
package app.di;

import app.usecase.LoadFragmentById;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a LoadFragmentById with no dependencies.
 */
public final class LoadFragmentByIdFactory extends Lambda<LoadFragmentById> implements Function2<Scope, DefinitionParameters, LoadFragmentById> {
    public static final LoadFragmentByIdFactory INSTANCE = new LoadFragmentByIdFactory();

    public LoadFragmentByIdFactory() {
        super(2);
    }

    @Override
    public LoadFragmentById invoke(Scope scope, DefinitionParameters parameters) {
        // The scope is only null-checked; nothing is resolved from it, so this definition does not
        // depend on any other declaration being present.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new LoadFragmentById();
    }
}
