/*
 * The success case of GenericApiResponse; it carries the parsed body.
 */
package com.telbenor.serviceindia.base

data class ApiSuccessResponse<T>(val body:T):GenericApiResponse<T>() {
    fun getType(): String {
        return "Success"
    }
}
