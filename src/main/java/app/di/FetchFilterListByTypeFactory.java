/*
 * Koin definition that builds a FetchFilterListByType on the EventRepository resolved from the
 * calling scope; the definition parameters are null-checked and otherwise unused.
 */
package app.di;

import app.dal.repositories.EventRepository;
import app.usecase.FetchFilterListByType;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FetchFilterListByTypeFactory extends Lambda implements Function2 {
    public static final FetchFilterListByTypeFactory INSTANCE = new FetchFilterListByTypeFactory();

    public FetchFilterListByTypeFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        // These are unchecked casts: a wrong type fails here, while null passes and is caught by
        // the checks below.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // This is an unqualified lookup with no parameters, so the default EventRepository
        // definition supplies the value.
        EventRepository eventRepository = scope.get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, null);
        return new FetchFilterListByType(eventRepository);
    }
}
