/*
 * Bridges a LiveData of logout results to MainActivity by casting each emitted value to Resource,
 * so a value of any other type fails at the cast.
 */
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
    public void onChanged(T value) {
        // Every emitted Resource is forwarded, whatever its state, to handleLogoutStateFor.
        Resource resource = (Resource) value;
        MainActivity.handleLogoutStateFor(activity, resource);
    }
}
