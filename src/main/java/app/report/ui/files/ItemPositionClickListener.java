/*
 * Click handler that reports its file, and the row position it was created with, to the holder's
 * listener through onItemInserted. The position is fixed at creation, so a handler kept across a
 * rebind reports the old position.
 */
package app.report.ui.files;

import android.view.View;

import app.upload.model.DemoFile;

public final class ItemPositionClickListener implements View.OnClickListener {
    public final DemoImageViewHolder holder;
    public final DemoFile file;
    public final int position;

    public ItemPositionClickListener(DemoImageViewHolder holder, DemoFile file, int position) {
        this.holder = holder;
        this.file = file;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.listener.onItemInserted(this.file, this.position);
    }
}
