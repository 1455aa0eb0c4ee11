/*
 * Holds an optional data event and response event, with equality, hash and text built from both
 * fields.
 */
package com.telbenor.serviceindia.base

class Data<out T>(
    val data: Event<T>?,
    val response: Event<ResponseMessage>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data<*>) return false

        if (data != other.data) return false
        return response == other.response
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so two all-null instances are equal with hash 0.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (response?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Data(data=$data, response=$response)"
    }

}
