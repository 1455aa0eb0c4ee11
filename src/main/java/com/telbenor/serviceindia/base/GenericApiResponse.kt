package com.telbenor.serviceindia.base

import android.util.Log
import kb.t_2
import org.json.JSONObject

sealed class GenericApiResponse<T: Any?> {

    class ApiEmptyResponse<T> : GenericApiResponse<T>() {
        fun getType(): String {
            return "Empty"
        }
    }

    data class ApiErrorResponse<T>(val error: String?) : GenericApiResponse<T>() {
        fun getType(): String {
            return "Error"
        }
    }

    data class ApiUnAuthorisedResponse<T>(val error: String?) : GenericApiResponse<T>() {
        fun getType(): String {
            return "UnAuthorised"
        }
    }

    data class ApiSuccessResponse<T>(val body: T) : GenericApiResponse<T>() {
        fun getType(): String {
            return "Success"
        }
    }

    companion object {
        private const val TAG = "AppDebug"

        /**
         * An exception with no message becomes "unknown error".
         */
        fun <T> fromException(throwable: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(throwable.message ?: "unknown error")
        }

        // h(): raw, e(): headers, g(): message, f(): successful, a(): body, b(): status code, d(): error body
        fun <T> fromRetrofitResponse(response: t_2<T>): GenericApiResponse<T> {

            Log.d(TAG, "GenericApiResponse: response: $response")
            Log.d(TAG, "GenericApiResponse: raw: ${response.h()}")
            Log.d(TAG, "GenericApiResponse: headers: ${response.e()}")
            Log.d(TAG, "GenericApiResponse: message: ${response.g()}")
            // A successful response with a null body or status 204 becomes ApiEmptyResponse, so
            // callers handle Empty apart from Success.
            if (response.f()) {
                val body = response.a()
                return when {
                    body != null && response.b() != 204 -> {
                        when (response.b()) {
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
                // A failed 401 maps to ApiUnAuthorisedResponse, not ApiErrorResponse.
                if (response.b() == 401) {
                    return ApiUnAuthorisedResponse("UnAuthorised")
                } else {
                    // If the error body is null or empty, the status message is used instead.
                    var errorMessage: String? = response.d()?.string()
                    val errorMsg: String? = if (errorMessage.isNullOrEmpty()) {
                        response.g()
                    } else if (errorMessage.contains("invalid_grant")) {
                        val jsonObject = JSONObject(errorMessage)
                        try {
                            errorMessage = jsonObject["error_description"].toString()
                        } catch (e: Exception) {}
                        errorMessage
                    } else {
                        errorMessage
                    }
                    // A null message ends up as "unknown error", the same text fromException uses.
                    return ApiErrorResponse(errorMsg ?: "unknown error")
                }
            }
        }
    }
}
