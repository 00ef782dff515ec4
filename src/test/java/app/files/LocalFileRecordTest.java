package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.solnotor.rddemos.dal.db.AppDatabase;

import app.base.UseCase;
import app.dal.repositories.AppDataSource;
import app.upload.model.LocalFile;
import app.usecase.file.GetLocalFileParams;
import app.usecase.file.GetLocalFileUseCase;
import app.usecase.file.SaveLocalFileUseCase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The vendor-files job keeps a local record of each downloaded file in the app's Room database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalFileRecordTest {
    private AppDatabase database;
    private SaveLocalFileUseCase saveLocalFile;
    private GetLocalFileUseCase getLocalFile;

    @Before
    public void setUp() {
        // Built as app/di's DatabaseFactory builds it.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "RD-Schema")
                .allowMainThreadQueries().build();
        AppDataSource dataSource = new AppDataSource(database.getLocalFileDao());
        saveLocalFile = new SaveLocalFileUseCase(dataSource);
        getLocalFile = new GetLocalFileUseCase(dataSource);
    }

    @After
    public void tearDown() {
        database.close();
        GlobalContextKt.stopKoin();
    }

    @Test
    public void savedFileIsFoundByIdAndEntity() throws Exception {
        Resource<Boolean> saved = run(saveLocalFile, new LocalFile(7, "/downloads/price-list.pdf", "price-list.pdf", 42, "pos"));
        assertEquals(Resource.Status.SUCCESS, saved.status);

        Resource<LocalFile> found = run(getLocalFile, new GetLocalFileParams(7, 42));
        assertEquals(Resource.Status.SUCCESS, found.status);
        assertEquals(new LocalFile(7, "/downloads/price-list.pdf", "price-list.pdf", 42, "pos"), found.data);
    }

    @Test
    public void missingFileGivesError() throws Exception {
        run(saveLocalFile, new LocalFile(7, "/downloads/price-list.pdf", "price-list.pdf", 42, "pos"));

        Resource<LocalFile> found = run(getLocalFile, new GetLocalFileParams(7, 43));
        assertEquals(Resource.Status.ERROR, found.status);
        assertNull(found.data);
        assertTrue(found.error instanceof NullPointerException);
    }

    private static <P, R> R run(UseCase<P, R> useCase, P params) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> useCase.invoke(params, continuation));
    }
}
