/*
 * User data access that implements UserDataSource by handing every call, with the same arguments,
 * to the injected remote source. Only getUser reports back, through its listener, and it may
 * deliver a null User. The five update and set methods return nothing, so callers get no
 * confirmation or error from them.
 */
package com.garlador.makemoney.core.data.repository

import com.garlador.makemoney.core.data.listeners.OnDataLoadListener
import com.garlador.makemoney.core.data.model.User
import com.garlador.makemoney.core.data.source.UserDataSource

class UserRepository(private val remoteDataSource: UserDataSource) : UserDataSource {

    override fun updateLastBonus(time: Long) {
        remoteDataSource.updateLastBonus(time)
    }

    override fun updateUser() {
        remoteDataSource.updateUser()
    }

    override fun getUser(id: String, onDataLoadListener: OnDataLoadListener<User?>) {
        remoteDataSource.getUser(id, onDataLoadListener)
    }

    override fun setUser(user: User) {
        remoteDataSource.setUser(user)
    }

    override fun updateBalance(reward: Int) {
        remoteDataSource.updateBalance(reward)
    }

    override fun updateLastSpin(time: Long) {
        remoteDataSource.updateLastSpin(time)
    }

}
