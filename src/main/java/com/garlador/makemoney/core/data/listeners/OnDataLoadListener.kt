/*
 * Callback for an asynchronous load that delivers either the data or an exception.
 */
package com.garlador.makemoney.core.data.listeners

interface OnDataLoadListener<T> {
    fun onSuccess(data: T)
    fun onFailure(exception: Exception)
}
