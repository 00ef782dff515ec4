/*
 * Lookup table indexed by Resource.Status ordinal that gives switch case 1 for LOADING, 2 for
 * SUCCESS and 3 for ERROR; other ordinals stay 0.
 */
package app.product;

import app.files.Resource;

public final class ProductStatusSwitchMap {
  public static final int[] $SwitchMap$app$files$Resource$Status = new int[Resource.Status.values().length];

  static {
    $SwitchMap$app$files$Resource$Status[Resource.Status.LOADING.ordinal()] = 1;
    $SwitchMap$app$files$Resource$Status[Resource.Status.SUCCESS.ordinal()] = 2;
    $SwitchMap$app$files$Resource$Status[Resource.Status.ERROR.ordinal()] = 3;
  }
}
