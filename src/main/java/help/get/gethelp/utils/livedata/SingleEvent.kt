package help.get.gethelp.utils.livedata

/**
 * Helper class for LiveData that should be consumed only once (on event).
 */
class SingleEvent<T>(private val content: T) {
    var isHandled = false
        private set

    /**
     * The first call returns the content and marks it handled. Every later call returns null.
     */
    fun getUnhandledContent(): T? = if (isHandled) {null} else {
        isHandled = true
        content
    }
}
