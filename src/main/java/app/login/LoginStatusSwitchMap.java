/*
 * Two lookup tables indexed by Resource.Status ordinal, each mapping LOADING to 1, SUCCESS to 2
 * and ERROR to 3, so a switch can use these fixed case numbers; any other ordinal reads 0.
 */
package app.login;

import app.files.Resource;

public final class LoginStatusSwitchMap {
  public static final int[] $SwitchMap$app$files$Resource$Status = new int[Resource.Status.values().length];
  public static final int[] $SwitchMap$app$files$Resource$Status$;

  static {
    $SwitchMap$app$files$Resource$Status[Resource.Status.LOADING.ordinal()] = 1;
    $SwitchMap$app$files$Resource$Status[Resource.Status.SUCCESS.ordinal()] = 2;
    $SwitchMap$app$files$Resource$Status[Resource.Status.ERROR.ordinal()] = 3;
    // The second table is built after the first and holds the same mapping.
    $SwitchMap$app$files$Resource$Status$ = new int[Resource.Status.values().length];
    $SwitchMap$app$files$Resource$Status$[Resource.Status.LOADING.ordinal()] = 1;
    $SwitchMap$app$files$Resource$Status$[Resource.Status.SUCCESS.ordinal()] = 2;
    $SwitchMap$app$files$Resource$Status$[Resource.Status.ERROR.ordinal()] = 3;
  }
}
