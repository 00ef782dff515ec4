package app.demo.search

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.solnotor.rddemos.R

/**
 * Yes/no dialog. The approve button calls [listener] and leaves dismissing to it; the other
 * button only dismisses.
 *
 * @param cancel whether back or a touch outside may dismiss the dialog
 * @param textItem whether the dialog carries its own text ([setMessage], [setTextItemMessage])
 * in place of the default question
 */
class ConfirmDialog @JvmOverloads constructor(
    context: Context,
    cancel: Boolean = true,
    textItem: Boolean = false
) {

    @JvmField
    val dialog: Dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm)
        setCancelable(cancel)
    }

    @JvmField
    val actionButton: Button = dialog.findViewById<Button>(R.id.confirmButton)!!

    @JvmField
    var listener: ApproveDialogListener? = null

    private val cancelButton: Button = dialog.findViewById<Button>(R.id.confirmCancelButton)!!
    private val iconImageView: ImageView = dialog.findViewById<ImageView>(R.id.confirmIconImageView)!!
    private val messageTextView: TextView = dialog.findViewById<TextView>(R.id.confirmTextView)!!
    private val textItemTextView: TextView = dialog.findViewById<TextView>(R.id.confirmTextItemTextView)!!

    init {
        if (!textItem) {
            setMessage(context.getString(R.string.confirm_dialog_message))
        }
        actionButton.setOnClickListener { listener?.onApprove() }
        cancelButton.setOnClickListener { dialog.dismiss() }
    }

    fun setApproveText(text: String) {
        actionButton.text = text
    }

    /**
     * Type 1 leaves the approve button as the only action; any other type also shows the
     * dismiss button.
     */
    fun setDialogType(type: Int) {
        cancelButton.visibility = if (type == 1) View.GONE else View.VISIBLE
    }

    fun setTextItemMessage(message: String) {
        textItemTextView.text = message
        textItemTextView.visibility = View.VISIBLE
    }

    fun setDialogListener(listener: ApproveDialogListener?) {
        this.listener = listener
    }

    /**
     * Shows the drawable [icon] above the message; 0 hides the icon.
     */
    fun setIcon(@DrawableRes icon: Int) {
        if (icon == 0) {
            iconImageView.visibility = View.GONE
        } else {
            iconImageView.setImageResource(icon)
            iconImageView.visibility = View.VISIBLE
        }
    }

    fun setMessage(message: String) {
        messageTextView.text = message
        messageTextView.visibility = View.VISIBLE
    }

    /**
     * Shows the dialog, first replacing the message when [message] is given.
     */
    @JvmOverloads
    fun show(message: String? = null) {
        if (message != null) {
            setMessage(message)
        }
        dialog.show()
    }
}
