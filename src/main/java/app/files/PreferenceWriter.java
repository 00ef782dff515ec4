/*
 * Writes values to one SharedPreferences store through a single editor field. putBoolean and
 * putString each open a fresh editor, write one key and apply it at once, while edit, clear and
 * apply split a batch over three calls that must run in that order, because the editor field is
 * unset until edit or a put method assigns it.
 */
package app.files;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceWriter {

    public final SharedPreferences preferences;

    public SharedPreferences.Editor editor;

    public final void putBoolean(String key, boolean value) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw null;
        }
        // Replaces the editor field, so a batch begun with edit() but not yet applied is no longer
        // reachable through it.
        SharedPreferences.Editor edited = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edited, "preferences.edit()");

        this.editor = edited;
        if (this.editor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        } else {
            SharedPreferences.Editor current = this.editor;
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so readers of the same preferences see the value right away.
            current.putBoolean(key, value);
            current = this.editor;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            } else {
                current.apply();
            }
        }
    }

    public final void putString(String key, String value) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw null;
        }
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }

        SharedPreferences.Editor edited = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edited, "preferences.edit()");

        this.editor = edited;
        if (this.editor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        } else {
            SharedPreferences.Editor current = this.editor;

            // Null values are rejected above, so this never stores a null string, which would
            // remove the key.
            current.putString(key, value);

            current = this.editor;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            } else {
                current.apply();
            }
        }
    }

    /**
     * Opens a new editor in the field; clear() and apply() then act on it.
     */
    public final void edit() {
        this.editor = this.preferences.edit();
    }

    public final void clear() {
        // Throws a NullPointerException if neither edit() nor a put method has set the editor yet.
        this.editor.clear();
    }

    public final void apply() {
        this.editor.apply();
    }

    public PreferenceWriter(SharedPreferences preferences) {
        if (preferences == null) {
            Intrinsics.checkNotNullParameter(preferences, "preferences");
            throw null;
        }
        this.preferences = preferences;
    }
}
