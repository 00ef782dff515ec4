/*
 * Relays each Resource posted to an observed LiveData, with the activity given at construction, to
 * DetailsReportActivity.observeDownload.
 */
package app.report;

import app.files.Resource;

import androidx.lifecycle.Observer;

import com.solnotor.rddemos.views.report.DetailsReportActivity;

public final class DetailsDownloadObserver<T> implements Observer
{
	public final DetailsReportActivity detailsActivity;

	@Override
	public void onChanged( Object t )
	{
		// Any posted value that is not a Resource throws ClassCastException here.
		Resource it = ( Resource ) t;
		DetailsReportActivity.observeDownload(detailsActivity, it);
	}

	public DetailsDownloadObserver( DetailsReportActivity detailsActivity )
	{
		this.detailsActivity = detailsActivity;
	}
}
