/*
 * Keeps the edited sale's sold value in step with its text field and updates hasChanges after each
 * edit. Text is stored unparsed as a String, and an empty field restores the original sale's
 * value, or null without an original.
 */
package app.product;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.productsale.ProductSale;

import com.solnotor.rddemos.views.products.ProductActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSoldWatcher implements TextWatcher {

  public final ProductActivity productActivity;

  @Override
  public void afterTextChanged(Editable s) {
    ProductSale editedSale;
    // Clearing the field reverts sold to the original, so e.g. typing then deleting a digit leaves
    // no recorded change.
    if (s == null || s.length() == 0) {
      editedSale = productActivity.editedSale;
      if (editedSale != null) {
        ProductSale originalSale = productActivity.originalSale;
        editedSale.sold = originalSale != null ? originalSale.sold : null;
      }
    } else {
      editedSale = productActivity.editedSale;
      if (editedSale != null) {
        editedSale.sold = s.toString();
      }
    }
    // Two missing sales both become "null" and compare equal, giving false.
    ProductActivity.getViewModelOf(productActivity).getHasChangesLiveData()
      .setValue(!Intrinsics.areEqual(String.valueOf(productActivity.editedSale), String.valueOf(productActivity.originalSale)));
  }

  public ProductSoldWatcher(ProductActivity productActivity) {
    this.productActivity = productActivity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
