/*
 * Four lookup tables indexed by ImageView.ScaleType ordinal, each turning a subset of scale types
 * into small switch case numbers; entries left unset stay 0 and match none of the cases.
 */
package app.view.scale;

import android.widget.ImageView;

public final class ScaleTypeSwitchMap {
  public static final int[] $SwitchMap$android$widget$ImageView$ScaleType = new int[ImageView.ScaleType.values().length];
  public static final int[] $SwitchMap$android$widget$ImageView$ScaleType$;
  public static final int[] $SwitchMap$android$widget$ImageView$ScaleType$$;
  public static final int[] $SwitchMap$android$widget$ImageView$ScaleType$$$;

  static {
    // First table covers the fit modes: FIT_CENTER 1, FIT_START 2, FIT_END 3, FIT_XY 4, while
    // CENTER, CENTER_CROP, CENTER_INSIDE and MATRIX read 0.
    $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_CENTER.ordinal()] = 1;
    $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_START.ordinal()] = 2;
    $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_END.ordinal()] = 3;
    $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_XY.ordinal()] = 4;
    // Second table covers the center modes: CENTER 1, CENTER_CROP 2, CENTER_INSIDE 3.
    $SwitchMap$android$widget$ImageView$ScaleType$ = new int[ImageView.ScaleType.values().length];
    $SwitchMap$android$widget$ImageView$ScaleType$[ImageView.ScaleType.CENTER.ordinal()] = 1;
    $SwitchMap$android$widget$ImageView$ScaleType$[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
    $SwitchMap$android$widget$ImageView$ScaleType$[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 3;
    // The third and fourth tables hold the same mapping, FIT_START 1 and FIT_END 2, so a switch
    // can tell these two edge-aligned fits apart from every other type.
    $SwitchMap$android$widget$ImageView$ScaleType$$ = new int[ImageView.ScaleType.values().length];
    $SwitchMap$android$widget$ImageView$ScaleType$$[ImageView.ScaleType.FIT_START.ordinal()] = 1;
    $SwitchMap$android$widget$ImageView$ScaleType$$[ImageView.ScaleType.FIT_END.ordinal()] = 2;
    $SwitchMap$android$widget$ImageView$ScaleType$$$ = new int[ImageView.ScaleType.values().length];
    $SwitchMap$android$widget$ImageView$ScaleType$$$[ImageView.ScaleType.FIT_START.ordinal()] = 1;
    $SwitchMap$android$widget$ImageView$ScaleType$$$[ImageView.ScaleType.FIT_END.ordinal()] = 2;
  }
}
