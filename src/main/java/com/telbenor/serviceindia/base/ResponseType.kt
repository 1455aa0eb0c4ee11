/*
 * Chooses how BaseActivity shows a message: as a toast, as a dialog, or not at all.
 */
package com.telbenor.serviceindia.base

sealed class ResponseType {

    class Toast : ResponseType()

    class Dialog : ResponseType()

    class None : ResponseType()

}
