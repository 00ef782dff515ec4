package app.product;

import app.files.Resource;

import com.solnotor.rddemos.views.products.ProductListActivity;

import androidx.lifecycle.Observer;

/**
 * Observes the product list state and forwards each new state to the activity.
 */
public final class ProductListStateObserver<T> implements Observer<T> {

  /**
   * The activity receives every state in emission order, including repeats.
   */
  public final ProductListActivity productListActivity;

  @Override
  public void onChanged(Object o) {
    // The cast requires the observed data to emit Resource values.
    Resource listResult = (Resource) o;
    ProductListActivity.forwardState(productListActivity, listResult);
  }

  public ProductListStateObserver(ProductListActivity productListActivity) {
    this.productListActivity = productListActivity;
  }
}
