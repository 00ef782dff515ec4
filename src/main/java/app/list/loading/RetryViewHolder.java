package app.list.loading;

import app.location.listener.ValueSink;

import android.view.View;

import app.base.BaseViewHolder;
import app.ui.ids.ViewIds;

/**
 * ViewHolder with a retry layout that passes its position to the retry listener when clicked.
 */
public final class RetryViewHolder extends BaseViewHolder<Object> {

  /**
   * Must be set before the retry layout is clicked; a null listener fails at click time, not at
   * bind time.
   */
  public ValueSink<Integer> retryListener;

  public RetryViewHolder(View itemView) {
    super(itemView);
  }

  public final void setRetryListener(ValueSink<Integer> retryListener) {
    this.retryListener = retryListener;
  }

  /**
   * The position is captured when the row is bound, so rebinding the holder to a new position is
   * what keeps the reported position current.
   */
  public final void bindRetry(int position) {
    itemView.findViewById(ViewIds.retryLayout).setOnClickListener(view -> {
      retryListener.deliver(position);
    });
  }
}
