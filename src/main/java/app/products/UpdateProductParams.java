/*
 * Pairs a product sale with a report as an immutable value object for an update call. Neither
 * field is checked for null, so either may be absent. Equality and hashing handle that through
 * areEqual and a zero hash.
 */
package app.products;

import app.model.feedback.Report;
import app.model.productsale.ProductSale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parameters to update product details along with submitting demo report.
 *
 * @property product Product details object to send to register.
 * @property report Demo report to submit.
 */
public final class UpdateProductParams {

    public final ProductSale product;
    public final Report report;

    public UpdateProductParams(final ProductSale product, final Report report) {
        this.product = product;
        this.report = report;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UpdateProductParams) {
                UpdateProductParams other = (UpdateProductParams) o;
                // Intrinsics.areEqual counts two nulls as equal and otherwise uses the field's own
                // equals. So equality here follows ProductSale and Report equality.
                if (Intrinsics.areEqual(product, other.product) && Intrinsics.areEqual(report, other.report)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ProductSale product = this.product;
        // The hash is product*31 + report, with a null field counting as 0. When both fields are
        // null the result is 0.
        int result = (product != null ? product.hashCode() : 0) * 31;
        Report report = this.report;
        return result + (report != null ? report.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("UpdateProductParams(product=").append(product).append(", report=").append(report).append(")")
                .toString();
    }
}
