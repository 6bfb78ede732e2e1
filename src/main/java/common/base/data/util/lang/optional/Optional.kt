package common.base.data.util.lang.optional

/**
 * A result that may hold no value, as optionalExtractor() emits it for each response: a response
 * without data arrives as [empty], never as null.
 */
class Optional<T> private constructor(private val value: T?) {

    fun isPresent(): Boolean = value != null

    fun get(): T = value ?: throw NoSuchElementException("No value present")

    fun orElse(other: T): T = value ?: other

    /** The value, or null for the empty one (callers that read `it.data`). */
    val data: T? get() = value

    companion object {
        private val EMPTY = Optional<Any>(null)

        @JvmStatic
        fun <T> of(value: T?): Optional<T> = if (value == null) empty() else Optional(value)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): Optional<T> = EMPTY as Optional<T>
    }
}
