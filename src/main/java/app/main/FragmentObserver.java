/*
 * Observes a LiveData of Fragment values and passes each one, with the activity, to
 * MainActivity.showFragment for display.
 */
package app.main;

import androidx.fragment.app.Fragment;

import com.solnotor.rddemos.views.main.MainActivity;

import androidx.lifecycle.Observer;

public final class FragmentObserver<T> implements Observer<T> {
    public final MainActivity activity;

    public FragmentObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        Fragment fragment = (Fragment) value;
        MainActivity.showFragment(activity, fragment);
    }
}
