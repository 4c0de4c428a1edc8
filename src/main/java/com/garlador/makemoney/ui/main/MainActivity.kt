/*
 * Runs the app's single main screen, which holds the toolbar, the navigation host and an ad
 * banner. On creation it first runs the rating prompt, then injects dependencies through the App's
 * main component. It then binds the toolbar to the navigation controller and starts the StartApp
 * SDK. The rating prompt keeps its launch count and answer status in RateManager, so every
 * onCreate counts as one launch.
 */
package com.garlador.makemoney.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.garlador.makemoney.R
import com.garlador.makemoney.ui.App
import com.startapp.android.publish.ads.banner.Banner
import com.startapp.android.publish.ads.banner.BannerListener
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Runs on every onCreate, including recreation after a configuration change, so each of
        // those also advances the stored count.
        initRate()
        (application as App).injector.mainComponent.inject(this)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.app_name)
        // Reads the lazy navController for the first time, which looks up navHostFragment; this
        // has to come after setContentView or the lookup fails.
        NavigationUI.setupWithNavController(toolbar, navController)
        StartAppSDK.init(this@MainActivity, getString(R.string.app_id), true)
        (startAppBanner as Banner).setBannerListener(object : BannerListener {
            override fun onReceiveAd(view: View?) {
                startAppBanner.visibility = View.VISIBLE
            }

            override fun onFailedToReceiveAd(view: View?) {}

            override fun onClick(view: View?) {}
        })
    }

    // NONE skips locking, which holds because the controller is only read from onCreate on the
    // main thread.
    private val navController: NavController by lazy(LazyThreadSafetyMode.NONE) {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    // Asks for a rating on the third launch while the status is still OK
    private fun initRate() {
        val manager = RateManager(this)

        // The count is read before the increment at the end, so a fresh install sees 0, 1, 2 and
        // then 3 here, and shows the dialog on its fourth onCreate. Because the count keeps
        // rising, answering later still leaves the status OK, but the dialog never matches again.
        if (manager.count == 3 && manager.status == OK) {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.rate_title))
                .setMessage(getString(R.string.rate_message))
                .setPositiveButton(getString(R.string.rate_answer_now)) { _, _ ->
                    manager.status = DONE
                    val appPackageName = packageName
                    // Tries the store app's market scheme first and falls back to the store's web
                    // page only when no activity handles it.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$appPackageName")
                            )
                        )
                    } catch (anfe: android.content.ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                            )
                        )
                    }
                }
                .setNegativeButton(getString(R.string.rate_answer_never)) { _, _ ->
                    manager.status = NEVER
                }
                .setNeutralButton(getString(R.string.rate_answer_later)) { _, _ -> }
                .show()
        }
        // Runs whether or not the dialog appears, and before any button is pressed, because show()
        // does not block.
        manager.count = manager.count + 1
    }

    override fun onBackPressed() {
        // Hands the back press to StartAppAd before the default back handling runs.
        StartAppAd.onBackPressed(this)
        super.onBackPressed()
    }
}
