package com.telbenor.serviceindia.base

/**
 * A message for the user, how to show it, and the tag of the request it answers.
 */
data class ResponseMessage(
    val message: String?,
    val responseType: ResponseType,
    val tag: String?
) {
    val type: ResponseType
        get() = responseType

    val requestName: String?
        get() = tag

    val action: String?
        get() = tag

    val key: String
        get() = tag.orEmpty()
}
