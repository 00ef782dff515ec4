/*
 * Edits one product sale: onCreate reads the sale and its report from the intent, fills the four
 * text fields and the demoed switch from the original sale, and only then attaches the watchers
 * and the switch listener. The view model's has-changes LiveData drives the update button through
 * ProductUpdateButtonObserver, and the update request's progress reaches handleDetailsState
 * through ProductDetailsObserver. originalSale and editedSale are two separate objects, so the
 * original's values stay available as the starting point while the other one is edited.
 */
package com.solnotor.rddemos.views.products;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.demo.search.LoadingDialog;
import app.files.Resource;
import app.model.feedback.Report;
import app.model.productsale.ProductSale;
import app.product.ProductDemoedSwitchListener;
import app.product.ProductCommentsWatcher;
import app.product.ProductDetailsObserver;
import app.product.ProductSoldWatcher;
import app.product.ProductShelfPriceTagWatcher;
import app.product.ProductQuantityMissingWatcher;
import app.product.ProductUpdateButtonObserver;
import app.product.ProductUpdateClickListener;
import app.ui.ids.ViewIds;
import app.utils.AppUtils;
import app.views.product.ProductViewModel;

import com.solnotor.rddemos.R;

import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * Edits one product sale of a report: sold, shelf price tag, comments, quantity missing and demoed.
 * Started with "parcel_product" and "parcel_report"; the update button is enabled while the sale
 * differs from the original, and a saved update returns RESULT_OK to the list.
 */
public final class ProductActivity extends AppCompatActivity {

    public ProductSale originalSale;
    public ProductSale editedSale;
    public Report report;
    public ProductViewModel viewModel;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        viewModel = (ProductViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(ProductViewModel.class), null, null);
        // No default exists for this extra, and onCreate dereferences originalSale at once (the
        // copy and the toolbar title), so callers must always pass "parcel_product".
        originalSale = getIntent().getParcelableExtra("parcel_product");
        report = getIntent().getParcelableExtra("parcel_report");
        // A new ProductSale object, separate from originalSale, that starts from the original's
        // values.
        editedSale = new ProductSale(originalSale);
        loadingDialog = new LoadingDialog(this);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(AppUtils.getDrawableCompat(this, R.drawable.ic_back));
        ((AppCompatTextView) findViewById(ViewIds.toolbarTextView)).setText(originalSale.getProductName());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The fields show the sale's values before the watchers are added, so filling them is no edit.
        EditText sold = findViewById(ViewIds.soldEditText);
        sold.setText(originalSale.getSold());
        sold.addTextChangedListener(new ProductSoldWatcher(this));
        EditText shelfPriceTag = findViewById(ViewIds.shelfTagPriceEditText);
        shelfPriceTag.setText(originalSale.getShelfPriceTag());
        shelfPriceTag.addTextChangedListener(new ProductShelfPriceTagWatcher(this));
        EditText comments = findViewById(ViewIds.commentEditText);
        comments.setText(originalSale.getComments());
        comments.addTextChangedListener(new ProductCommentsWatcher(this));
        EditText quantityMissing = findViewById(ViewIds.quantityMissingEditText);
        quantityMissing.setText(originalSale.getQuantityMissing());
        quantityMissing.addTextChangedListener(new ProductQuantityMissingWatcher(this));
        SwitchCompat demoed = findViewById(ViewIds.isProductDemoedSwitch);
        // inDemo may be null; null or any value other than 1 counts as not demoed, so 0 gives an
        // unchecked switch labelled "no" and 1 a checked one labelled "yes".
        boolean inDemo = originalSale.inDemo != null && originalSale.inDemo == 1;
        demoed.setChecked(inDemo);
        demoed.setText(getString(inDemo ? R.string.yes_all_caps : R.string.no_all_caps));
        // Attached after setChecked, so filling in the initial state does not reach the listener.
        demoed.setOnCheckedChangeListener(new ProductDemoedSwitchListener(this));

        findViewById(ViewIds.productDetailsUpdateButton).setOnClickListener(new ProductUpdateClickListener(this));
        // The button's state comes only from this LiveData, so it reflects edits only once the
        // watchers have reported them to the view model.
        viewModel.getHasChangesLiveData().observe(this, new ProductUpdateButtonObserver<>(this));
        viewModel.getProductDetailsResult().observe(this, new ProductDetailsObserver<>(this));
    }

    public final ProductViewModel getViewModel() {
        return viewModel;
    }

    /**
     * A static route to the view model, taking the activity as a parameter.
     */
    public static ProductViewModel getViewModelOf(ProductActivity activity) {
        return activity.getViewModel();
    }

    /**
     * The update's result: a saved sale closes the screen with RESULT_OK, an error stays with a
     * message.
     */
    public static void handleDetailsState(ProductActivity activity, Resource resource) {
        // Only the three handled statuses do anything; any other status leaves the dialog and the
        // screen as they are.
        switch (resource.status) {
            case LOADING:
                activity.loadingDialog.show();
                break;
            case SUCCESS:
                activity.loadingDialog.dismiss();
                AppUtils.showToast(activity, activity.getString(R.string.product_sale_updated));
                // RESULT_OK is set only here, so the list knows a sale was saved and reloads from
                // its first page.
                activity.setResult(RESULT_OK);
                activity.finish();
                break;
            case ERROR:
                activity.loadingDialog.dismiss();
                // On an error the screen stays open with the edits in place, so pressing update
                // again resends them.
                AppUtils.showErrorMessage(activity, activity.getString(R.string.network_error));
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like Back, and no result is set on this path, so the caller receives
        // the default RESULT_CANCELED and does not reload.
        onBackPressed();
        return true;
    }
}
