package app.main;

import app.files.Resource;

import com.solnotor.rddemos.views.main.MainActivity;

import l.n.q_2;

public final class ErrorStateObserver<T> implements q_2 {
    public final MainActivity activity;

    public ErrorStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        // Every emitted Resource is forwarded, whatever its state, to handleLoginStateFor.
        Resource it = (Resource) o;
        MainActivity.handleLoginStateFor(activity, it);
    }
}
