package app.product;

import app.files.Resource;

import com.solnotor.rddemos.views.products.ProductListActivity;

import l.n.q_2;

/**
 * Observes the product list state and forwards each new state to the activity.
 */
public final class ProductListStateObserver<T> implements q_2 {

  /**
   * The activity receives every state in emission order, including repeats.
   */
  public final ProductListActivity productListActivity;

  @Override
  public void a(Object o) {
    // The cast requires the observed data to emit Resource values.
    Resource listResult = (Resource) o;
    ProductListActivity.forwardState(productListActivity, listResult);
  }

  public ProductListStateObserver(ProductListActivity productListActivity) {
    this.productListActivity = productListActivity;
  }
}
