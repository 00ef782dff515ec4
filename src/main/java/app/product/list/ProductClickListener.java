/*
 * Forwards a tap on a product row to the holder's binder, with the sale and position captured when
 * the row was bound.
 */
package app.product.list;

import android.view.View;

import app.location.listener.IndexedConsumer;
import app.model.productsale.ProductSale;

/**
 * Listener that handles when product in in demo items is tapped by user
 */
public final class ProductClickListener implements View.OnClickListener {

    public final ProductViewHolder holder;
    public final ProductSale product;
    public final int position;

    public ProductClickListener(ProductViewHolder holder, ProductSale product, int position) {
        this.holder = holder;
        this.product = product;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The binder is read at tap time, and a null binder makes the tap do nothing.
        IndexedConsumer<ProductSale> binder = holder.binder;
        if (binder != null) {
            binder.accept(product, position);
        }
    }
}
