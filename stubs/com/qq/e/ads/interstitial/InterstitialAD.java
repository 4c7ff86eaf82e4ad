// Stand-in for the ad SDK's interstitial: it logs each call and always has an ad.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAD {
    private final String ids;
    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
        ids = " appId=" + appId + " posId=" + posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        Log.i("InterstitialAD", "loadAD" + ids);
        // Unlike the real SDK, whose loads can fail, this never calls onNoAD; show also displays
        // nothing.
        new Handler(Looper.getMainLooper()).post(() -> listener.onADReceive());
    }

    public void show(Activity activity) {
        Log.i("InterstitialAD", "show on " + activity.getClass().getSimpleName() + ids);
    }

    public void destory() {
        Log.i("InterstitialAD", "destory" + ids);
    }
}
