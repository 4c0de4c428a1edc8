/*
 * Payment history screen acting as the View side of PaymentContract: it lists payments and shows
 * an empty-list label, a progress dialog, error dialogs and ads whenever the presenter asks. View
 * creation and the floating button are passed on to the presenter. The presenter holds this view
 * from onResume until onDestroy, so its callbacks reach the screen only in that window.
 */
package com.garlador.makemoney.ui.payment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.garlador.makemoney.R
import com.garlador.makemoney.core.data.model.Payment
import com.garlador.makemoney.ui.App
import com.startapp.android.publish.adsCommon.StartAppAd

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_payment.*

class PaymentFragment : Fragment(), PaymentContract.View {

    @Inject lateinit var presenter: PaymentContract.Presenter
    // Kept so that hideProgressDialog can dismiss the dialog opened by showProgressDialog; it is
    // null when no dialog is shown.
    private var progressDialog: ProgressDialog? = null

    override fun onAttach(context: Context?) {
        (activity?.application as App?)?.injector?.mainComponent?.inject(this)
        super.onAttach(context)
    }

    override fun showAd() {
        StartAppAd.showAd(context)
    }

    override fun showNewPaymentDialog() {
        // Opened through the child fragment manager under the tag "payment". The dialog reports
        // its result to the presenter, not to this fragment.
        PaymentDialog.newInstance().show(childFragmentManager, "payment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentRV.layoutManager = LinearLayoutManager(context)
        paymentFAB.setOnClickListener { presenter.onFabClick() }
        presenter.onViewCreated()
    }

    // A null message falls back to the unknown_error string, and pressing OK also shows an ad.
    override fun showError(message: String?) {
        AlertDialog.Builder(context!!)
                .setTitle("Error")
                .setMessage(message ?: getString(R.string.unknown_error))
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    StartAppAd.showAd(context)
                }
                .show()
    }

    override fun showError(message: Int) {
        AlertDialog.Builder(context!!)
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    StartAppAd.showAd(context)
                }
                .show()
    }

    override fun hideEmptyList() {
        emptyListTV.visibility = View.GONE
    }

    override fun updatePaymentsList(data: List<Payment>) {
        // Each update builds a new adapter over the given list instead of changing the old one.
        paymentRV.adapter = PaymentAdapter(data)
    }

    override fun showEmptyList() {
        emptyListTV.visibility = View.VISIBLE
    }

    override fun showProgressDialog() {
        progressDialog = ProgressDialog.show(context, "Processing", "Please, wait some seconds", true)
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
        // Clearing the field turns a second hide call into a no-op instead of dismissing the same
        // dialog again.
        progressDialog = null
    }

    override fun onResume() {
        super.onResume()
        presenter.takeView(this)
    }

    override fun onDestroy() {
        // Detaching before destruction means later repository callbacks in the presenter find no
        // view and do nothing.
        presenter.dropView()
        super.onDestroy()
    }
}
