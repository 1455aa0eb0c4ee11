/*
 * Wraps the outcome of an auth request as a status with optional data and an optional message.
 * Each companion factory fixes one status; only error sets a message, and logout also drops the
 * data.
 */
package com.telbenor.serviceindia.di.auth

/**
 * This class is used to show the state of the response. Authenticated, Error, Loading or Not authenticated
 */
class AuthResource<T> constructor(status: AuthStatus, data: T?, message: String?) {
    val status: AuthStatus
    val data: T?
    val message: String?

    enum class AuthStatus {
        AUTHENTICATED, ERROR, LOADING, NOT_AUTHENTICATED
    }

    companion object {
        fun <T> authenticated(data: T?): AuthResource<T> {
            return AuthResource(AuthStatus.AUTHENTICATED, data, null)
        }

        fun <T> error(msg: String, data: T?): AuthResource<T> {
            return AuthResource(AuthStatus.ERROR, data, msg)
        }

        fun <T> loading(data: T?): AuthResource<T> {
            return AuthResource(AuthStatus.LOADING, data, null)
        }

        /**
         * T is inferred only from the call site, for example logout<User>(), since no argument
         * carries it.
         */
        fun <T> logout(): AuthResource<T> {
            return AuthResource(AuthStatus.NOT_AUTHENTICATED, null, null)
        }
    }

    init {
        this.status = status
        this.data = data
        this.message = message
    }
}
