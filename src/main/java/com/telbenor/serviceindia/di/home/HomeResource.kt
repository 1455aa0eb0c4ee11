/*
 * Wraps a home-scope request's outcome in the same shape as the auth result wrapper, with its own
 * nested AuthStatus enum. Because the enum is nested, HomeResource.AuthStatus and
 * AuthResource.AuthStatus are distinct types. A status from one cannot be assigned to or compared
 * with the other without mapping it by name.
 */
package com.telbenor.serviceindia.di.home

/**
 * This class is used to show the state of the response. Authenticated, Error, Loading or Not authenticated
 */
class HomeResource<T> constructor(status: AuthStatus, data: T?, message: String?) {
    val status: AuthStatus
    val data: T?
    val message: String?

    enum class AuthStatus {
        AUTHENTICATED, ERROR, LOADING, NOT_AUTHENTICATED
    }

    companion object {
        fun <T> authenticated(data: T?): HomeResource<T> {
            return HomeResource(
                AuthStatus.AUTHENTICATED,
                data,
                null
            )
        }

        fun <T> error(msg: String, data: T?): HomeResource<T> {
            return HomeResource(
                AuthStatus.ERROR,
                data,
                msg
            )
        }

        fun <T> loading(data: T?): HomeResource<T> {
            return HomeResource(
                AuthStatus.LOADING,
                data,
                null
            )
        }

        /**
         * Returns NOT_AUTHENTICATED with both data and message null, whatever T is.
         */
        fun <T> logout(): HomeResource<T> {
            return HomeResource(
                AuthStatus.NOT_AUTHENTICATED,
                null,
                null
            )
        }
    }

    init {
        this.status = status
        this.data = data
        this.message = message
    }
}
