/*
 * Casts each delivered value to Resource and hands it with the activity to
 * ProductActivity.handleDetailsState.
 */
package app.product;

import app.files.Resource;

import com.solnotor.rddemos.views.products.ProductActivity;

import androidx.lifecycle.Observer;

/**
 * Observes the state of fetched product details.
 */
public final class ProductDetailsObserver<T> implements Observer<T> {

  public final ProductActivity productActivity;

  @Override
  public void onChanged(Object o) {
    // A value of any other type fails this cast with a ClassCastException.
    Resource detailsResult = (Resource) o;
    ProductActivity.handleDetailsState(productActivity, detailsResult);
  }

  public ProductDetailsObserver(ProductActivity productActivity) {
    this.productActivity = productActivity;
  }
}
