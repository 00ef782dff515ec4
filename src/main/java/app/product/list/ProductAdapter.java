/*
 * Shows a report's products as one row per ProductSale followed by a single footer row, which is a
 * loading spinner, a retry row or an end-of-list status. The constructor asks pagingListener for
 * page 1 at once, and binding the loading footer while products are present hands it the
 * parameters for page + 1. getItemCount and getItemViewType both derive the footer position from
 * products.size(), and the footer's kind comes from showRetry, page and lastPage, which this
 * adapter only reads after construction. Product rows get the item listener through their holder's
 * binder, which the click listener reads on tap.
 */
package app.product.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.rddemos.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewHolder;
import app.list.loading.ProgressViewHolder;
import app.list.loading.RetryViewHolder;
import app.list.loading.StatusViewHolder;
import app.location.listener.IndexedConsumer;
import app.location.listener.ValueObserver;
import app.location.listener.ValueSink;
import app.model.feedback.Report;
import app.model.productsale.ProductSale;
import app.products.FetchProductsParams;
import app.ui.ids.ViewIds;

/**
 * Displays a paged list of products for a demo report
 */
public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * Set as each product holder's binder; it gets the tapped ProductSale and its position.
     */
    public final IndexedConsumer<ProductSale> listener;

    public final ValueSink<Integer> retryRequestListener;

    /**
     * Gets accept with page 1 in the constructor, and reject with the next page each time the
     * loading footer binds.
     */
    public final ValueObserver<FetchProductsParams> pagingListener;

    public final int loadingViewType;

    /**
     * Rows before the footer, in display order; its size is also the footer's position.
     */
    public ArrayList<ProductSale> products;
    public final int retryViewType;
    /**
     * The footer shows the end status when page equals lastPage; it starts at 0, so with page 1
     * the footer stays a loading row until lastPage is set.
     */
    public int lastPage;
    /**
     * When true, the footer is the retry row regardless of page and lastPage.
     */
    public boolean showRetry;
    public final int endViewType;
    public int page;

    public final int productViewType;

    public final Report report;

    /**
     * @param context             context from the calling activity
     * @param report              the intended sale report
     * @param listener            responsible for listening to the selected item
     * @param retryRequestListener listener that requests to retry the paging data
     * @param pagingListener      listen to the end of the list and attempts to fetch new data
     */
    public ProductAdapter(
        Context context,
        Report report,
        IndexedConsumer<ProductSale> listener,
        ValueSink<Integer> retryRequestListener,
        ValueObserver<FetchProductsParams> pagingListener) {

        this.context = context;
        this.report = report;
        this.listener = listener;
        this.retryRequestListener = retryRequestListener;
        this.pagingListener = pagingListener;
        productViewType = 300;
        loadingViewType = 301;
        endViewType = 302;
        retryViewType = 303;
        page = 1;
        products = new ArrayList<>();
        // Requests page 1 before any row binds. A null vendor passes a null reference to
        // String.valueOf, giving the text "null"; e.g. report id 42 with no vendor gives ("42",
        // "null", "1").
        pagingListener.accept(new FetchProductsParams(
            String.valueOf(report.id),
            String.valueOf(report.vendor != null ?
                report.vendor.vendorId : null),
            String.valueOf(page)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder fails here with the Intrinsics null-parameter exception before any
        // binding.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        final int viewType = holder.getItemViewType();
        final String status;
        if (viewType == productViewType) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // position is always below products.size() here, since getItemViewType gives
            // productViewType only for those positions.
            ProductSale productSale = products.get(position);
            // An empty or missing photo skips the image request and shows the placeholder, not the
            // image a recycled row showed before.
            if (productSale.photo != null && productSale.photo.length() != 0) {
                Glide.with(productViewHolder.getContext())
                        .load(productSale.photo).placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade()).centerCrop()
                    .into((AppCompatImageView) productViewHolder.itemView
                        .findViewById(ViewIds.productImageView));
            } else {
                ImageView productImageView = productViewHolder.itemView.findViewById(ViewIds.productImageView);
                Glide.with(productViewHolder.getContext()).clear(productImageView);
                productImageView.setImageResource(R.drawable.image_placeholder);
            }
            TextView productNameTextView = productViewHolder.itemView
                .findViewById(ViewIds.productNameTextView);
            Intrinsics.checkNotNullExpressionValue(productNameTextView, "itemView.productNameTextView");
            productNameTextView.setText(productSale.getProductName());
            ImageView demoedCheckImageView = productViewHolder.itemView
                .findViewById(ViewIds.demoedCheckImageView);
            Intrinsics.checkNotNullExpressionValue(demoedCheckImageView, "itemView.demoedCheckImageView");
            // Shown only when inDemo is exactly 1; null or any other value makes it INVISIBLE, so
            // the row keeps the icon's space.
            demoedCheckImageView.setVisibility(productSale.inDemo != null ?
                (productSale.inDemo == 1) ? View.VISIBLE : View.INVISIBLE
                : View.INVISIBLE);
            // A new listener on each bind captures this row's sale and position, so a recycled
            // view never keeps the previous row's data.
            productViewHolder.itemView.setOnClickListener(
                new ProductClickListener(productViewHolder, productSale, position));
            return;
        }
        if (viewType == endViewType) {
            final String message;
            // An empty list gives a single row, the footer at position 0, which then reads
            // no-products instead of end-of-list.
            if (products == null || products.isEmpty()) {
                status = context.getString(R.string.no_product_available);
                message = "context.getString(R.string.no_product_available)";
            } else {
                status = context.getString(R.string.reached_the_end);
                message = "context.getString(R.string.reached_the_end)";
            }
            Intrinsics.checkNotNullExpressionValue(status, message);
            ((StatusViewHolder) holder).showStatus(status);
            return;
        }
        if (viewType == retryViewType) {
            ((RetryViewHolder) holder).bindRetry(productViewType);
            return;
        }
        if (viewType != loadingViewType) {
            return;
        }
        ((ProgressViewHolder) holder).showProgress();
        // Retrieve next page only if sales list is not empty.
        if (!products.isEmpty()) {
            // Uses the same report and vendor arguments as the constructor with page + 1, e.g.
            // page 2 sends "3"; every rebind of the loading footer sends it again.
            pagingListener.reject(new FetchProductsParams(
                String.valueOf(report.id),
                String.valueOf(report.vendor != null ?
                    report.vendor.vendorId : null),
                String.valueOf(page+1)));
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        final BaseViewHolder baseViewHolder;
        // All four layouts are inflated on each call and only the one matching viewType is
        // wrapped; attachToRoot false leaves attaching to RecyclerView.
        View productView = LayoutInflater.from(context).inflate(
            R.layout.layout_item_product, parent, false);
        View loadingView = LayoutInflater.from(context).inflate(
            R.layout.layout_item_loading, parent, false);
        View endView = LayoutInflater.from(context).inflate(
            R.layout.layout_item_end, parent, false);
        View retryView = LayoutInflater.from(context).inflate(
            R.layout.layout_item_retry, parent, false);
        if (viewType == productViewType) {
            Intrinsics.checkNotNullExpressionValue(productView, "demoReportView");
            baseViewHolder = new ProductViewHolder(productView);
            baseViewHolder.binder = this.listener;
        } else if (viewType == loadingViewType) {
            Intrinsics.checkNotNullExpressionValue(loadingView, "reportLoadingView");
            baseViewHolder = new ProgressViewHolder(loadingView);
        } else if (viewType == retryViewType) {
            Intrinsics.checkNotNullExpressionValue(retryView, "retryView");
            baseViewHolder = new RetryViewHolder(retryView);
            ((RetryViewHolder) baseViewHolder).setRetryListener(this.retryRequestListener);
        } else {
            // Any unrecognised type, as well as endViewType, gets a status holder.
            Intrinsics.checkNotNullExpressionValue(endView, "endView");
            baseViewHolder = new StatusViewHolder(endView);
        }
        return baseViewHolder;
    }

    @Override
    public int getItemCount() {
        // One row per product plus the footer, or just the footer when the list is null or empty;
        // e.g. 3 products give 4 items with the footer at position 3.
        return (products == null || products.isEmpty() ? 1 : 0) == 0 ?
            products.size() + 1 :
            1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position products.size() is the footer, checked retry first, then end when page ==
        // lastPage, else loading; e.g. 5 products, page 2, lastPage 2, no retry: position 5 is the
        // end row.
        return position == products.size() ?
            showRetry ? retryViewType : page == lastPage ? endViewType : loadingViewType :
            productViewType;
    }
}
