/*
 * Drives the payment screen: it loads the current user's payments into the view, checks payout
 * requests, deducts the points, records a new payment, and opens the payout dialog only when the
 * network is available. Every view call goes through a nullable reference, so repository results
 * that arrive while no view is attached are dropped. A payout chains two asynchronous calls: first
 * it fetches the user, then it adds the payment and refreshes the list if that succeeds.
 */
package com.garlador.makemoney.ui.payment

import com.garlador.makemoney.R
import com.garlador.makemoney.core.data.listeners.OnDataLoadListener
import com.garlador.makemoney.core.data.listeners.OnOperationListener
import com.garlador.makemoney.core.data.model.Payment
import com.garlador.makemoney.core.data.model.User
import com.garlador.makemoney.core.data.repository.PaymentRepository
import com.garlador.makemoney.core.data.repository.UserRepository
import com.garlador.makemoney.ui.util.UserUtil
import com.startapp.android.publish.adsCommon.StartAppAd

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentPresenter(
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
    private val startAppAd: StartAppAd
) : PaymentContract.Presenter {

    private var view: PaymentContract.View? = null

    override fun onViewCreated() {
        updatePayments()
    }

    /**
     * Shows progress first. On success it hides progress and either replaces the list or shows the
     * empty label. On failure it hides progress and shows the exception message, or "Unknown
     * error" when that message is null.
     */
    private fun updatePayments() {
        view?.showProgressDialog()

        paymentRepository.getPayments(UserUtil().getUserID(), object : OnDataLoadListener<List<Payment>> {
            override fun onSuccess(data: List<Payment>) {
                view?.hideProgressDialog()

                if (data.isNotEmpty()) {
                    view?.hideEmptyList()
                    view?.updatePaymentsList(data)
                } else view?.showEmptyList()
            }

            override fun onFailure(exception: Exception) {
                view?.hideProgressDialog()
                view?.showError(exception.message ?: "Unknown error")
            }
        })
    }


    override fun onPaymentDialogPositiveClick(email: String, points: String) {
        // Non-numeric input becomes 0, so it fails the 50000 minimum just as any smaller amount
        // does.
        if ((points.toLongOrNull() ?: 0) >= 50000) { // min sum
            userRepository.getUser(UserUtil().getUserID(), object : OnDataLoadListener<User?> {
                override fun onSuccess(data: User?) {
                    if (data != null) {
                        if (data.balance >= points.toLong()) {
                            // The balance is reduced before the payment is stored, and onFailure
                            // below passes the same amount back with a positive sign. For points
                            // "75000" and a balance of 80000, updateBalance gets -75000, and the
                            // payment holds 75 (integer division by 1000) and 75000.
                            userRepository.updateBalance(-points.toInt())

                            paymentRepository.addPayment(
                                Payment(data.id, points.toInt() / 1000,
                                    points.toInt(), email,
                                    "Check",
                                    SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(Date())
                                ),
                                object : OnOperationListener {
                                    override fun onSuccess() {
                                        // Reloads the list so the new entry with status "Check"
                                        // appears, then shows an ad.
                                        updatePayments()
                                        view?.showAd()
                                    }

                                    override fun onFailure(exception: Exception) {
                                        userRepository.updateBalance(points.toInt())
                                        view?.showError(exception.message)
                                    }
                                }
                            )

                        } else view?.showError(
                            "You don't have enough Points to get this card at the moment. Required a little bit " +
                                    "more efforts and you will get it."
                        )
                    } else view?.showError(null)
                }

                override fun onFailure(exception: Exception) {
                    view?.showError(exception.message)
                }
            })
        } else view?.showError("Min sum 50 000 Points")
    }

    override fun onFabClick() {
        // Uses the ad SDK's network check; without a connection the dialog never opens and a
        // resource-based error is shown instead.
        if (startAppAd.isNetworkAvailable) view?.showNewPaymentDialog()
        else view?.showError(R.string.network_error)
    }

    override fun takeView(view: PaymentContract.View) {
        this.view = view
    }

    override fun dropView() {
        view = null
    }
}
