package app.report;

import android.widget.CompoundButton;

import com.solnotor.rddemos.views.report.EditReportActivity;

/**
 * Copies the checkbox state into the edited report's avPrior, skipped when no report is being
 * edited.
 */
public final class ReportCheckedListener
		implements CompoundButton.OnCheckedChangeListener
{
	public final EditReportActivity editActivity;

	@Override
	public final void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
	{
		if ( editActivity.editReport != null )
		{
			editActivity.editReport.avPrior = isChecked;
		}

		// Unlike the text watchers, this reaches the dirty flag through getViewModel; it is true
		// when the string forms differ or photos are pending.
		editActivity.getViewModel().getDirtyFlag()
				.setValue( !String.valueOf( editActivity.editReport )
						.equals( String.valueOf( editActivity.originalReport ) ) ||
						!editActivity.getViewModel().getPhotos().isEmpty() );
	}

	public ReportCheckedListener( EditReportActivity editActivity )
	{
		this.editActivity = editActivity;
	}
}
