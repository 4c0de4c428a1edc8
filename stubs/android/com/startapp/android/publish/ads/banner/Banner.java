// Stand-in for the StartApp banner (see adsCommon/StartAppAd.java): a plain "Ad" strip that
// receives its ad as soon as a listener is set and the network is there.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class Banner extends TextView {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    public void setBannerListener(BannerListener listener) {
        // Reports at once, on this thread, from the network state alone, while the StartApp SDK
        // loads a banner asynchronously.
        if (new StartAppAd(getContext()).isNetworkAvailable()) {
            listener.onReceiveAd(this);
        } else {
            listener.onFailedToReceiveAd(this);
        }
    }
}
