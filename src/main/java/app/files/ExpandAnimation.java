/*
 * Grows a view's layout height from zero toward targetHeight as an Android view animation, making
 * it visible on every frame and switching to WRAP_CONTENT on the last frame so the final size
 * comes from the content rather than targetHeight.
 */
package app.files;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandAnimation extends Animation {

    public final int targetHeight;

    public final View view;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }

        this.view.getLayoutParams().height = 1;
        this.view.setVisibility(View.VISIBLE);

        if (interpolatedTime == 1.0F) {
            this.view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            float scaledHeight = this.targetHeight * interpolatedTime;
            // The cast truncates toward zero; targetHeight 200 at time 0.5 gives 100, and time 0
            // gives height 0.
            layoutParams.height = (int) scaledHeight;
        }

        this.view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    public ExpandAnimation(View view, int targetHeight) {
        super();
        this.view = view;
        this.targetHeight = targetHeight;
    }

}
