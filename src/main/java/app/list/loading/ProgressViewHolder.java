package app.list.loading;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import app.base.BaseViewHolder;
import app.ui.ids.ViewIds;

/**
 * ViewHolder responsible for displaying a progress indicator for the loader item.
 */
public final class ProgressViewHolder extends BaseViewHolder<Object> {

  /**
   * Holder for the loader row that shows a progress bar.
   */
  public ProgressViewHolder(View itemView) {
    super(itemView);
  }

  /**
   * The cast requires itemLoadingProgressBar to be a ContentLoadingProgressBar in the row layout.
   */
  public final void showProgress() {
    ((ContentLoadingProgressBar) itemView.findViewById(ViewIds.itemLoadingProgressBar)).show();
  }
}
