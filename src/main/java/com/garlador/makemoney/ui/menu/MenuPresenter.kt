/*
 * Loads the current user's record, creating one on first run, and pushes loading state, balance,
 * the cheater flag or errors to the attached view. Every view call goes through a nullable
 * reference, so results that arrive after dropView are discarded. A completed video credits 60
 * coins and then reloads the balance.
 */
package com.garlador.makemoney.ui.menu

import com.garlador.makemoney.core.data.listeners.OnDataLoadListener
import com.garlador.makemoney.core.data.model.User
import com.garlador.makemoney.core.data.repository.UserRepository
import com.garlador.makemoney.ui.util.UserUtil

class MenuPresenter(
    private val userRepository: UserRepository
) : MenuContract.Presenter {
    private var view: MenuContract.View? = null

    override fun onResume() {
        updateBalance()
    }

    /**
     * Hides the old balance and shows progress before the asynchronous load; success reverses
     * both.
     */
    private fun updateBalance() {
        view?.hideBalance()
        view?.showBalanceProgress()
        userRepository.getUser(UserUtil().userID, object : OnDataLoadListener<User?> {
            override fun onSuccess(data: User?) {
                // With no stored user, a record is built from the user id, invite code, zeros and
                // false, and saved so later loads find it.
                val user = data ?: User(
                        UserUtil().userID, 0,
                        0, 0, UserUtil().inviteCode,
                        false
                ).also {
                    userRepository.setUser(it)
                }

                // The cheater message does not stop the balance from being shown afterwards.
                if (user.isCheater) {
                    view?.showCheaterMessage()
                }

                view?.hideBalanceProgress()
                view?.showBalance()
                view?.updateBalance(user.balance)
            }

            override fun onFailure(exception: Exception) {
                view?.showError(exception.message) {
                    view?.closeApp()
                }
            }
        })
    }

    override fun onVideoComplete() {
        // The reload after crediting shows the new total only if the repository has applied the
        // update by then.
        userRepository.updateBalance(60)
        view?.showSuccess(60)
        updateBalance()
    }

    override fun onPause() {
        // Reloads the user and writes the same record back unchanged; load failures are ignored.
        userRepository.getUser(UserUtil().userID, object : OnDataLoadListener<User?> {
            override fun onSuccess(data: User?) {
                if (data != null) {
                    userRepository.setUser(data)
                }
            }

            override fun onFailure(exception: Exception) {
            }
        })
    }

    override fun takeView(view: MenuContract.View) {
        this.view = view
    }

    override fun dropView() {
        this.view = null
    }
}
