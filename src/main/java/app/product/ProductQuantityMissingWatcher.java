/*
 * Only afterTextChanged acts; the other two TextWatcher callbacks are empty. Non-empty text is
 * stored in quantityMissing as an unparsed String, and empty text restores the original's value,
 * or null when there is no original sale.
 */
package app.product;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.productsale.ProductSale;

import com.solnotor.rddemos.views.products.ProductActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the entered missing quantity into the edited sale and reports whether the edited sale
 * differs from the original one.
 */
public final class ProductQuantityMissingWatcher implements TextWatcher {

  public final ProductActivity productActivity;

  @Override
  public void afterTextChanged(Editable s) {
    ProductSale editedSale;
    // Emptying the field reverts: with an original of "3", typing "5" and then deleting it leaves
    // quantityMissing at "3" again, so hasChanges can turn false.
    if (s == null || s.length() == 0) {
      editedSale = productActivity.editedSale;
      if (editedSale != null) {
        ProductSale originalSale = productActivity.originalSale;
        editedSale.quantityMissing = originalSale != null ? originalSale.quantityMissing : null;
      }
    } else {
      editedSale = productActivity.editedSale;
      if (editedSale != null) {
        editedSale.quantityMissing = s.toString();
      }
    }
    // hasChanges is set after every edit, even with no edited sale, where String.valueOf gives
    // "null"; the result depends on what ProductSale's toString includes.
    ProductActivity.getViewModelOf(productActivity).getHasChangesLiveData()
      .setValue(!Intrinsics.areEqual(String.valueOf(productActivity.editedSale), String.valueOf(productActivity.originalSale)));
  }

  public ProductQuantityMissingWatcher(ProductActivity productActivity) {
    this.productActivity = productActivity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
