/*
 * Holds a vendor id and an int file type for FetchVendorFilesUseCase, which turns types 1 and 2
 * into string resources. Equality and hashing cover both ints.
 */
package app.usecase.file;

public final class FetchVendorFilesParams {
    public final int vendorId;
    public final int type;

    /**
     * The no-argument form gives vendor 0 and type 0, and the use case sends type 0 as an empty
     * string.
     */
    public FetchVendorFilesParams() {
        this(0, 0);
    }

    public FetchVendorFilesParams(final int vendorId, final int type) {
        this.vendorId = vendorId;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchVendorFilesParams)) {
            return false;
        }
        final FetchVendorFilesParams other = (FetchVendorFilesParams) o;
        return vendorId == other.vendorId && type == other.type;
    }

    @Override
    public int hashCode() {
        // For example, vendor 5 with type 2 hashes to 5 * 31 + 2 = 157.
        return vendorId * 31 + type;
    }

    @Override
    public String toString() {
        return "FetchVendorFilesParams(vendorId=" + vendorId + ", type=" + type + ")";
    }
}
