/*
 * Copies a toggle's checked state into editReport.avPrior and recomputes the view model's
 * hasChanges flag on every change.
 */
package app.report;

import android.widget.CompoundButton;

import com.solnotor.rddemos.views.report.EditReportActivity;

public final class ReportCheckedListener
		implements CompoundButton.OnCheckedChangeListener
{
	public final EditReportActivity editActivity;

	@Override
	public final void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
	{
		if ( editActivity.editReport != null )
		{
			// With no editReport the state is dropped, yet the flag is still recomputed and can
			// turn true from picked check-out files alone.
			editActivity.editReport.avPrior = isChecked;
		}

		// The dirty flag is true when the string forms differ or photos are pending.
		editActivity.getViewModel().getHasChanges()
				.setValue( !String.valueOf( editActivity.editReport )
						.equals( String.valueOf( editActivity.originalReport ) ) ||
						!editActivity.getViewModel().getPickedCheckOutFiles().isEmpty() );
	}

	public ReportCheckedListener( EditReportActivity editActivity )
	{
		this.editActivity = editActivity;
	}
}
