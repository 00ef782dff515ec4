/*
 * Mirrors a text field into editReport.manager and, after each edit, recomputes the view model's
 * hasChanges flag.
 */
package app.report;

import android.text.Editable;
import android.text.TextWatcher;

import com.solnotor.rddemos.views.report.EditReportActivity;

public final class ReportManagerWatcher implements TextWatcher
{

	public final EditReportActivity editActivity;

	@Override
	public void beforeTextChanged( CharSequence s, int start, int count, int after )
	{
	}

	@Override
	public void onTextChanged( CharSequence s, int start, int before, int count )
	{
	}

	/**
	 * TextWatches will call a method when the editText change
	 */
	@Override
	public void afterTextChanged( Editable s )
	{
		if ( s == null || s.length() == 0 )
		{
			// data not set, restore the original value
			if ( editActivity.editReport != null )
			{
				// Emptied text falls back to the original report's value, or null if there is
				// none, never an empty string.
				editActivity.editReport.manager = editActivity.originalReport != null
						? editActivity.originalReport.manager : null;
			}
		}
		else
		{
			// data change
			if ( editActivity.editReport != null )
			{
				// Whitespace-only text has nonzero length and is stored as is.
				editActivity.editReport.manager = s.toString();
			}
		}

		// String.valueOf turns a null report into "null", and picked check-out files keep the flag
		// true even when both strings match.
		editActivity.getViewModel().getHasChanges()
				.setValue( !String.valueOf( editActivity.editReport )
						.equals( String.valueOf( editActivity.originalReport ) ) ||
						!editActivity.getViewModel().getPickedCheckOutFiles().isEmpty() );
	}

	public ReportManagerWatcher( EditReportActivity editActivity )
	{
		this.editActivity = editActivity;
	}
}
