/*
 * Immutable result holder pairing a Status with either data or an error for one load. The static
 * helpers forward to the shared FACTORY, which gives each status a fixed shape: LOADING holds
 * neither data nor error, SUCCESS holds data, and ERROR holds a non-null Throwable.
 */
package app.files;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
    public final app.files.Resource.Status status;
    public final T data;
    public final Throwable error;

    public static final app.files.Resource.ResourceFactory FACTORY = new app.files.Resource.ResourceFactory((DefaultConstructorMarker)null);

    public Resource(app.files.Resource.Status status, Object data, Throwable error, DefaultConstructorMarker marker) {
        this.status = status;
        // Unchecked cast; the value is stored as given, and success accepts null data.
        this.data = (T) data;
        this.error = error;
    }

    public static final class ResourceFactory {
        public final <T> app.files.Resource<T> loading() {
            return new app.files.Resource(app.files.Resource.Status.LOADING, (Object)null, (Throwable)null, (DefaultConstructorMarker)null);
        }

        public final <T> app.files.Resource<T> success(T data) {
            return new app.files.Resource(app.files.Resource.Status.SUCCESS, data, (Throwable)null, (DefaultConstructorMarker)null);
        }

        public final <T> app.files.Resource<T> error(Throwable error) {
            // A null error is rejected, so an ERROR resource built here always has a Throwable.
            if (error == null) {
                Intrinsics.checkNotNullParameter(error, "error");
                throw null;
            } else {
                return new app.files.Resource(app.files.Resource.Status.ERROR, (Object)null, error, (DefaultConstructorMarker)null);
            }
        }

        public ResourceFactory(DefaultConstructorMarker marker) {
        }
    }

    public static <T> app.files.Resource<T> loading() {
        return FACTORY.loading();
    }

    public static <T> app.files.Resource<T> success(T data) {
        return FACTORY.success(data);
    }

    public static <T> app.files.Resource<T> error(Throwable error) {
        return FACTORY.error(error);
    }

    /**
     * failure and both create overloads are aliases; the compiler picks a create overload by the
     * argument's static type, so a Throwable-typed argument builds ERROR and anything else builds
     * SUCCESS.
     */
    public static <T> app.files.Resource<T> failure(Throwable error) {
        return FACTORY.error(error);
    }

    public static <T> app.files.Resource<T> create(T data) {
        return FACTORY.success(data);
    }

    public static <T> app.files.Resource<T> create(Throwable error) {
        return FACTORY.error(error);
    }

    public enum Status {
        LOADING,
        SUCCESS,
        ERROR
    }
}
