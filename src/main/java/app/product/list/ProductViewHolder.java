package app.product.list;

import android.view.View;

import app.base.BaseViewHolder;
import app.model.productsale.ProductSale;

import m.p.c.h;

/**
 * View holder for the demo product item
 */
public final class ProductViewHolder extends BaseViewHolder<ProductSale> {
    /**
     * A null itemView throws through h.a after the superclass constructor has run.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);
        if (itemView == null) {
            h.a("itemView");
            throw null;
        }
    }
}
