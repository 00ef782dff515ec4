/*
 * Carries a downloaded OkHttp ResponseBody together with the extension for the file it will be
 * saved as. SaveFileUseCase reads the body through getResponseBody and the extension through its
 * field. Equality and hashing cover both fields.
 */
package app.usecase.file;

import java.util.Objects;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class SaveFileParams {
    public final ResponseBody responseBody;
    public final String extension;

    @NotNull
    public final ResponseBody getResponseBody() {
        return this.responseBody;
    }


    public SaveFileParams(@NotNull final ResponseBody responseBody, @NotNull final String extension) {
        this.responseBody = responseBody;
        this.extension = extension;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveFileParams)) {
            return false;
        }
        final SaveFileParams other = (SaveFileParams) o;
        // Both comparisons use Objects.equals, so a null in the same field on both sides counts as
        // a match.
        return Objects.equals(responseBody, other.responseBody)
                && Objects.equals(extension, other.extension);
    }

    @Override
    public int hashCode() {
        // This uses the same 31-multiplier scheme as the other params classes, and a null field
        // adds 0.
        return Objects.hashCode(responseBody) * 31 + Objects.hashCode(extension);
    }

    @Override
    public String toString() {
        return "SaveFileParams(responseBody=" + responseBody + ", extension=" + extension + ")";
    }
}
