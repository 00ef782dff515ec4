package app.main;

import app.files.Resource;

import com.solnotor.rddemos.views.main.MainActivity;

import androidx.lifecycle.Observer;

public final class LogoutStateObserver<T> implements Observer<T> {
    public final MainActivity activity;

    public LogoutStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T o) {
        // Every emitted Resource is forwarded, whatever its state, to handleLogoutStateFor.
        Resource it = (Resource) o;
        MainActivity.handleLogoutStateFor(activity, it);
    }
}
