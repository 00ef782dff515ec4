/*
 * Koin definition function that opens the app's named SharedPreferences file through the
 * Application held by the Koin container. It uses Context.MODE_PRIVATE, so only the app's own user
 * id can read the file. The repositories and PreferenceWriterFactory in this package take this
 * instance as a dependency.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

public final class SharedPreferencesFactory extends Lambda implements Function2 {
    public static final SharedPreferencesFactory INSTANCE = new SharedPreferencesFactory();

    public SharedPreferencesFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // androidApplication returns the Application that the Koin container was started with.
        Application application = ModuleExtKt.androidApplication(scope);
        String preferencesName = "RD-Reports-Preferences";
        // Android returns the same SharedPreferences object for the same name within a process, so
        // repeated calls do not open competing copies.
        return application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }
}
