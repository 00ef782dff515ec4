/*
 * Relays each Boolean posted to an observed LiveData, with the activity given at construction, to
 * EditReportActivity.handleChangeFlag.
 */
package app.report;

import androidx.lifecycle.Observer;

import com.solnotor.rddemos.views.report.EditReportActivity;

public final class EditChangesObserver<T> implements Observer
{
	public final EditReportActivity editActivity;

	@Override
	public void onChanged( Object t )
	{
		// A null posted value passes this cast and is handed on as null.
		Boolean it = ( Boolean ) t;
		EditReportActivity.handleChangeFlag(editActivity, it);
	}

	public EditChangesObserver( EditReportActivity editActivity )
	{
		this.editActivity = editActivity;
	}
}
