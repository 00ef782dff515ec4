package app.report.ui.files;

import android.view.View;

import app.upload.model.DemoFile;

public final class ItemPositionClickListener implements View.OnClickListener {
    public final DemoImageViewHolder holder;
    public final DemoFile file;
    public final int position;

    public ItemPositionClickListener(DemoImageViewHolder demoImageViewHolder, DemoFile demoFile, int i) {
        this.holder = demoImageViewHolder;
        this.file = demoFile;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is fixed when the listener is created; it is not read from the adapter at
        // click time.
        this.holder.listener.onItemInserted(this.file, this.position);
    }
}
