/*
 * Immutable description of one reward option in the menu list.
 */
package com.garlador.makemoney.ui.menu

data class MenuItem(
    val id: Int,
    val title: String,
    val message: String,
    val buttonText: String,
    val icon: Int
)
