package com.telbenor.serviceindia.base

data class DataState2<out T>(
    val error: Event<StateError>? = null,
    val loading: LoadingState = LoadingState(false),
    val data: DataState<T>? = null,
    val unAuthorised: Event<UnAuthorised>?= null,
) {

    override fun toString(): String {
        return "DataState(error=$error, loading=$loading, data=$data, unAuthorised=$unAuthorised)"
    }

    companion object {

        /**
         * Both the data and the message go into the data field, while error stays null. A null
         * argument leaves its event null.
         */
        fun <T> errorWithData(data: T? = null, message: ResponseMessage?= null): DataState2<T> {
            return DataState2(data = DataState(Event.createEvent(data), Event.createErrorEvent(message)))
        }

        // Other names the repositories use for errorWithData.
        fun <T> data(data: T?): DataState2<T> = errorWithData(data)
        fun <T> success(data: T?): DataState2<T> = errorWithData(data)
        fun <T> ignored(data: T? = null, message: ResponseMessage? = null, messageResponse: ResponseMessage? = null): DataState2<T> =
            errorWithData(data, message ?: messageResponse)

        fun <T> error2(response: String?, responseType: ResponseType): DataState2<T> = error(ResponseMessage(response, responseType, null))

        fun <T> error(response: ResponseMessage) : DataState2<T>{
            return DataState2(error = Event(StateError(response)))
        }

        /**
         * Any cached data rides along with the loading flag, so it can be shown while loading. A
         * null value gives a null data event.
         */
        fun <T>  dataLoading(isLoading:Boolean, cachedData: T?): DataState2<T> {
            return DataState2(
                loading = LoadingState(isLoading),
                data = DataState(Event.createEvent(cachedData), null)
            )
        }

        fun <T> unAuthorised(message: ResponseMessage): DataState2<T> {
            // An unauthorised state never reports loading.
            return DataState2(unAuthorised = Event(UnAuthorised(message)),loading = LoadingState(false))
        }
    }

}
