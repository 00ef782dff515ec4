/*
 * One click listener class serves two buttons of EventListDialogFragment, chosen by the index it
 * was built with: 0 opens the legend dialog and 1 dismisses the sheet.
 */
package app.calendar.events;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final int which;
    public final EventListDialogFragment fragment;

    public IndexedClickListener(int which, EventListDialogFragment fragment) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (which) {
            case 0:
                fragment.showLegendDialog();
                return;
            case 1:
                fragment.dismiss();
                return;
            default:
                // Any other index throws a NullPointerException through throw null.
                throw null;
        }
    }
}
