/*
 * Koin definition function that builds MainViewModel from four use cases resolved out of the
 * scope: the force-update check, the dashboard notifications fetch, logout and fragment loading.
 * It takes raw Objects and casts them, unlike the typed factories in this package.
 */
package app.di;

import app.main.MainViewModel;
import app.usecase.CheckForceUpdate;
import app.usecase.LoadFragmentById;
import app.usecase.FetchDashboardNotificationsUseCase;
import app.session.LogoutUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MainViewModelFactory extends Lambda implements Function2 {

    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    public MainViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        // The casts run before any null check, so a wrong argument type fails here with a
        // ClassCastException, while a null passes through to the checks below.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        // Each argument is checked separately, so the intrinsic's exception names whichever one
        // was null, $receiver or it.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        CheckForceUpdate checkForceUpdate = scope.get(Reflection.getOrCreateKotlinClass(CheckForceUpdate.class), null, null);
        FetchDashboardNotificationsUseCase fetchDashboardNotificationsUseCase = scope.get(Reflection.getOrCreateKotlinClass(FetchDashboardNotificationsUseCase.class), null, null);
        LogoutUseCase logoutUseCase = scope.get(Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, null);
        LoadFragmentById loadFragmentById = scope.get(Reflection.getOrCreateKotlinClass(LoadFragmentById.class), null, null);
        // Resolution order differs from constructor order: logoutUseCase is fetched third but
        // passed last, after loadFragmentById, so any reordering must keep the constructor
        // positions.
        return new MainViewModel(checkForceUpdate, fetchDashboardNotificationsUseCase, loadFragmentById, logoutUseCase);
    }
}
