// Stand-in for the StartApp ad SDK (see StartAppAd.java in this folder).
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
