/*
 * Relays each Resource posted to an observed LiveData, with the activity given at construction, to
 * DetailsReportActivity.observeComments.
 */
package app.report;

import app.files.Resource;

import androidx.lifecycle.Observer;

import com.solnotor.rddemos.views.report.DetailsReportActivity;

public final class DetailsCommentsObserver<T> implements Observer
{
	public final DetailsReportActivity detailsActivity;

	@Override
	public void onChanged( Object t )
	{
		// Any posted value that is not a Resource throws ClassCastException here.
		Resource it = ( Resource ) t;
		DetailsReportActivity.observeComments(detailsActivity, it);
	}

	public DetailsCommentsObserver( DetailsReportActivity detailsActivity )
	{
		this.detailsActivity = detailsActivity;
	}
}
