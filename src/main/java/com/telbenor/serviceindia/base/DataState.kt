/*
 * An immutable snapshot of one request's state, which BaseActivity.onDataStateChange renders: a
 * loading flag, an error, data with a response message, and an unauthorised signal. Each companion
 * factory fills only the parts its case needs and leaves the rest at their defaults.
 */
package com.telbenor.serviceindia.base

data class DataState<out T>(
    val error: Event<StateError>? = null,
    val loading: LoadingState = LoadingState(false),
    val data: Data<T>? = null,
    val unAuthorised: Event<UnAuthorised>?= null,
) {

    override fun toString(): String {
        return "DataState(error=$error, loading=$loading, data=$data, unAuthorised=$unAuthorised)"
    }

    companion object {

        /**
         * Wraps both the data and the message in events; even with both null it yields a non-null
         * Data, and loading stays false.
         */
        fun <T> errorWithData(data: T? = null, message: ResponseMessage?= null): DataState<T> {
            return DataState(data = Data(Event.createEvent(data), Event.createErrorEvent(message)))
        }

        // Other names the repositories use for errorWithData.
        fun <T> data(data: T?): DataState<T> = errorWithData(data)
        fun <T> success(data: T?): DataState<T> = errorWithData(data)
        /**
         * message wins over messageResponse: ignored(x, null, m) gives errorWithData(x, m).
         */
        fun <T> ignored(data: T? = null, message: ResponseMessage? = null, messageResponse: ResponseMessage? = null): DataState<T> =
            errorWithData(data, message ?: messageResponse)

        fun <T> error2(response: String?, responseType: ResponseType): DataState<T> = error(ResponseMessage(response, responseType, null))

        fun <T> error(response: ResponseMessage) : DataState<T>{
            return DataState(error = Event(StateError(response)))
        }

        /**
         * Cached data goes out with no response message, so only the progress bar and the data
         * change.
         */
        fun <T>  dataLoading(isLoading:Boolean, cachedData: T?): DataState<T> {
            return DataState(
                loading = LoadingState(isLoading),
                data = Data(Event.createEvent(cachedData), null)
            )
        }

        fun <T> unAuthorised(message: ResponseMessage): DataState<T> {
            return DataState(unAuthorised = Event(UnAuthorised(message)),loading = LoadingState(false))
        }
    }

}
