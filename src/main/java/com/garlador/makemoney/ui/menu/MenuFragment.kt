/*
 * Shows the user's coin balance and a list of reward options, and renders whatever the injected
 * presenter pushes back. Dependencies are injected in onAttach, the presenter is bound in onResume
 * and unbound in onDestroyView, so presenter callbacks reach this view only between those points.
 * Tapping the video option plays a rewarded video, and the video's completion listener calls
 * presenter.onVideoComplete, which credits coins and leads to showSuccess. The other options and
 * the payment button move to their own screens through the navigation controller.
 */
package com.garlador.makemoney.ui.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.garlador.makemoney.R
import com.garlador.makemoney.ui.App
import com.startapp.android.publish.adsCommon.StartAppAd

import kotlinx.android.synthetic.main.fragment_menu.*

import javax.inject.Inject

class MenuFragment : Fragment(), MenuContract.View {
    @Inject
    lateinit var presenter: MenuContract.Presenter

    @Inject
    lateinit var startAppAd: StartAppAd

    /**
     * Lazy, so the controller is looked up on first use, after the view exists; view!! throws if
     * it is used before onCreateView.
     */
    private val navigator by lazy { Navigation.findNavController(view!!) }

    /**
     * Kept so showCheaterMessage can tell whether a dialog is already on screen.
     */
    private var cheaterDialog: AlertDialog? = null

    /**
     * The OK button runs the given callback; the presenter passes closeApp, so acknowledging a
     * load error ends the activity.
     */
    override fun showError(message: String?, function: () -> Unit) {
        AlertDialog.Builder(context!!)
                .setTitle("Error")
                .setMessage(message ?: "Unknown error. Pls connect with me support@mail.example")
                .setPositiveButton(android.R.string.ok, { _, _ ->
                    function()
                }).show()
    }

    override fun closeApp() {
        activity?.finish()
    }

    override fun updateBalance(balance: Int) {
        balanceTV.text = balance.toString()
    }

    override fun showBalanceProgress() {
        balancePB.visibility = View.VISIBLE
    }

    override fun hideBalanceProgress() {
        balancePB.visibility = View.GONE
    }

    override fun hideBalance() {
        balanceTV.visibility = View.INVISIBLE
    }

    override fun showBalance() {
        balanceTV.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Completion is routed to the presenter, which credits the reward and refreshes the
        // balance.
        startAppAd.setVideoListener { presenter.onVideoComplete() }

        rewardRV.layoutManager = LinearLayoutManager(context)
        // The adapter passes the tapped item's id; ids other than VIDEO, BONUS and SPIN are
        // ignored.
        rewardRV.adapter = MenuAdapter {
            when (it) {
                VIDEO -> {
                    // Network is checked first, then whether the ad requested in onResume has
                    // finished loading; each failure shows its own toast.
                    if (startAppAd.isNetworkAvailable) {
                        if (startAppAd.isReady)
                            startAppAd.showAd()
                        else
                            Toast.makeText(
                                    context,
                                    R.string.error_video,
                                    Toast.LENGTH_LONG
                            )
                                    .show()
                    } else
                        Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG)
                                .show()
                }
                BONUS -> navigator.navigate(R.id.action_menuFragment_to_bonusFragment)

                SPIN -> navigator.navigate(R.id.action_menuFragment_to_spinFragment)

                else -> {
                }
            }
        }

        paymentB.setOnClickListener {
            navigator.navigate(R.id.action_menuFragment_to_paymentFragment)
        }
    }

    override fun showCheaterMessage() {
        // A new dialog is built only when none exists or the previous one is closed, so repeated
        // balance refreshes for a flagged user do not stack dialogs.
        if (cheaterDialog == null || !cheaterDialog!!.isShowing) {
            // Both cancelling and OK finish the activity, so the user cannot return to the menu
            // after dismissing it.
            cheaterDialog = AlertDialog.Builder(context!!)
                    .setTitle("Cheater")
                    .setMessage("You are blocked")
                    .setOnCancelListener { activity?.finish() }
                    .setPositiveButton(android.R.string.ok, { _, _ ->
                        activity?.finish()
                    })
                    .create()
            cheaterDialog?.show()
        }
    }

    /**
     * OK on this dialog shows a further ad through the static showAd call.
     */
    override fun showSuccess(reward: Int) {
        AlertDialog.Builder(context!!)
                .setTitle("Congratulation")
                .setMessage("You have earn $reward Coins")
                .setPositiveButton(android.R.string.ok, { _, _ ->
                    StartAppAd.showAd(context)
                })
                .show()
    }

    /**
     * Injection runs before super.onAttach so the lateinit fields are set before later lifecycle
     * steps use them; if the application or its injector is null, injection is skipped and the
     * first field access throws.
     */
    override fun onAttach(context: Context?) {
        (activity?.application as App?)?.injector?.mainComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // A fresh rewarded video is requested on every resume so one is ready when tapped.
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO)
        // The view is bound before onResume because the presenter's refresh calls straight back
        // into it.
        presenter.takeView(this)
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Unbinding here means repository callbacks that arrive later find no view and do nothing.
        presenter.dropView()
        super.onDestroyView()
    }
}
