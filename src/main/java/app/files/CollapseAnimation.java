/*
 * Shrinks a view's layout height linearly from targetHeight toward zero as an Android view
 * animation, then hides the view with GONE on the last frame instead of writing a height; every
 * earlier frame writes the height and calls requestLayout.
 */
package app.files;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class CollapseAnimation extends Animation {

    public final int targetHeight;

    public final View view;


    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }

        if (interpolatedTime == 1.0F) {
            this.view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            // Height shrinks linearly; with targetHeight 200 at time 0.25 this gives 200 - 50 =
            // 150.
            layoutParams.height = targetHeight - (int)(targetHeight * interpolatedTime);
            this.view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }


    public CollapseAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }
}
