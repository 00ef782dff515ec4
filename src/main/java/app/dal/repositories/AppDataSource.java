/*
 * Wraps an AppDao so that saving and looking up LocalFile records never throws and always returns
 * a Resource. saveFile inserts one file and yields success(true), while findFirst queries by id
 * and entity id and yields the first match; DAO exceptions become error Resources.
 */
package app.dal.repositories;

import app.files.Resource;
import app.data.local.AppDao;
import app.upload.model.LocalFile;
import app.usecase.file.GetLocalFileParams;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AppDataSource {

    public final AppDao appDao;

    public AppDataSource(AppDao appDao) {
        // A null argument makes checkNotNullParameter throw a NullPointerException naming appDao,
        // so the following throw is never reached.
        if (appDao == null) {
            Intrinsics.checkNotNullParameter(appDao, "appDao");
            throw null;
        }
        this.appDao = appDao;
    }

    /**
     * Stores one file in a single transaction; any exception comes back as an error Resource.
     */
    public final Resource<Boolean> saveFile(LocalFile localFile) {
        if (localFile == null) {
            Intrinsics.checkNotNullParameter(localFile, "localFile");
            throw null;
        }
        try {
            this.appDao.insert(localFile);
            return Resource.FACTORY.success(true);
        } catch (Exception e) {
            return Resource.FACTORY.error(e);
        }
    }

    /**
     * Only the DAO query's exceptions are caught here; a null params fails before the try block.
     */
    public final Resource<LocalFile> findFirst(GetLocalFileParams params) {
        if (params == null) {
            Intrinsics.checkNotNullParameter(params, "params");
            throw null;
        }
        try {
            List<LocalFile> files = this.appDao.getFilesByIdAndEntity(params.id, params.entityId);
            // Only the first match is used; an empty result is reported as an error.
            if (!files.isEmpty()) {
                return Resource.FACTORY.success(files.get(0));
            }
            // A missing record is reported like a failure, so callers cannot tell "not found" from
            // a DAO error without inspecting the exception.
            return Resource.FACTORY.error(new NullPointerException("No Data Found"));
        } catch (Exception e) {
            return Resource.FACTORY.error(e);
        }
    }
}
