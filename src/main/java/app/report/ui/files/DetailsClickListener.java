/*
 * Click handler that reports its file to the holder's listener through onItemChecked. It reads the
 * holder's imageFailed flag at click time, so a load that finished after the handler was set is
 * still reflected.
 */
package app.report.ui.files;

import android.view.View;

import app.upload.model.DemoFile;

public final class DetailsClickListener implements View.OnClickListener {
    public final DemoFile file;
    public final DemoImageViewHolder holder;

    public DetailsClickListener(DemoImageViewHolder holder, DemoFile file) {
        this.holder = holder;
        this.file = file;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.listener.onItemChecked(this.file, this.holder.imageFailed);
    }
}
