/*
 * Casts each delivered value to Integer and passes it with the activity to
 * ProductListActivity.applyGridLayout, so the grid layout is reapplied whenever the observed count
 * changes.
 */
package app.product;

import com.solnotor.rddemos.views.products.ProductListActivity;

import androidx.lifecycle.Observer;

public final class ProductListCountObserver<T> implements Observer<T> {

  public final ProductListActivity productListActivity;

  @Override
  public void onChanged(Object o) {
    Integer count = (Integer) o;
    ProductListActivity.applyGridLayout(productListActivity, count);
  }

  public ProductListCountObserver(ProductListActivity productListActivity) {
    this.productListActivity = productListActivity;
  }
}
