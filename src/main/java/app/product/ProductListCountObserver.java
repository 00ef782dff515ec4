package app.product;

import com.solnotor.rddemos.views.products.ProductListActivity;

import l.n.q_2;

/**
 * Passes each emitted count to the list activity's grid layout setup.
 */
public final class ProductListCountObserver<T> implements q_2 {

  public final ProductListActivity productListActivity;

  @Override
  public void a(Object o) {
    // A null count would fail on intValue, so the data must never emit null.
    Integer count = (Integer) o;
    ProductListActivity.applyGridLayout(productListActivity, count.intValue());
  }

  public ProductListCountObserver(ProductListActivity productListActivity) {
    this.productListActivity = productListActivity;
  }
}
