/*
 * Keeps the edited sale's shelfPriceTag in step with its text field and updates hasChanges after
 * each edit. Non-empty text is stored as typed, while empty text restores the original sale's tag,
 * or null without an original.
 */
package app.product;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.productsale.ProductSale;

import com.solnotor.rddemos.views.products.ProductActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductShelfPriceTagWatcher implements TextWatcher {

  public final ProductActivity productActivity;

  @Override
  public void afterTextChanged(Editable s) {
    ProductSale editedSale;
    // An empty field means "no change" rather than an empty tag, so clearing it undoes the user's
    // edit to this field.
    if (s == null || s.length() == 0) {
      editedSale = productActivity.editedSale;
      if (editedSale != null) {
        ProductSale originalSale = productActivity.originalSale;
        editedSale.shelfPriceTag = originalSale != null ? originalSale.shelfPriceTag : null;
      }
    } else {
      editedSale = productActivity.editedSale;
      if (editedSale != null) {
        editedSale.shelfPriceTag = s.toString();
      }
    }
    // Compares the String.valueOf forms of both sales, so the flag reflects only what
    // ProductSale's toString includes.
    ProductActivity.getViewModelOf(productActivity).getHasChangesLiveData()
      .setValue(!Intrinsics.areEqual(String.valueOf(productActivity.editedSale), String.valueOf(productActivity.originalSale)));
  }

  public ProductShelfPriceTagWatcher(ProductActivity productActivity) {
    this.productActivity = productActivity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
