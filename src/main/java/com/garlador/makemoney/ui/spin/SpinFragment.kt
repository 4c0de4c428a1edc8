/*
 * Shows the spin wheel screen and forwards its events to an injected presenter. A tap on the spin
 * button calls the presenter, which answers through the View methods with a progress dialog, an
 * error toast, a cooldown dialog or a wheel rotation. When the rotation ends, the fragment hands
 * the prize and date back so the presenter can credit them. The presenter is bound in onResume and
 * released in onDestroy, so calls made while the fragment is paused still reach it.
 */
package com.garlador.makemoney.ui.spin

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.garlador.makemoney.R
import com.garlador.makemoney.ui.App
import com.startapp.android.publish.adsCommon.StartAppAd
import java.util.Date
import javax.inject.Inject

class SpinFragment : Fragment(), SpinContract.View {

    @Inject
    lateinit var presenter: SpinContract.Presenter

    /**
     * Holds the dialog opened by showProgressDialog so hideProgressDialog can dismiss it; it is
     * null when none is showing, which makes hiding a no-op.
     */
    private var progressDialog: ProgressDialog? = null

    override fun showError(@StringRes stringRes: Int) {
        Toast.makeText(context, stringRes, Toast.LENGTH_LONG).show()
    }

    override fun showProgressDialog() {
        progressDialog = ProgressDialog.show(context, "Processing", "Please, wait some seconds", true)

    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showSuccess(reward: Int) {
        // Needs an attached context, because the !! throws if the fragment is detached; pressing
        // OK shows a StartApp ad.
        AlertDialog.Builder(context!!)
            .setTitle("Congratulation")
            .setMessage("You have earn $reward Coins")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                StartAppAd.showAd(context)
            }
            .show()
    }

    override fun spinError(time: String) {
        // Shows the remaining cooldown text built by the presenter, for example "02 hours 30
        // minutes"; pressing OK also shows an ad.
        AlertDialog.Builder(context!!)
            .setTitle("Sorry")
            .setMessage("Try to next daily bonus after $time")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                StartAppAd.showAd(context)
            }
            .show()
    }

    /**
     * Injection runs before super.onAttach so the presenter field is filled before any later
     * callback uses it; if the application is not App or has no component, nothing is injected and
     * the lateinit field stays unset.
     */
    override fun onAttach(context: Context?) {
        (activity?.application as App?)?.injector?.mainComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_spin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.spinB).setOnClickListener(View.OnClickListener {
            presenter.onSpinClick()
        })
    }

    override fun startRotateAnim(degrees: Float, prize: Int, date: Date) {
        // Clearing the previous animation drops the wheel's kept final angle, so each spin starts
        // again from 0 degrees.
        requireView().findViewById<ImageView>(R.id.imageView).clearAnimation()
        // Rotates around the image centre (pivot 0.5, 0.5 relative to itself); for example, 1680
        // degrees is four full turns plus 240.
        var rotateAnimation =
            RotateAnimation(0f, degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 2000
        // fillAfter keeps the wheel at its final angle after the two-second run instead of
        // snapping back.
        rotateAnimation.fillAfter = true
        rotateAnimation.interpolator = AccelerateDecelerateInterpolator()

        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Returns the prize and date given to startRotateAnim so the presenter can show
                // and store the reward.
                presenter.onAnimationEnd(prize, date)
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })

        requireView().findViewById<ImageView>(R.id.imageView).startAnimation(rotateAnimation)
    }

    override fun onDestroy() {
        // Detaches from the presenter so its later callbacks no longer reach this fragment.
        presenter.dropView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.takeView(this)
    }
}
