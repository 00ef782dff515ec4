/*
 * View holder for a list status row: showStatus looks up the status TextView inside the item view
 * on each call and sets the given text.
 */
package app.list.loading;

import android.view.View;
import android.widget.TextView;

import app.base.BaseViewHolder;
import app.ui.ids.ViewIds;

public final class StatusViewHolder extends BaseViewHolder<Object> {

  public StatusViewHolder(View itemView) {
    super(itemView);
  }

  public final void showStatus(String status) {
    TextView statusTextView = itemView.findViewById(ViewIds.listLoadingStatusTextView);
    statusTextView.setText(status);
  }
}
