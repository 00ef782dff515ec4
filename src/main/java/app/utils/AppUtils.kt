@file:JvmName("AppUtils")

package app.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.animation.Interpolator
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.SpinnerAdapter
import android.widget.Toast
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.widget.ImageViewCompat
import app.files.CollapseAnimation
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * UI helpers shared by the screens. Java calls them as `AppUtils.name(receiver, args)`.
 */

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.getColorValue(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Resources.getStringArrayList(@ArrayRes id: Int): ArrayList<String> =
    getStringArray(id).toCollection(ArrayList())

/**
 * Parses [date] with [inFormat] and writes it with [outFormat]; a date that does not match
 * [inFormat] throws a ParseException.
 */
fun formatDate(date: String, inFormat: String, outFormat: String): String {
    // Locale.US keeps month and day names and digits the same on every device, and a new formatter
    // per call avoids sharing SimpleDateFormat, which is not thread-safe.
    val parsed = SimpleDateFormat(inFormat, Locale.US).parse(date)
    return SimpleDateFormat(outFormat, Locale.US).format(parsed!!)
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Errors use the long duration; showToast and showMessage are the same short toast.
 */
fun Context.showErrorMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * Spinner adapter showing each item's toString() in the platform spinner rows.
 */
fun <T> createSpinnerAdapter(context: Context, items: List<T>): SpinnerAdapter =
    ArrayAdapter(context, android.R.layout.simple_spinner_item, items).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

/**
 * Shrinks the view from its current height to zero and then hides it, the reverse of
 * ExpandAnimation: one millisecond per density-independent pixel of height.
 */
fun View.collapse() {
    val initialHeight = measuredHeight
    val collapseAnimation = CollapseAnimation(this, initialHeight)
    // For a 300 px view at density 2.0 this is 300 / 2 = 150 ms; an unmeasured view has height 0
    // and gets a zero-length animation.
    collapseAnimation.duration = (initialHeight / resources.displayMetrics.density).toLong()
    startAnimation(collapseAnimation)
}

fun Activity.exitApplication() {
    // Finishes this activity and those below it in the task that share its affinity.
    finishAffinity()
}

fun ImageView.applyTint(tint: ColorStateList?) {
    ImageViewCompat.setImageTintList(this, tint)
}

fun bezierInterpolator(x1: Float, y1: Float, x2: Float, y2: Float): Interpolator =
    PathInterpolatorCompat.create(x1, y1, x2, y2)

/**
 * The error hook called before an error is shown to the user: it logs where it was called from.
 */
fun prepareAlert() {
    // The Throwable is only created for its stack trace and is never thrown.
    Log.w("AppUtils", "Error reported", Throwable())
}
