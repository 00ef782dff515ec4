/*
 * Koin definition function that wraps the SharedPreferences from the scope in a new
 * PreferenceWriter. SharedPreferencesFactory in this package returns an instance of that type,
 * opened in private mode.
 */
package app.di;

import android.content.SharedPreferences;
import app.files.PreferenceWriter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

// @formatter:off
public final class PreferenceWriterFactory extends Lambda implements Function2 {
    public static final PreferenceWriterFactory INSTANCE = new PreferenceWriterFactory();

    public PreferenceWriterFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        // checkParameterIsNotNull throws on null just as the if-guarded checks in the other
        // factories do, so no separate branch is needed.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        return new PreferenceWriter(scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
