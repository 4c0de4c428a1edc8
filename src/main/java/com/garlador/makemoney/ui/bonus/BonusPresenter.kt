/*
 * Decides whether the user may claim the daily bonus of 40 coins and reports the outcome to the
 * view. A click checks network access, shows progress, then loads the user by id; the success
 * callback compares the stored last-bonus time with the current date in a coroutine on the main
 * executor. A claim adds 40 to the balance and stores the new timestamp; otherwise the time left
 * or an error is reported, always after hiding progress.
 */
package com.garlador.makemoney.ui.bonus

import com.garlador.makemoney.R
import com.garlador.makemoney.core.data.listeners.OnDataLoadListener
import com.garlador.makemoney.core.data.model.User
import com.garlador.makemoney.core.data.repository.UserRepository
import com.garlador.makemoney.ui.util.AppExecutors
import com.garlador.makemoney.ui.util.DateUtil
import com.garlador.makemoney.ui.util.UserUtil
import com.startapp.android.publish.adsCommon.StartAppAd

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.launch

/**
 * The view may be dropped while a load is pending, so every callback reaches it through safe calls
 * and is skipped when none is attached.
 */
class BonusPresenter(
    private val dateUtil: DateUtil,
    private val appExecutors: AppExecutors,
    private val userRepository: UserRepository,
    private val startAppAd: StartAppAd
) : BonusContract.Presenter {

    //View
    private var view: BonusContract.View? = null

    override fun takeView(view: BonusContract.View) {
        //Inject view
        this.view = view
    }

    override fun dropView() {
        //Ejecting view
        view = null
    }

    /**
     * Without network only the error toast appears; no progress dialog opens and the repository is
     * never called.
     */
    override fun onDailyBonusClick() {
        // Check internet connection
        if (startAppAd.isNetworkAvailable) {
            // Progress dialog
            view?.showProgressDialog()
            // Fetching user
            userRepository.getUser(UserUtil().getUserID(), object : OnDataLoadListener<User?> {
                // A null user is handled like a failed load and reported as an auth error; only a
                // non-null user goes on to the time check.
                override fun onSuccess(data: User?) {
                    // Eligible when lastBonus is 0 or at least 86400000 ms (24 hours) lie between
                    // it and now, abs counting the gap either way; e.g. lastBonus 1000 and now
                    // 86401000 give delta 86400000, so the bonus is paid. A null current date
                    // yields the date error instead.
                    if (data != null) {
                        // Launch new coroutine on the main scope
                        appExecutors.main.launch {
                            // Getting current timestamp
                            val currentTimestamp: Long? = dateUtil.currentDate()?.time
                            // Check timestamp
                            if (currentTimestamp != null) {
                                // Getting delta timestamps
                                val delta: Long = abs(data.lastBonus - currentTimestamp)

                                // Check bonus system
                                if (data.lastBonus == 0L || delta >= 86400000) {
                                    // Hide progress dialog
                                    view?.hideProgressDialog()
                                    // Show dialog
                                    view?.showSuccess(40)
                                    // Update balance
                                    userRepository.updateBalance(40)
                                    // Update last bonus time
                                    userRepository.updateLastBonus(currentTimestamp)
                                } else {
                                    // Progress dialog
                                    view?.hideProgressDialog()

                                    // Hours left for bonus
                                    val hms: String = String.format(
                                        "%02d hours %02d minutes",
                                        TimeUnit.MILLISECONDS.toHours(86400000 - delta),
                                        TimeUnit.MILLISECONDS.toMinutes(86400000 - delta) -
                                                TimeUnit.HOURS.toMinutes(
                                                    TimeUnit.MILLISECONDS.toHours(86400000 - delta)
                                                )
                                    )
                                    // Time left is 86400000 minus delta, split into whole hours
                                    // and leftover minutes; e.g. delta 5400000 leaves 81000000 ms,
                                    // which is 22 hours and 1350 − 1320 = 30 minutes, giving "22
                                    // hours 30 minutes".
                                    view?.bonusError(hms)
                                }
                            } else {
                                // Progress dialog
                                view?.hideProgressDialog()
                                // Error show
                                view?.showError(R.string.date_error)
                            }
                        }
                    } else {
                        // Progress dialog
                        view?.hideProgressDialog()
                        // Error show
                        view?.showError(R.string.auth_error)
                    }
                }

                // A failed load is reported like a missing user, with the auth error message.
                override fun onFailure(exception: Exception) {
                    // Progress dialog
                    view?.hideProgressDialog()
                    // Error show
                    view?.showError(R.string.auth_error)
                }
            })
        } else {
            // Error show
            view?.showError(R.string.network_error)
        }
    }
}
