/*
 * Click listener that dismisses the one dialog it was built with; EventListDialogFragment uses it
 * for the legend dialog's close button.
 */
package app.calendar.events;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
