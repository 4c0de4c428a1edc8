/*
 * Asks the user for a payout email and an amount of points, then hands both raw strings to the
 * injected payment presenter, which does all the validation. Cancelling shows a StartApp ad
 * instead.
 */
package com.garlador.makemoney.ui.payment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.garlador.makemoney.R
import com.garlador.makemoney.ui.App
import com.startapp.android.publish.adsCommon.StartAppAd

import javax.inject.Inject

import kotlinx.android.synthetic.main.dialog_payment.view.*

class PaymentDialog : DialogFragment() {

    @Inject lateinit var paymentPresenter: PaymentContract.Presenter

    // Sets paymentPresenter from the app's main component before the superclass attach, so it is
    // in place before onCreateDialog runs; if the activity or component is absent it stays unset.
    override fun onAttach(context: Context?) {
        (activity?.application as App?)?.injector?.mainComponent?.inject(this)
        super.onAttach(context)
    }

    companion object {
        fun newInstance(): PaymentDialog {
            return PaymentDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_payment, null, false)
        // context!! needs the fragment to be attached. The two fields are read when OK is pressed,
        // not when the dialog is built.
        return AlertDialog.Builder(context!!)
                .setTitle("Make payout")
                .setView(view)
                .setNegativeButton(android.R.string.cancel) { _, _ -> StartAppAd.showAd(context) }
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    paymentPresenter.onPaymentDialogPositiveClick(view.emailET.text.toString(), view.pointsET.text.toString())
                }
                .create()
    }
}
