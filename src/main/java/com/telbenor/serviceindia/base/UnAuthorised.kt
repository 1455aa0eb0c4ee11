/*
 * Data class wrapping one ResponseMessage, equal whenever the wrapped messages are equal.
 */
package com.telbenor.serviceindia.base

data class UnAuthorised(
    val response: ResponseMessage
)
