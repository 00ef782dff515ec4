package app.location;

import app.files.Resource;

import android.util.Log;

import m.p.c.h;

/**
 * Turns a failed location settings check into an ERROR for observers.
 */
public final class LocationSettingsFailureListener implements a.f.a.b.h.d {

    public final LocationLiveData owner;

    @Override
    public final void a(Exception exception) {
        if (exception == null) {
            h.a("e");
            throw null;
        }

        LocationLiveData liveData = this.owner;

        Resource result;
        // The exception is cast without checking its type, so an exception of another type throws
        // here. Both branches publish the exception itself as the error.
        if ((((a.f.a.b.c.k.b)exception).e.f != 6)) {
            Log.e(liveData.tag, exception.toString());
            result = Resource.FACTORY.error((Throwable)exception);
        } else {
            Log.e(liveData.tag, exception.toString());
            result = Resource.FACTORY.error((Throwable)((a.f.a.b.c.k.h)exception));
        }
        LocationLiveData.publish(liveData, result);
    }

    public LocationSettingsFailureListener(LocationLiveData owner) {
        this.owner = owner;
    }
}
