/*
 * Koin definition function that builds a LoginViewModel from the LoginUseCase and LogoutUseCase
 * resolved from the scope it is invoked with. It holds no state, so the one INSTANCE can be handed
 * to any registration that needs it.
 */
package app.di;

import app.login.LoginViewModel;
import app.session.LoginUseCase;
import app.session.LogoutUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LoginViewModelFactory extends Lambda<LoginViewModel> implements Function2<Scope, DefinitionParameters, LoginViewModel> {
    public static final LoginViewModelFactory INSTANCE = new LoginViewModelFactory();

    public LoginViewModelFactory() {
        // The arity 2 given to the Kotlin Lambda base matches the scope and parameters that invoke
        // takes.
        super(2);
    }

    @Override
    public LoginViewModel invoke(Scope scope, DefinitionParameters parameters) {
        if (scope == null) {
            // On a null scope the intrinsic throws a NullPointerException naming $receiver, and
            // the throw that follows only closes the branch for the compiler.
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both use cases must be declared somewhere the scope can reach; RepositoryModule does not
        // declare them.
        return new LoginViewModel(scope.get(Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, null));
    }
}
