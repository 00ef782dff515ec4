package app.calendar.events;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final int which;
    public final Object fragment;

    public IndexedClickListener(int which, Object fragment) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The fragment must be an EventListDialogFragment; any other position throws
        // NullPointerException on click.
        switch (which) {
            case 0:
                ((EventListDialogFragment) fragment).showLegendDialog();
                return;
            case 1:
                ((EventListDialogFragment) fragment).dismiss();
                return;
            default:
                throw null;
        }
    }
}
