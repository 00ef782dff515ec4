package app.files

/**
 * Value wrapper in three states: LOADING has neither data nor error, SUCCESS holds data (which may
 * be null), and ERROR holds a non-null error.
 */
class Resource<T>(@JvmField val status: Status, @JvmField val data: T?, @JvmField val error: Throwable?) {

    enum class Status { LOADING, SUCCESS, ERROR }

    companion object {
        @JvmField
        val FACTORY = this

        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * An ERROR state always carries its cause.
         */
        @JvmStatic
        fun <T> error(error: Throwable): Resource<T> = Resource(Status.ERROR, null, error)

        @JvmStatic
        fun <T> failure(error: Throwable): Resource<T> = error(error)

        @JvmStatic
        fun <T> create(data: T?): Resource<T> = success(data)

        @JvmStatic
        fun <T> create(error: Throwable): Resource<T> = error(error)

        fun <T> Throwable.toFailure(): Resource<T> = error(this)
    }
}
