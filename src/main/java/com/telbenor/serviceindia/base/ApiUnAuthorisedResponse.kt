/*
 * The unauthorised case of GenericApiResponse; it carries the server's message.
 */
package com.telbenor.serviceindia.base

data class ApiUnAuthorisedResponse<T>(val errorMessage: String) : GenericApiResponse<T>() {
    fun getType(): String {
        return "UnAuthorised"
    }
}
