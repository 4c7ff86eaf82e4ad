/*
 * Adds sharing, interstitial ads and banner ads to a Unity player activity. Each public action
 * posts its work to the UI thread through the context saved in onCreate, so none of them may be
 * called before onCreate has run. The current interstitial and banner are kept in fields, and each
 * new load first releases the ad held before it. The two banner methods differ only in the pixel
 * size of their container.
 */
package com.britetra.tankcloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	private Context context;
	private String appId = "YOUR_APP_ID";
    private RelativeLayout adContainer;
    private BannerView bannerView;
    private InterstitialAD interstitialAd;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The other methods cast this field to Activity to reach runOnUiThread, and it stays null
		// until this line runs.
		this.context = this;
	}
	
	/**
	 * Returns the field, not the appId argument of the ad methods, which shadows it.
	 */
	public String  getapp(){
		   return appId;
	}
	
	public void onPress(final String text) {
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent shareInt = new Intent(Intent.ACTION_SEND);
				shareInt.setType("text/plain");
				shareInt.putExtra(Intent.EXTRA_SUBJECT, "选择分享方式");
				// The fixed message comes first and text is appended on its own line.
				shareInt.putExtra(Intent.EXTRA_TEXT, "这个应用真好玩!你也来试试吧！ \n" + " I like this App,it's very good! \n"+text);
				// The chooser title comes from getTitle, while the subject extra is a fixed
				// string.
				shareInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(Intent.createChooser(shareInt, getTitle()));
			}
		});
	}
	
	public void Initads(final String appId , final String posId){
		 ((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					// The previous interstitial is destroyed before the field is overwritten, so
					// at most one is held at a time.
					if (interstitialAd != null) interstitialAd.destory();
					interstitialAd = new InterstitialAD(((Activity)context), appId, posId);
					interstitialAd.setADListener(new AbstractInterstitialADListener() {

						// A failed load is ignored, and the field keeps the unshown ad until the
						// next Initads call.
						@Override
						public void onNoAD(int errorCode) {

						}

						@Override
						public void onADReceive() {
							// The ad is shown as soon as it is received; the next Initads call releases it.
							interstitialAd.show((Activity) context);
						}
					});
					interstitialAd.loadAD();
				}
			});
	}
	
	 public void closeBanner() {
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// With no banner there is nothing to remove, so a call before any banner load
					// does nothing and adContainer is never read while still null.
					if (bannerView == null) return;
					adContainer.removeAllViews();
					bannerView.destroy();
					bannerView = null;
				}
			});
		}
	
	public void initBanner2(final String appId,final String posId) {
        ((Activity) context).runOnUiThread(new Runnable() {
        	
    		public void run() {
    			// Each call closes the banner before it and adds a new container.
    			closeBanner();
    			adContainer = new RelativeLayout(context);
                // The container is 420 by 60 pixels, centred at the top, and the same params
                // object is reused for the banner inside it.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(420, 60);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                adContainer.setLayoutParams(params);

                bannerView = new BannerView((Activity) context, ADSize.BANNER, appId, posId);
                adContainer.removeAllViews();
                adContainer.addView(bannerView, params);
                bannerView.setRefresh(30);
                bannerView.loadAD();

                // 组装并且添加到手机屏幕。
                UnityPlayer.currentActivity.addContentView(adContainer, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
        });
    }
	
	public void initBanner(final String appId,final String posId) {
        ((Activity) context).runOnUiThread(new Runnable() {
        	
    		public void run() {
    			// This already runs on the UI thread, so runOnUiThread inside closeBanner runs at
    			// once and the old banner is destroyed before the new one is built.
    			closeBanner();
    			adContainer = new RelativeLayout(context);
                // Same steps as initBanner2, but with a 620 by 80 pixel container.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(620, 80);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                adContainer.setLayoutParams(params);

                bannerView = new BannerView((Activity) context, ADSize.BANNER, appId, posId);
                adContainer.removeAllViews();
                adContainer.addView(bannerView, params);
                bannerView.setRefresh(30);
                bannerView.loadAD();

                // 组装并且添加到手机屏幕。
                UnityPlayer.currentActivity.addContentView(adContainer, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
        });
    }
}
