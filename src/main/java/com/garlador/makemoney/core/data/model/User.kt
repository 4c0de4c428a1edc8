/*
 * Holds a user's account state; balance and the bonus and spin timestamps are mutable.
 */
package com.garlador.makemoney.core.data.model

data class User(
    val id: String,
    var balance: Int,
    var lastBonus: Long,
    var lastSpin: Long,
    val inviteCode: String,
    val isCheater: Boolean
)
