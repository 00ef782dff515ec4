package app.files;

import m.p.c.e;
import m.p.c.h;

/**
 * Value wrapper in three states: LOADING has neither data nor error, SUCCESS holds data (which may
 * be null), and ERROR holds a non-null error.
 */
public final class Resource<T> {
    public final app.files.Resource.Status status;
    public final T data;
    public final Throwable error;

    public static final app.files.Resource.ResourceFactory FACTORY = new app.files.Resource.ResourceFactory((e)null);

    /**
     * The marker argument is ignored.
     */
    public Resource(app.files.Resource.Status status, Object data, Throwable error, e marker) {
        this.status = status;
        this.data = (T) data;
        this.error = error;
    }

    public static final class ResourceFactory {
        public final <T> app.files.Resource<T> loading() {
            return new app.files.Resource(app.files.Resource.Status.LOADING, (Object)null, (Throwable)null, (e)null);
        }

        public final <T> app.files.Resource<T> success(T data) {
            return new app.files.Resource(app.files.Resource.Status.SUCCESS, data, (Throwable)null, (e)null);
        }

        /**
         * A null error throws, so an ERROR state always carries its cause.
         */
        public final <T> app.files.Resource<T> error(Throwable error) {
            if (error == null) {
                h.a("error");
                throw null;
            } else {
                return new app.files.Resource(app.files.Resource.Status.ERROR, (Object)null, error, (e)null);
            }
        }

        public ResourceFactory(e marker) {
        }
    }

    public enum Status {
        LOADING,
        SUCCESS,
        ERROR
    }
}
