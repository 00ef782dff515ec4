/*
 * On click, sends the edited sale and the activity's report to the view model's
 * updateProductDetails, but only when the hasChanges LiveData holds exactly true.
 */
package app.product;

import android.view.View;

import com.solnotor.rddemos.views.products.ProductActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductUpdateClickListener implements View.OnClickListener {

  public final ProductActivity productActivity;

  @Override
  public final void onClick(View v) {
    // areEqual treats a null value like false, so a click before any edit, or after edits were
    // undone, does nothing.
    if (Intrinsics.areEqual(ProductActivity.getViewModelOf(productActivity).getHasChangesLiveData().getValue(), true)) {
      productActivity.getViewModel().updateProductDetails(productActivity.editedSale, productActivity.report);
    }
  }

  public ProductUpdateClickListener(ProductActivity productActivity) {
    this.productActivity = productActivity;
  }
}
