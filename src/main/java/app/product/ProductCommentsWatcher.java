/*
 * Keeps the edited sale's comments in step with the comments field and updates the hasChanges
 * flag. Only afterTextChanged acts: non-empty text becomes the new comments, empty text restores
 * the original sale's comments, or null without an original.
 */
package app.product;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.productsale.ProductSale;

import com.solnotor.rddemos.views.products.ProductActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductCommentsWatcher implements TextWatcher {

  public final ProductActivity productActivity;

  @Override
  public void afterTextChanged(Editable s) {
    ProductSale editedSale;
    // Clearing the field reverts instead of storing an empty string, so deleting all text makes
    // comments equal the original again.
    if (s == null || s.length() == 0) {
      editedSale = productActivity.editedSale;
      if (editedSale != null) {
        ProductSale originalSale = productActivity.originalSale;
        editedSale.comments = originalSale != null ? originalSale.comments : null;
      }
    } else {
      editedSale = productActivity.editedSale;
      if (editedSale != null) {
        editedSale.comments = s.toString();
      }
    }
    // String.valueOf yields "null" for a missing sale, so two missing sales compare equal; the
    // result depends on what ProductSale's toString includes.
    ProductActivity.getViewModelOf(productActivity).getHasChangesLiveData()
      .setValue(!Intrinsics.areEqual(String.valueOf(productActivity.editedSale), String.valueOf(productActivity.originalSale)));
  }

  public ProductCommentsWatcher(ProductActivity productActivity) {
    this.productActivity = productActivity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
