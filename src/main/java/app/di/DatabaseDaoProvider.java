/*
 * Supplies the AppDao singleton declared in DataModule by asking the Koin scope for the
 * AppDatabase and handing back its local-file DAO.
 */
package app.di;

import com.solnotor.rddemos.dal.db.AppDatabase;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DatabaseDaoProvider extends Lambda implements Function2 {
    public static final DatabaseDaoProvider INSTANCE = new DatabaseDaoProvider();

    public DatabaseDaoProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // The database is resolved through the scope, and the value returned is its local-file DAO.
        return ((AppDatabase) LazyKt.lazy(new DatabaseProvider(scope)).getValue()).getLocalFileDao();
    }
}
