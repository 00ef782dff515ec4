package app.product;

import app.files.Resource;

/**
 * Maps Resource.Status to case numbers 1 to 3 for product screen switches; other statuses read 0.
 */
public final class ProductStatusSwitchMap {
  public static final int[] $SwitchMap$a$a$a$g$g$f$b = new int[Resource.Status.values().length];

  static {
    $SwitchMap$a$a$a$g$g$f$b[Resource.Status.LOADING.ordinal()] = 1;
    $SwitchMap$a$a$a$g$g$f$b[Resource.Status.SUCCESS.ordinal()] = 2;
    $SwitchMap$a$a$a$g$g$f$b[Resource.Status.ERROR.ordinal()] = 3;
  }
}
