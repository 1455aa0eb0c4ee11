/*
 * Retrofit asks this factory about each API method's return type. It claims only
 * LiveData<GenericApiResponse<T>>, takes T as the body type to convert, and wraps each Call in a
 * new LiveData. Both success and failure end as one GenericApiResponse posted to observers.
 */
package app.common

import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.GenericApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets the API interfaces return LiveData<GenericApiResponse<T>>: the call starts when the LiveData
 * first becomes active and its answer (or failure) is posted once.
 */
class ResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try its other adapter factories for this return type.
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        // For LiveData<GenericApiResponse<User>> the check passes and User becomes the response
        // type. LiveData<User> or a raw GenericApiResponse throws IllegalArgumentException.
        require(getRawType(observableType) == GenericApiResponse::class.java && observableType is ParameterizedType) {
            "LiveData must hold a GenericApiResponse<T>"
        }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }

    private class LiveDataCallAdapter<T>(private val responseType: Type) : CallAdapter<T, LiveData<GenericApiResponse<T>>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): LiveData<GenericApiResponse<T>> {
            return object : LiveData<GenericApiResponse<T>>() {
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    super.onActive()
                    // A Retrofit Call can run only once, so going active again after observers
                    // leave and return must not enqueue it a second time.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(object : Callback<T> {
                            override fun onResponse(call: Call<T>, response: Response<T>) {
                                // postValue is used because it may be called from any thread.
                                postValue(GenericApiResponse.fromRetrofitResponse(response))
                            }

                            override fun onFailure(call: Call<T>, throwable: Throwable) {
                                postValue(GenericApiResponse.fromException(throwable))
                            }
                        })
                    }
                }
            }
        }
    }
}
