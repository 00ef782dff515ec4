package app.di;

import android.content.SharedPreferences;
import app.files.PreferenceWriter;
import com.solnotor.rddemos.dal.db.AppDatabase;
import app.data.local.AppDao;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * data provide
 */
public final class DataModule {
    /**
     * Holds the singletons for preferences, the preference store, the database and the DAO.
     */
    public static final Module module;

    static {
        // Definitions are added in order, and the module is published only after all four are
        // added.
        Module v0 = new Module(false, false);

        SharedPreferencesFactory vFactory = SharedPreferencesFactory.INSTANCE;
        // Single kind means each definition is created once and then reused.
        Kind vType = Kind.Single;
        BeanDefinition vDef = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SharedPreferences.class));
        vDef.definition = vFactory;
        // The first three definitions pass true as the first option flag.
        vDef.setKind(vType);
        v0.declareDefinition(vDef, new Options(true, false));
        PreferenceWriterFactory vFactory2 = PreferenceWriterFactory.INSTANCE;
        Kind vType2 = Kind.Single;
        BeanDefinition vDef2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PreferenceWriter.class));
        vDef2.definition = vFactory2;
        vDef2.setKind(vType2);
        v0.declareDefinition(vDef2, new Options(true, false));
        DatabaseFactory vFactory3 = DatabaseFactory.INSTANCE;
        Kind vType3 = Kind.Single;
        BeanDefinition vDef3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppDatabase.class));
        vDef3.definition = vFactory3;
        vDef3.setKind(vType3);
        v0.declareDefinition(vDef3, new Options(true, false));
        // The DAO comes from the database definition declared just above.
        DatabaseDaoProvider dauFactory = DatabaseDaoProvider.INSTANCE;
        Kind vType4 = Kind.Single;
        BeanDefinition vDef4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppDao.class));
        vDef4.definition = dauFactory;
        // Unlike the three before it, this definition passes false as the first option flag.
        vDef4.setKind(vType4);
        v0.declareDefinition(vDef4, new Options(false, false));

        // Unit is unused. Only the assignment below matters.
        Unit unit = Unit.INSTANCE;
        module = v0;
    }

}
