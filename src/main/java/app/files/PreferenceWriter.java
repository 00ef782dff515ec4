package app.files;

import android.content.SharedPreferences;

import m.p.c.h;

/**
 * Writes single preference values; each call opens a new editor and applies it asynchronously.
 */
public final class PreferenceWriter {

    public final SharedPreferences preferences;

    /**
     * Replaced on every put and never shared between calls.
     */
    public SharedPreferences.Editor editor;

    public final void putBoolean(String key, boolean value) {
        if (key == null) {
            h.a("key");
            throw null;
        } else {
            SharedPreferences prefs = this.preferences;
            // The editor is kept in a field, so two threads writing at once can swap each other's
            // editor before apply.
            SharedPreferences.Editor edited = prefs.edit();
            h.a(edited, "preferences.edit()");

            this.editor = edited;
            if (this.editor == null) {
                h.b("editor");
                throw null;
            } else {
                SharedPreferences.Editor current = this.editor;
                current.putBoolean(key, value);
                current = this.editor;
                if (current == null) {
                    h.b("editor");
                    throw null;
                } else {
                    current.apply();
                }
            }
        }
    }

    /**
     * Null values are rejected, so this cannot be used to clear a key; use a remove instead.
     */
    public final void putString(String key, String value) {
        if (key == null) {
            h.a("key");
            throw null;
        }
        if (value == null) {
            h.a("value");
            throw null;

        }

        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor edited = prefs.edit();
        h.a(edited, "preferences.edit()");

        this.editor = edited;
        if (this.editor == null) {
            h.b("editor");
            throw null;
        } else {
            SharedPreferences.Editor current = this.editor;

            current.putString(key, value);

            current = this.editor;
            if (current == null) {
                h.b("editor");
                throw null;
            } else {
                current.apply();
            }
        }
    }

    public PreferenceWriter(SharedPreferences preferences) {
        if (preferences == null) {
            h.a("preferences");
            throw null;
        }
        this.preferences = preferences;
    }
}
