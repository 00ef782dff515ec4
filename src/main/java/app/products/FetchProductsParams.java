package app.products;

import m.p.c.h;

import a.b.a.a.a_2;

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
     * All three values are strings and must not be null; page is sent as given, so its format is
     * up to the caller.
     */
    public FetchProductsParams(String demoId, String vendorId, String page) {
        if (demoId == null) {
            h.a("demoId");
            throw null;
        }
        if (vendorId == null) {
            h.a("vendorId");
            throw null;
        }
        if (page == null) {
            h.a("page");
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
                if (h.a((Object) demoId, (Object) other.demoId) && h.a((Object) vendorId, (Object) other.vendorId)
                        && h.a((Object) page, (Object) other.page)) {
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
        // The hash is (demoId * 31 + vendorId) * 31 + page, each term being that string's
        // hashCode.
        int result = (demoId != null ? demoId.hashCode() : 0) * 31;
        String vendorId = this.vendorId;
        int result1 = (result + (vendorId != null ? vendorId.hashCode() : 0)) * 31;
        String page = this.page;
        return result1 + (page != null ? page.hashCode() : 0);
    }

    @Override
    public String toString() {
        return a_2.a(a_2.a("FetchProductsParams(demoId=").append(demoId).append(", vendorId=").append(vendorId)
                .append(", page="), page, ")");
    }
}
