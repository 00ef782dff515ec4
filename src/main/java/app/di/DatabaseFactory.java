/*
 * Builds the app's Room database for the container: given the scope and definition parameters, it
 * checks both are non-null, uses the scope's Android application as context, and opens the named
 * database with main-thread queries allowed.
 */
package app.di;

import androidx.room.Room;
import com.solnotor.rddemos.dal.db.AppDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

// @formatter:off
public final class DatabaseFactory extends Lambda implements Function2 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    public DatabaseFactory() {
        // Arity 2 matches invoke's two arguments, the scope and the parameters.
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The name fixes which database file is opened, so changing it would open a different,
        // empty database.
        return Room.databaseBuilder(ModuleExtKt.androidApplication(scope), AppDatabase.class, "RD-Schema").allowMainThreadQueries().build();
    }
}
