/*
 * Data class wrapping one ResponseMessage, with value-based equality, copy and toString.
 */
package com.telbenor.serviceindia.base

data class StateError(
    val response: ResponseMessage
)
