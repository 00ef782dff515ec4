/*
 * Holds the three strings that say which page of a demo's products to fetch, as an immutable value
 * object. The constructor rejects null for any of them. Equality, hashing and the text form are
 * all built from the three fields, so two instances with the same strings compare equal.
 */
package app.products;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parameters to fetch products of a demo.
 *
 * @property demoId demoId.
 * @property vendorId vendorId.
 * @property page next page for pagination.
 */
public final class FetchProductsParams {

    public final String demoId;
    public final String vendorId;
    public final String page;

    /**
     * Each null check calls checkNotNullParameter, which throws an exception naming the offending
     * parameter. The throw null after it is reached only if that call returns.
     */
    public FetchProductsParams(String demoId, String vendorId, String page) {
        if (demoId == null) {
            Intrinsics.checkNotNullParameter(demoId, "demoId");
            throw null;
        }
        if (vendorId == null) {
            Intrinsics.checkNotNullParameter(vendorId, "vendorId");
            throw null;
        }
        if (page == null) {
            Intrinsics.checkNotNullParameter(page, "page");
            throw null;
        }
        this.demoId = demoId;
        this.vendorId = vendorId;
        this.page = page;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FetchProductsParams) {
                FetchProductsParams other = (FetchProductsParams) o;
                if (Intrinsics.areEqual(demoId, other.demoId) && Intrinsics.areEqual(vendorId, other.vendorId)
                        && Intrinsics.areEqual(page, other.page)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String demoId = this.demoId;
        // Combines the fields as (demoId*31 + vendorId)*31 + page. With hash codes 1, 2 and 3 that
        // gives (31+2)*31+3 = 1026.
        int result = (demoId != null ? demoId.hashCode() : 0) * 31;
        String vendorId = this.vendorId;
        int result1 = (result + (vendorId != null ? vendorId.hashCode() : 0)) * 31;
        String page = this.page;
        return result1 + (page != null ? page.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("FetchProductsParams(demoId=").append(demoId).append(", vendorId=").append(vendorId)
                .append(", page=").append(page).append(")").toString();
    }
}
