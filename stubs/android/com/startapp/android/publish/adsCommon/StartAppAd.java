// Stand-in for the StartApp ad SDK (not served here; ads are not rebuilt): a rewarded video is
// ready once loaded with the network there, and showing it plays it to the end at once.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class StartAppAd {

    public enum AdMode { REWARDED_VIDEO }

    private final Context context;

    private boolean ready;

    private VideoListener videoListener;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void loadAd(AdMode mode) {
        // The mode is ignored and nothing is fetched, so readiness is just the network state at
        // this call, with no load callback.
        ready = isNetworkAvailable();
    }

    public boolean isReady() {
        return ready;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean showAd() {
        if (!ready) {
            return false;
        }
        ready = false;
        if (videoListener != null) {
            videoListener.onVideoCompleted();
        }
        return true;
    }

    /** An interstitial: the stand-in shows none. */
    public static boolean showAd(Context context) {
        return false;
    }

    public static void onBackPressed(Activity activity) {
    }
}
