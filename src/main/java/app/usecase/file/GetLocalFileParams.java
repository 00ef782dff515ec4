/*
 * Pairs a file id with an entity id, and GetLocalFileUseCase passes the whole object to the local
 * data source's findFirst. Equality and hashing cover both ints.
 */
package app.usecase.file;

/**
 * Params needed to look up a locally stored file
 */
public final class GetLocalFileParams {
    public final int id;
    public final int entityId;

    public GetLocalFileParams(final int id, final int entityId){
        this.id = id;
        this.entityId = entityId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetLocalFileParams)) {
            return false;
        }
        final GetLocalFileParams other = (GetLocalFileParams) o;
        // The class is final, so the instanceof check is the same as requiring the exact class.
        return id == other.id && entityId == other.entityId;
    }

    @Override
    public int hashCode() {
        // For example, id 3 with entityId 7 hashes to 3 * 31 + 7 = 100.
        return id * 31 + entityId;
    }

    @Override
    public String toString() {
        return "ParamsGetLocalFile(id=" + id + ", entityId=" + entityId + ")";
    }
}
