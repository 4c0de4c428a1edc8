/*
 * Callback for an asynchronous operation with no result: success, or an exception.
 */
package com.garlador.makemoney.core.data.listeners

interface OnOperationListener {
    fun onSuccess()
    fun onFailure(exception: Exception)
}
