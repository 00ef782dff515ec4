/*
 * Checks the Koin graph started for the app under Robolectric. The test counts the root scope's
 * definitions, then resolves each one by its primary type and qualifier. Failures are collected
 * instead of stopping at the first one, so a single run reports every broken binding. stopKoin
 * after each test lets the next test start a fresh graph.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.scope.Scope;
import org.robolectric.RobolectricTestRunner;

/**
 * The graph ImsApplication starts: every definition of the six modules resolves to an instance of
 * its key.
 */
@RunWith(RobolectricTestRunner.class)
public class KoinGraphTest {

    @After
    public void tearDown() {
        GlobalContextKt.stopKoin();
    }

    @Test
    public void everyDefinitionResolves() {
        Koin koin = GlobalContext.get().getKoin();
        Scope rootScope = koin.getRootScope();
        Set<BeanDefinition<?>> definitions = rootScope.getBeanRegistry().getAllDefinitions();
        // Context and Application from androidContext, then DataModule 4, NetworkModule 1,
        // RepositoryModule 7, ViewModelModule 9, AppModule 30 and LocationModule 3.
        assertEquals(56, definitions.size());

        List<String> failures = new ArrayList<>();
        int viewModels = 0;
        for (BeanDefinition<?> definition : definitions) {
            KClass<?> type = definition.getPrimaryType();
            try {
                Object instance;
                // View model definitions are resolved through koin.get and counted; all other
                // definitions are resolved through the root scope.
                if (ModuleExtKt.isViewModel(definition)) {
                    viewModels++;
                    instance = koin.get(type, definition.getQualifier(), null);
                } else {
                    instance = rootScope.get(type, definition.getQualifier(), null);
                }
                // A definition that resolves to an object not of its declared type is recorded as
                // a failure as well.
                if (!JvmClassMappingKt.getJavaClass(type).isInstance(instance)) {
                    failures.add(type + " gave " + instance);
                }
            } catch (Throwable e) {
                // Catching Throwable lists errors as well as exceptions raised during creation,
                // without ending the loop.
                failures.add(type + " threw " + e);
            }
        }
        assertTrue("unresolved: " + failures, failures.isEmpty());
        assertEquals(9, viewModels);
    }
}
