/*
 * Kinds of UI message; AreYouSureDialog also carries the BaseContract callback that it uses.
 */
package com.telbenor.serviceindia.base

sealed class UIMessageType {

    class Toast : UIMessageType()

    class Dialog : UIMessageType()

    class AreYouSureDialog(val callback: BaseContract) : UIMessageType()

    class None : UIMessageType()
}
