package app.product;

import app.files.Resource;

import com.solnotor.rddemos.views.products.ProductActivity;

import l.n.q_2;

/**
 * Observes the state of fetched product details.
 */
public final class ProductDetailsObserver<T> implements q_2 {

  /**
   * Passes each fetched product details Resource to the activity's state handler.
   */
  public final ProductActivity productActivity;

  @Override
  public void a(Object o) {
    // The cast requires the observed data to emit Resource values.
    Resource detailsResult = (Resource) o;
    ProductActivity.handleDetailsState(productActivity, detailsResult);
  }

  public ProductDetailsObserver(ProductActivity productActivity) {
    this.productActivity = productActivity;
  }
}
