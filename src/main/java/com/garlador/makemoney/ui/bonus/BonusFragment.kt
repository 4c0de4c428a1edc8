/*
 * Shows the daily bonus screen and passes the button click to an injected presenter, which calls
 * back into the view methods below to show dialogs and toasts. The presenter is injected on
 * attach, given this view in onResume and released in onDestroy, so its callbacks reach the
 * fragment while it is alive. The only state kept here is the progress dialog, stored so a later
 * hide call can dismiss it.
 */
package com.garlador.makemoney.ui.bonus

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton
import com.garlador.makemoney.R
import com.garlador.makemoney.ui.App
import com.startapp.android.publish.adsCommon.StartAppAd

import javax.inject.Inject

class BonusFragment : Fragment(), BonusContract.View {

    @Inject
    lateinit var presenter: BonusContract.Presenter

    //Progress Dialog
    private var progressDialog: ProgressDialog? = null

    /**
     * Fills presenter through the application's mainComponent before onResume first uses it; the
     * safe calls skip injection when there is no activity.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)

        //DI
        (activity?.application as App?)
            ?.injector
            ?.mainComponent?.inject(this)
    }

    override fun onResume() {
        super.onResume()

        //Taking view
        presenter.takeView(this)
    }

    /**
     * Clears the presenter's view reference so repository callbacks that arrive later do not touch
     * a destroyed fragment.
     */
    override fun onDestroy() {
        //Dropping view
        presenter.dropView()

        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Inflating view
        return inflater.inflate(R.layout.fragment_bonus, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tap starts a full bonus check in the presenter.
        view.findViewById<MaterialButton>(R.id.dailyBonusB).setOnClickListener {
            presenter.onDailyBonusClick()
        }
    }

    // Success daily bonus dialog
    override fun showSuccess(reward: Int) {
        // Pressing OK on the reward message then shows a StartApp ad.
        AlertDialog.Builder(context!!)
            .setTitle("Congratulation")
            .setMessage("You have earn $reward Coins")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                //Startapp
                StartAppAd.showAd(context)
            }
            .show()
    }

    // Progress daily bonus dialog
    override fun showProgressDialog() {
        // Indeterminate dialog (last argument true); the reference is kept so hideProgressDialog
        // can dismiss it.
        progressDialog = ProgressDialog.show(
            context,
            "Processing",
            "Please, wait some seconds",
            true
        )
    }

    override fun bonusError(time: String) {
        AlertDialog.Builder(context!!)
            .setTitle("Sorry")
            .setMessage("Try to next daily bonus after $time")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                //Startapp
                StartAppAd.showAd(context)
            }
            .show()
    }

    // Hide progress daily bonus dialog
    override fun hideProgressDialog() {
        // The null check makes repeated hides harmless, and clearing the field stops the same
        // dialog from being dismissed twice.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    // Failure error
    override fun showError(@StringRes stringRes: Int) {
        // Takes a string resource id, so the presenter can pass R.string values without needing a
        // Context.
        Toast.makeText(
            context,
            stringRes,
            Toast.LENGTH_LONG
        ).show()
    }
}
