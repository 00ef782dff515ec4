/*
 * Mirrors the demoed switch into the edited sale: checked sets inDemo to 1 and shows the yes
 * label, unchecked sets 0 and shows the no label. It then recomputes hasChanges by comparing the
 * String.valueOf forms of the edited and original sales.
 */
package app.product;

import android.widget.CompoundButton;

import app.model.productsale.ProductSale;
import app.ui.ids.ViewIds;

import com.solnotor.rddemos.R;
import com.solnotor.rddemos.views.products.ProductActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDemoedSwitchListener implements CompoundButton.OnCheckedChangeListener {

  public final ProductActivity productActivity;

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    CompoundButton demoedSwitch;
    int textRes;
    if (isChecked) {
      ProductSale editedSale = productActivity.editedSale;
      if (editedSale != null) {
        editedSale.inDemo = 1;
      }
      // The switch is found again by id instead of using buttonView, and its label changes even
      // when there is no edited sale.
      demoedSwitch = productActivity.findViewById(ViewIds.isProductDemoedSwitch);
      textRes = R.string.yes_all_caps;
    } else {
      ProductSale editedSale = productActivity.editedSale;
      if (editedSale != null) {
        editedSale.inDemo = 0;
      }
      demoedSwitch = productActivity.findViewById(ViewIds.isProductDemoedSwitch);
      textRes = R.string.no_all_caps;
    }
    demoedSwitch.setText(productActivity.getString(textRes));
    // If the original holds the same inDemo and nothing else changed, toggling on then off sets
    // hasChanges back to false.
    ProductActivity.getViewModelOf(productActivity).getHasChangesLiveData()
      .setValue(!Intrinsics.areEqual(String.valueOf(productActivity.editedSale), String.valueOf(productActivity.originalSale)));
  }

  public ProductDemoedSwitchListener(ProductActivity productActivity) {
    this.productActivity = productActivity;
  }
}
