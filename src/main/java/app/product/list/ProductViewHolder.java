package app.product.list;

import android.view.View;

import app.base.BaseViewHolder;
import app.model.productsale.ProductSale;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for the demo product item
 */
public final class ProductViewHolder extends BaseViewHolder<ProductSale> {
    /**
     * A null itemView throws through Intrinsics after the superclass constructor has run.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);
        if (itemView == null) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            throw null;
        }
    }
}
