/*
 * Marker interface tying a view to its presenter type T; it declares no members.
 */
package com.garlador.makemoney.ui

interface BaseView<T>
