package app.di;

import app.dal.repositories.DashboardRepository;
import app.usecase.CheckForceUpdate;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a CheckForceUpdate from the DashboardRepository in the container.
 */
public final class CheckForceUpdateFactory extends Lambda implements Function2 {
    public static final CheckForceUpdateFactory INSTANCE = new CheckForceUpdateFactory();

    public CheckForceUpdateFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        // The scope resolves dependencies. The parameters are checked but not used.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        // A null argument throws, so the repository lookup never runs.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // The default DashboardRepository definition is used, with no qualifier or parameters. A
        // missing definition fails here.
        DashboardRepository dashboardRepository = scope.get(Reflection.getOrCreateKotlinClass(DashboardRepository.class), null, null);
        return new CheckForceUpdate(dashboardRepository);
    }
}
