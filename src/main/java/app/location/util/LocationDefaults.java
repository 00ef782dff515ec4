/*
 * isEnabled returns a constant false; US re-exports Locale.US.
 */
package app.location.util;

import java.util.Locale;

public final class LocationDefaults {
    public static final boolean isEnabled() {
        return false;
    }

    public static final Locale US = Locale.US;
}
