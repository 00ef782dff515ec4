/*
 * Observes an update flag and asks MainActivity to show its update dialog when the flag is true;
 * false does nothing, and the value must be non-null for unboxing.
 */
package app.main;

import com.solnotor.rddemos.views.main.MainActivity;

import androidx.lifecycle.Observer;

public final class ForceUpdateObserver<T> implements Observer<T> {
    public final MainActivity activity;

    public ForceUpdateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        Boolean updateRequired = (Boolean) value;
        if (updateRequired) {
            MainActivity.showUpdateDialogFor(activity);
        }
    }
}
