package app.demo.search

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.solnotor.rddemos.R

/**
 * Modal horizontal progress bar shown while a file downloads; it cannot be dismissed by the user.
 */
class HorizontalLoadingDialog(context: Context) {

    @JvmField
    val dialog: Dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_horizontal_loading)
        setCancelable(false)
    }
}
