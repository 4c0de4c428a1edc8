/*
 * Contract for presenters that hold a view of type T between takeView and dropView.
 */
package com.garlador.makemoney.ui

interface BasePresenter<T> {

    fun takeView(view: T)

    fun dropView()
}
