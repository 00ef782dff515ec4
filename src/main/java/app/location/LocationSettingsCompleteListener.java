package app.location;

import a.f.a.b.f.f;
import a.f.a.b.h.h;

import android.util.Log;

/**
 * Logs whether the settings task finished; it publishes nothing itself.
 */
public final class LocationSettingsCompleteListener<TResult> implements a.f.a.b.h.c<f> {

    public final LocationLiveData owner;

    @Override
    public final void a(h<f> it) {
        if (it == null) {
            m.p.c.h.a("it");
            throw null;
        }

        // Runs on both success and failure, so state changes belong in the other listeners.
        if (it.c()) {
            Log.i(this.owner.tag, "Location Settings Task is complete");
        } else {
            Log.i(this.owner.tag, it.toString());
        }
    }

    public LocationSettingsCompleteListener(LocationLiveData owner) {
        this.owner = owner;
    }
}
