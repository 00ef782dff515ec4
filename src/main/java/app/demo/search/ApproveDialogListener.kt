package app.demo.search

/**
 * Called when the approve button of a [ConfirmDialog] is pressed.
 */
interface ApproveDialogListener {
    fun onApprove()
}
