// Stand-in for the ad SDK's banner: an empty view that logs each call.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class BannerView extends View {
    private final String ids;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        ids = " " + size + " appId=" + appId + " posId=" + posId;
    }

    public void setRefresh(int seconds) {
        Log.i("BannerView", "setRefresh " + seconds + ids);
    }

    public void loadAD() {
        Log.i("BannerView", "loadAD" + ids);
    }

    public void destroy() {
        Log.i("BannerView", "destroy" + ids);
    }
}
