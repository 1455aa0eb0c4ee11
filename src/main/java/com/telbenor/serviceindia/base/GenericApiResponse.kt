/*
 * Turns a Retrofit response or a thrown exception into a GenericApiResponse case that callers can
 * branch on. fromRetrofitResponse logs the response and sorts it. A successful response with a
 * body and a code other than 204 becomes a success, a 401 becomes an error, and anything else
 * successful becomes empty. A failed 401 becomes unauthorised, and other failures become an error
 * carrying the best message found.
 */
package com.telbenor.serviceindia.base

import android.util.Log
import retrofit2.Response
import org.json.JSONObject

sealed class GenericApiResponse<T: Any?> {

    class ApiEmptyResponse<T> : GenericApiResponse<T>() {
        fun getType(): String {
            return "Empty"
        }
    }

    companion object {
        private const val TAG = "AppDebug"

        /**
         * A throwable with a null message still gives an error response, with "unknown error".
         */
        fun <T> fromException(throwable: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(throwable.message ?: "unknown error")
        }

                fun <T> fromRetrofitResponse(response: Response<T>): GenericApiResponse<T> {

            Log.d(TAG, "GenericApiResponse: response: $response")
            Log.d(TAG, "GenericApiResponse: raw: ${response.raw()}")
            Log.d(TAG, "GenericApiResponse: headers: ${response.headers()}")
            Log.d(TAG, "GenericApiResponse: message: ${response.message()}")
            if (response.isSuccessful) {
                val body = response.body()
                return when {
                    // A 204 is treated as empty even when the body is non-null; for example, a 200
                    // with a body gives ApiSuccessResponse.
                    body != null && response.code() != 204 -> {
                        when (response.code()) {
                            401 -> {
                                ApiErrorResponse("401 Unauthorized. Token may be invalid.")
                            }
                            else -> {
                                ApiSuccessResponse(body)
                            }
                        }
                    }
                    else -> { ApiEmptyResponse() }
                }
            } else {
                if (response.code() == 401) {
                    return ApiUnAuthorisedResponse("UnAuthorised")
                } else {
                    var errorMessage: String? = response.errorBody()?.string()
                    val errorMsg: String? = if (errorMessage.isNullOrEmpty()) {
                        response.message()
                    } else if (errorMessage.contains("invalid_grant")) {
                        val jsonObject = JSONObject(errorMessage)
                        try {
                            errorMessage = jsonObject["error_description"].toString()
                        } catch (e: Exception) {}
                        errorMessage
                    } else {
                        errorMessage
                    }
                    // "unknown error" applies only when both the error body and the HTTP message
                    // produce null.
                    return ApiErrorResponse(errorMsg ?: "unknown error")
                }
            }
        }
    }
}
