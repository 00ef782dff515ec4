package app.main;

import app.files.Resource;

import com.solnotor.rddemos.views.main.MainActivity;

import androidx.lifecycle.Observer;

public final class ErrorStateObserver<T> implements Observer<T> {
    public final MainActivity activity;

    public ErrorStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T o) {
        // Every emitted Resource is forwarded, whatever its state, to handleLoginStateFor.
        Resource it = (Resource) o;
        MainActivity.handleLoginStateFor(activity, it);
    }
}
