/*
 * Relays each Resource posted to an observed LiveData, with the activity given at construction, to
 * EditReportActivity.handleUploadResult.
 */
package app.report;

import app.files.Resource;

import androidx.lifecycle.Observer;

import com.solnotor.rddemos.views.report.EditReportActivity;

public final class EditUploadObserver<T> implements Observer
{
	public final EditReportActivity editActivity;

	@Override
	public void onChanged( Object t )
	{
		// Any posted value that is not a Resource throws ClassCastException here.
		Resource it = ( Resource ) t;
		EditReportActivity.handleUploadResult(editActivity, it);
	}

	public EditUploadObserver( EditReportActivity editActivity )
	{
		this.editActivity = editActivity;
	}
}
