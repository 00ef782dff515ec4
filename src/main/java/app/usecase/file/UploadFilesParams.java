/*
 * Bundles a demo id with a map of picked file paths keyed by string. UploadFilesUseCase passes the
 * object whole to the repository's multi-file upload.
 */
package app.usecase.file;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class UploadFilesParams {

    @NotNull
    public final String demoId;

    /**
     * The map is stored by reference, so later changes by the caller show up here and change
     * equals and hashCode.
     */
    @NotNull
    public final HashMap<String, ArrayList<String>> pickedFilesMap;

    public UploadFilesParams(@NotNull final String demoId,
                             @NotNull final HashMap<String, ArrayList<String>> pickedFileMap) {
        this.demoId = demoId;
        this.pickedFilesMap = pickedFileMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadFilesParams)) {
            return false;
        }
        final UploadFilesParams other = (UploadFilesParams) o;
        // The map is compared with HashMap.equals, so two params match when they have the same
        // keys mapped to equal lists, whatever the insertion order.
        return Objects.equals(demoId, other.demoId)
                && Objects.equals(pickedFilesMap, other.pickedFilesMap);
    }

    @Override
    public int hashCode() {
        // A null field adds 0, and the demo id hash is scaled by 31 before the map hash is added.
        return Objects.hashCode(demoId) * 31 + Objects.hashCode(pickedFilesMap);
    }

    @Override
    public String toString() {
        return "UploadFilesParams(demoId=" + demoId + ", pickedFilesMap=" + pickedFilesMap + ")";
    }
}
