package com.telbenor.serviceindia.base

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false // has the event been used

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content and sets the flag. Later calls get null, so only
        // one observer acts on it. peekContent ignores the flag.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content

    companion object {
        /**
         * Null content gives no event, rather than an event wrapping null.
         */
        fun <T> createEvent(content: T?): Event<T>? {
            return content?.let {
                Event(it)
            }
        }

        fun createErrorEvent(message: ResponseMessage?): Event<ResponseMessage>? {
            return message?.let {
                Event(it)
            }
        }
    }

    override fun toString(): String {
        return "Event(content=$content, hasBeenHandled=$hasBeenHandled)"
    }


}
