package app.di;

import app.usecase.FetchByIdUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a FetchByIdUseCase with no dependencies.
 */
public final class DefaultStateFactory extends Lambda implements Function2<Scope, DefinitionParameters, FetchByIdUseCase> {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    public DefaultStateFactory() {
        super(2);
    }

    @Override
    public FetchByIdUseCase invoke(Scope receiver, DefinitionParameters definitionParameters) {
        Scope scope = receiver;
        DefinitionParameters parameters = definitionParameters;
        if (scope == null) {
            Intrinsics.throwParameterIsNullException("$receiver");
            throw null;
        } else if (parameters != null) {
            return new FetchByIdUseCase();
        } else {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
        }
    }
}
