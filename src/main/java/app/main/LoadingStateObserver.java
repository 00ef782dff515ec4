package app.main;

import com.solnotor.rddemos.views.main.MainActivity;

import l.n.q_2;

public final class LoadingStateObserver<T> implements q_2 {
    public final MainActivity activity;

    public LoadingStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        Boolean it = (Boolean) o;
        // A null value throws on unboxing; false does nothing here.
        if (it) {
            MainActivity.loaderDialog(activity);
        }
    }
}
