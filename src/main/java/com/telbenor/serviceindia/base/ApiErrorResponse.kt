/*
 * The error case of GenericApiResponse; it carries the error text.
 */
package com.telbenor.serviceindia.base

data class ApiErrorResponse<T>(val errorMessage:String):GenericApiResponse<T>() {
    fun getType(): String {
        return "Error"
    }
}
