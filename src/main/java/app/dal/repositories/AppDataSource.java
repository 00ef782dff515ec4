package app.dal.repositories;

import app.files.Resource;
import app.data.local.AppDao;
import app.data.local.LocalFileDaoImpl;
import app.upload.model.LocalFile;
import app.usecase.file.GetLocalFileParams;
import java.util.List;
import m.p.c.h;

/**
 * Wraps the local-file DAO and turns its outcomes into Resource values, so callers get success or
 * error instead of an exception.
 */
public final class AppDataSource {

    public final AppDao appDao;

    public AppDataSource(AppDao appDao) {
        if (appDao == null) {
            h.a("appDao");
            throw null;
        }
        this.appDao = appDao;
    }

    /**
     * Stores one file in a single transaction; any exception, including a failed cast of the DAO,
     * comes back as an error Resource.
     */
    public final Resource<Boolean> saveFile(LocalFile localFile) {
        if (localFile == null) {
            h.a("localFile");
            throw null;
        }
        try {
            // The cast requires the injected AppDao to be a LocalFileDaoImpl; any other
            // implementation ends in the error branch.
            LocalFileDaoImpl appDao = (LocalFileDaoImpl) this.appDao;
            appDao.database.b();
            appDao.database.c();
            try {
                // The transaction is marked successful only after the insert returns, so a
                // throwing insert is never committed.
                appDao.insertionAdapter.a(localFile);
                appDao.database.k();
            } finally {
                // Ending the transaction in finally keeps it from staying open when the insert
                // throws.
                appDao.database.e();
            }
            return Resource.FACTORY.success(true);
        } catch (Exception e) {
            return Resource.FACTORY.error(e);
        }
    }

    /**
     * Looks up files by id and entity id and returns only the first match.
     */
    public final Resource<LocalFile> findFirst(GetLocalFileParams params) {
        if (params == null) {
            h.a("params");
            throw null;
        }
        AppDao appDao = this.appDao;
        int id = params.id;
        int entityId = params.entityId;
        LocalFileDaoImpl localFileDaoImpl = (LocalFileDaoImpl) appDao;
        try {
            List<LocalFile> files = localFileDaoImpl.findByIdAndEntityId(id, entityId);
            // Only the first match is used; an empty result is reported as an error.
            if (!files.isEmpty()) {
                return Resource.FACTORY.success(files.get(0));
            }
            // A missing row is reported as a NullPointerException inside the Resource, not thrown.
            return Resource.FACTORY.error(new NullPointerException("No Data Found"));
        } catch (Exception e) {
            return Resource.FACTORY.error(e);
        }
    }
}
