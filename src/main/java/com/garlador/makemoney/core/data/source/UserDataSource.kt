/*
 * Contract for user storage, shared by the repository and the remote source. Only getUser answers,
 * through a listener that may receive null.
 */
package com.garlador.makemoney.core.data.source

import com.garlador.makemoney.core.data.listeners.OnDataLoadListener
import com.garlador.makemoney.core.data.model.User

interface UserDataSource {

    fun updateLastBonus(time: Long)

    fun updateUser()

    fun getUser(id: String, onDataLoadListener: OnDataLoadListener<User?>)

    fun setUser(user: User)

    fun updateBalance(reward: Int)

    fun updateLastSpin(time: Long)
}
