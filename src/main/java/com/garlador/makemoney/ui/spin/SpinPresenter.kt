/*
 * Decides whether the current user may spin, picks a prize and drives the view through the spin.
 * onSpinClick checks the network and loads the user. It then compares the user's last spin time
 * with the current date from DateUtil, and either reports the remaining cooldown or starts the
 * wheel animation. onAnimationEnd then credits the prize and records the spin time. takeView sets
 * the view reference and dropView clears it; every view call checks for null, so results that
 * arrive after dropView are ignored.
 */
package com.garlador.makemoney.ui.spin

import com.garlador.makemoney.R
import com.garlador.makemoney.core.data.listeners.OnDataLoadListener
import com.garlador.makemoney.core.data.model.User
import com.garlador.makemoney.core.data.repository.UserRepository
import com.garlador.makemoney.ui.util.AppExecutors
import com.garlador.makemoney.ui.util.DateUtil
import com.garlador.makemoney.ui.util.UserUtil
import com.startapp.android.publish.adsCommon.StartAppAd
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.launch

class SpinPresenter(
    private val dateUtil: DateUtil,
    private val appExecutors: AppExecutors,
    private val userRepository: UserRepository,
    private val startAppAd: StartAppAd
) : SpinContract.Presenter {
    private var mView: SpinContract.View? = null
    override fun onSpinClick() {

        // Without a network, nothing is requested and only the network error is shown.
        if(startAppAd.isNetworkAvailable) {
            mView?.showProgressDialog()
            // Only the success branch with a user switches to appExecutors.main before using the
            // date and the view; the null-user and failure branches call the view directly inside
            // the listener.
            userRepository.getUser(UserUtil().userID, object : OnDataLoadListener<User?> {
                override fun onSuccess(user: User?) {
                    if (user != null) {
                        appExecutors.main.launch {
                            val currentDate = dateUtil.currentDate()
                            // A null date from dateUtil ends the spin with date_error.
                            if (currentDate != null) {
                                // abs keeps the gap non-negative whichever of the two times is
                                // later.
                                val diff = abs(user.lastSpin - currentDate.time)
                                // A spin is allowed once every four hours
                                val h4 = (1000 * 60 * 60 * 4).toLong()
                                // A lastSpin of 0 means no spin was ever recorded, so the cooldown
                                // check is skipped.
                                if (user.lastSpin != 0L && diff < h4) {
                                    mView?.hideProgressDialog()
                                    val diffMilli = h4 - diff
                                    // Formats what is left of the four hours: with a diff of 1 h
                                    // 30 min, diffMilli is 2 h 30 min, which gives 2 hours and 150
                                    // - 120 = 30 minutes, "02 hours 30 minutes".
                                    val time = String.format(
                                        "%02d hours %02d minutes",
                                        TimeUnit.MILLISECONDS.toHours(diffMilli),
                                        TimeUnit.MILLISECONDS.toMinutes(diffMilli) -
                                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diffMilli))
                                    )
                                    mView?.spinError(time)
                                } else {
                                    mView?.hideProgressDialog()
                                    // Random sector 3..6; the wheel stops on it after five full turns
                                    val sector = 3 + Math.random() * 4
                                    // sector lies in [3, 7), so toInt yields 3 to 6 and the else
                                    // branch is never taken.
                                    val prize = when (sector.toInt()) {

                                        3 -> 10
                                        4 -> 30
                                        5 -> 50
                                        6 -> 70
                                        else -> 0
                                    }
                                    // The spin time is stored before the animation starts, so the
                                    // cooldown applies even if the animation never reaches its
                                    // end.
                                    userRepository.updateLastSpin(currentDate.time)
                                    // 1800 degrees is five full turns, and each sector step takes
                                    // 30 degrees off; for example, sector 5 gives 1650 degrees and
                                    // a prize of 50.
                                    mView?.startRotateAnim(1800f - sector.toInt() * 30, prize, currentDate)
                                }
                            } else {
                                mView?.hideProgressDialog()
                                mView?.showError(R.string.date_error)
                            }
                        }
                    } else {
                        mView?.hideProgressDialog()
                        mView?.showError(R.string.auth_error)
                    }
                }

                override fun onFailure(e: Exception) {
                    mView?.hideProgressDialog()
                    mView?.showError(R.string.auth_error)
                }

            })
        } else {
            mView?.showError(R.string.network_error)
        }
    }

    override fun onAnimationEnd(prize: Int, date: Date) {
        mView?.showSuccess(prize)
        // The reward is credited only here, after the animation ends, and lastSpin is written
        // again with the same date already stored in onSpinClick.
        userRepository.updateBalance(prize)
        userRepository.updateLastSpin(date.time)
    }

    override fun takeView(view: SpinContract.View) {
        mView = view
    }

    override fun dropView() {
        mView = null
    }

}
