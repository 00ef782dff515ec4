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
    public Object invoke(Object o, Object o1) {
        // The scope resolves dependencies. The parameters are checked but not used.
        Scope $receiver = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o1;
        // A null argument throws, so the repository lookup never runs.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // The default DashboardRepository definition is used, with no qualifier or parameters. A
        // missing definition fails here.
        DashboardRepository dashboardRepositoryContract = $receiver.get(Reflection.getOrCreateKotlinClass(DashboardRepository.class), null, null);
        return new CheckForceUpdate(dashboardRepositoryContract);
    }
}
