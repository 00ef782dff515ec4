package app.main;

import androidx.fragment.app.Fragment;

import com.solnotor.rddemos.views.main.MainActivity;

import l.n.q_2;

public final class MainActivityObserver<T> implements q_2 {
    public final MainActivity activity;

    public MainActivityObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        // Each emitted value must be a Fragment, or the cast throws ClassCastException.
        Fragment it = (Fragment) o;
        MainActivity.openFragment(activity, it);
    }
}
