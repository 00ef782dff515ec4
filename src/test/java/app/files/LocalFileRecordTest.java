/*
 * Runs the save and lookup use cases, taken from the app's Koin graph, against its Room database.
 * A file record is saved, then fetched by the pair of values given to GetLocalFileParams. Each use
 * case is invoked as a suspend function inside runBlocking. Each result comes back as a Resource
 * with a status, data and error.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;

import app.base.UseCase;
import app.upload.model.LocalFile;
import app.usecase.file.GetLocalFileParams;
import app.usecase.file.GetLocalFileUseCase;
import app.usecase.file.SaveLocalFileUseCase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

/**
 * The vendor-files job keeps a local record of each downloaded file in the app's Room database (the app's own Koin
 * graph builds the database and the use cases).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFileRecordTest {

    @After
    public void tearDown() {
        GlobalContextKt.stopKoin();
    }

    @Test
    public void savedFileIsFoundByIdAndEntity() throws Exception {
        // The first and fourth constructor values, 7 and 42, match the two values passed to
        // GetLocalFileParams below.
        Resource<Boolean> saved = run(get(SaveLocalFileUseCase.class), new LocalFile(7, "/downloads/price-list.pdf", "price-list.pdf", 42, "pos"));
        assertEquals(Resource.Status.SUCCESS, saved.status);

        Resource<LocalFile> found = run(get(GetLocalFileUseCase.class), new GetLocalFileParams(7, 42));
        assertEquals(Resource.Status.SUCCESS, found.status);
        // Comparing the whole record shows every field survives the round trip through the
        // database.
        assertEquals(new LocalFile(7, "/downloads/price-list.pdf", "price-list.pdf", 42, "pos"), found.data);
    }

    @Test
    public void missingFileGivesError() throws Exception {
        run(get(SaveLocalFileUseCase.class), new LocalFile(7, "/downloads/price-list.pdf", "price-list.pdf", 42, "pos"));

        // Changing the second value from 42 to 43 misses the stored record, which the use case
        // reports as an ERROR.
        Resource<LocalFile> found = run(get(GetLocalFileUseCase.class), new GetLocalFileParams(7, 43));
        assertEquals(Resource.Status.ERROR, found.status);
        assertNull(found.data);
        assertTrue(found.error instanceof NullPointerException);
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private static <P, R> R run(UseCase<P, R> useCase, P params) throws InterruptedException {
        // runBlocking holds the test thread until the suspending invoke completes, handing it the
        // continuation.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> useCase.invoke(params, continuation));
    }
}
