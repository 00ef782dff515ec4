/*
 * Builds the Koin module for local storage: SharedPreferences, PreferenceWriter, AppDatabase and
 * AppDao, each backed by a factory object from this package and held as a single instance. Every
 * registration takes the same steps: make a BeanDefinition keyed by the Kotlin class, attach the
 * factory, set the kind, then declare it with options.
 */
package app.di;

import android.content.SharedPreferences;
import app.files.PreferenceWriter;
import com.solnotor.rddemos.dal.db.AppDatabase;
import app.data.local.AppDao;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * data provide
 */
public final class DataModule {
    public static final Module dataModule;

    static {
        // Both flags are off, so the module itself asks neither for eager creation nor for
        // overriding earlier definitions.
        Module module = new Module(false, false);

        SharedPreferencesFactory sharedPreferencesFactory = SharedPreferencesFactory.INSTANCE;
        Kind sharedPreferencesKind = Kind.Single;
        BeanDefinition sharedPreferencesDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SharedPreferences.class));
        sharedPreferencesDefinition.definition = sharedPreferencesFactory;
        sharedPreferencesDefinition.setKind(sharedPreferencesKind);
        // Options(true, false) marks the definition to be created when Koin starts and forbids it
        // to override another definition of the same type; the preferences, writer and database
        // all use this.
        module.declareDefinition(sharedPreferencesDefinition, new Options(true, false));
        PreferenceWriterFactory preferenceWriterFactory = PreferenceWriterFactory.INSTANCE;
        Kind preferenceWriterKind = Kind.Single;
        BeanDefinition preferenceWriterDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PreferenceWriter.class));
        preferenceWriterDefinition.definition = preferenceWriterFactory;
        preferenceWriterDefinition.setKind(preferenceWriterKind);
        module.declareDefinition(preferenceWriterDefinition, new Options(true, false));
        DatabaseFactory appDatabaseFactory = DatabaseFactory.INSTANCE;
        Kind appDatabaseKind = Kind.Single;
        BeanDefinition appDatabaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppDatabase.class));
        appDatabaseDefinition.definition = appDatabaseFactory;
        appDatabaseDefinition.setKind(appDatabaseKind);
        module.declareDefinition(appDatabaseDefinition, new Options(true, false));
        DatabaseDaoProvider appDaoFactory = DatabaseDaoProvider.INSTANCE;
        Kind appDaoKind = Kind.Single;
        BeanDefinition appDaoDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppDao.class));
        appDaoDefinition.definition = appDaoFactory;
        appDaoDefinition.setKind(appDaoKind);
        // The DAO is the one entry here left lazy, made on first request, when DatabaseDaoProvider
        // pulls the database from the scope.
        module.declareDefinition(appDaoDefinition, new Options(false, false));

        dataModule = module;
    }

}
