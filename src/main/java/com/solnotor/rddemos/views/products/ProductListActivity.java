package com.solnotor.rddemos.views.products;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.files.Resource;
import app.location.listener.IndexedConsumer;
import app.location.listener.ValueObserver;
import app.location.listener.ValueSink;
import app.model.feedback.Report;
import app.model.pagination.Pagination;
import app.model.productsale.ProductSale;
import app.model.productsale.ProductSales;
import app.product.ProductListStateObserver;
import app.product.list.ProductAdapter;
import app.products.FetchProductsParams;
import app.ui.ids.ViewIds;
import app.utils.AppUtils;
import app.views.product.ProductViewModel;

import com.solnotor.rddemos.R;

import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * The products of a report's vendor, as a grid that loads its next page at the end. Started with
 * "mode" (1 view, 2 edit) and "parcel_report"; in edit mode a product opens ProductActivity, and
 * the list loads again after a sale is updated there.
 */
public final class ProductListActivity extends AppCompatActivity
        implements IndexedConsumer<ProductSale>, ValueObserver<FetchProductsParams>, ValueSink<Integer> {

    /**
     * Product rows take one column each, so two products share a row; every other row takes both
     * columns.
     */
    public static final int SPAN_COUNT = 2;
    /**
     * onActivityResult reloads the list only for this request code together with RESULT_OK.
     */
    public static final int REQUEST_EDIT_PRODUCT = 4039;

    public int mode;
    public Report report;
    public ProductAdapter adapter;
    public ProductViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        viewModel = (ProductViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(ProductViewModel.class), null, null);
        // Without the extra, mode is 1 (view), and tapping a product then does nothing.
        mode = getIntent().getIntExtra("mode", 1);
        report = getIntent().getParcelableExtra("parcel_report");

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(AppUtils.getDrawableCompat(this, R.drawable.ic_back));
        ((AppCompatTextView) findViewById(ViewIds.toolbarTextView)).setText(getString(R.string.product_sales));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The adapter asks for the first page (accept) as it is built.
        adapter = new ProductAdapter(this, report, this, this, this);
        // This must come after the adapter is assigned, because the span lookup reads
        // activity.adapter for every position.
        applyGridLayout(this, SPAN_COUNT);
        ((RecyclerView) findViewById(ViewIds.productsRecyclerView)).setAdapter(adapter);
        // The list state is observed only once the adapter exists, because each state is written
        // into the adapter.
        viewModel.getProductListResult().observe(this, new ProductListStateObserver<>(this));
    }

    /**
     * Lays the list out in columns; the trailing loading, end or retry row spans the whole width.
     */
    public static void applyGridLayout(final ProductListActivity activity, final int spanCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return activity.adapter.getItemViewType(position) == activity.adapter.productViewType ? 1 : spanCount;
            }
        });
        ((RecyclerView) activity.findViewById(ViewIds.productsRecyclerView)).setLayoutManager(layoutManager);
    }

    /**
     * A loaded page is appended (page 1 replaces the list); an error turns the last row into retry.
     */
    public static void forwardState(ProductListActivity activity, Resource resource) {
        ProductAdapter adapter = activity.adapter;
        switch (resource.status) {
            case SUCCESS:
                ProductSales sales = (ProductSales) resource.data;
                // If the response has no meta or pagination, the page stays at the adapter's
                // current one. For example, page 3 with no meta keeps page 3 and ends the list
                // there.
                Pagination pagination = sales != null && sales.meta != null ? sales.meta.pagination : null;
                int page = pagination != null ? pagination.currentPage : adapter.page;
                // Page 1 replaces the rows, so a reload after an edit does not show the products
                // twice.
                if (page == 1) {
                    adapter.products.clear();
                }
                if (sales != null && sales.data != null) {
                    adapter.products.addAll(sales.data);
                }
                adapter.page = page;
                // A page at or past the last one ends the list.
                adapter.lastPage = pagination != null ? Math.max(page, pagination.totalPages) : page;
                adapter.showRetry = false;
                adapter.notifyDataSetChanged();
                break;
            // The rows already loaded stay; only the trailing row changes to retry.
            case ERROR:
                adapter.showRetry = true;
                adapter.notifyDataSetChanged();
                break;
            // Other states change nothing in the adapter.
            default:
                break;
        }
    }

    /** A product row: edit its sale (edit mode only). */
    @Override
    public void accept(ProductSale value, int position) {
        if (mode != 2) {
            return;
        }
        Intent intent = new Intent(this, ProductActivity.class);
        intent.putExtra("parcel_product", value);
        intent.putExtra("parcel_report", report);
        startActivityForResult(intent, REQUEST_EDIT_PRODUCT);
    }

    /** The adapter's first page. */
    @Override
    public void accept(FetchProductsParams value) {
        viewModel.setParams(value);
    }

    /** The adapter's next page, asked for when the loading row at the end is shown. */
    @Override
    public void reject(FetchProductsParams value) {
        viewModel.setParams(value);
    }

    /** The retry row: loads the page that failed again. */
    @Override
    public void deliver(Integer value) {
        // Retry is hidden before the reload so that the trailing row no longer offers retry while
        // the request runs.
        adapter.showRetry = false;
        adapter.notifyDataSetChanged();
        viewModel.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_PRODUCT && resultCode == RESULT_OK) {
            // A sale changed: the list loads again from its first page.
            adapter.products.clear();
            // The paging is reset to match the emptied list; lastPage stays 0 until the first page
            // answers.
            adapter.page = 1;
            adapter.lastPage = 0;
            adapter.showRetry = false;
            adapter.notifyDataSetChanged();
            FetchProductsParams first = new FetchProductsParams(String.valueOf(report.id),
                    String.valueOf(report.vendor != null ? report.vendor.vendorId : null), "1");
            // If the current params already equal the first page, the code calls refresh instead
            // of setting the same params again.
            if (first.equals(viewModel.getParamsLiveData().getValue())) {
                viewModel.refresh();
            } else {
                viewModel.setParams(first);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back, so the screen that started this one gets control back.
        onBackPressed();
        return true;
    }
}
