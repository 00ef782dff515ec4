/*
 * Wraps a Koin scope in a no-argument function, so holders can obtain the AppDatabase later rather
 * than at construction; whether the same instance returns is up to the scope's definition.
 */
package app.di;

import com.solnotor.rddemos.dal.db.AppDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.scope.Scope;

// Resolves the database from the captured scope each time it is invoked.
public final class DatabaseProvider extends Lambda implements Function0 {
    public final Scope scope;

    @NotNull
    @Override
    public AppDatabase invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
    }

    public DatabaseProvider(Scope scope) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.scope = scope;
    }
}
