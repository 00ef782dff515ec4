/*
 * On each click, opens ProductListActivity from the details screen, passing an integer mode extra
 * and the activity's report in the intent.
 */
package app.report;

import android.content.Intent;
import android.view.View;

import com.solnotor.rddemos.views.products.ProductListActivity;
import com.solnotor.rddemos.views.report.DetailsReportActivity;

public final class ProductListClickListener implements View.OnClickListener
{
	public final DetailsReportActivity detailsActivity;

	@Override
	public final void onClick( View v )
	{
		Intent intent = new Intent( detailsActivity, ProductListActivity.class );
		intent.putExtra( "mode", 1 );
		// The report field is read at click time, so whatever it holds when the view is tapped is
		// what gets sent.
		intent.putExtra( "parcel_report", detailsActivity.report );
		detailsActivity.startActivity( intent );
	}

	public ProductListClickListener( DetailsReportActivity detailsActivity )
	{
		this.detailsActivity = detailsActivity;
	}
}
