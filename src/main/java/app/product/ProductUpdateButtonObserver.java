package app.product;

import android.widget.Button;

import app.ui.ids.ViewIds;

import com.solnotor.rddemos.views.products.ProductActivity;

import androidx.lifecycle.Observer;

/**
 * Observes a loading value and decides whether the update button needs to be enabled or disabled.
 */
public final class ProductUpdateButtonObserver<T> implements Observer<T> {

  /**
   * Enables the update button exactly when the observed change flag is true.
   */
  public final ProductActivity productActivity;

  @Override
  public void onChanged(Object o) {
    // setEnabled takes a primitive boolean, so a null emission would fail on unboxing.
    Boolean enable = (Boolean) o;
    Button updateButton = productActivity.findViewById(ViewIds.productDetailsUpdateButton);
    updateButton.setEnabled(enable);
  }

  public ProductUpdateButtonObserver(ProductActivity productActivity) {
    this.productActivity = productActivity;
  }
}
