/*
 * Robolectric tests of what MainActivity does for its share, interstitial and banner calls,
 * checked through the started intent, the stub ad SDK's log lines and the views added under the
 * content root. Because the stub interstitial delivers its ad through a post to the main looper,
 * that test idles the looper after each call.
 */
package com.britetra.tankcloud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.qq.e.ads.banner.BannerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own activity, already
     * created, started and resumed by setup().
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void onPressSharesTheTextOnItsOwnLastLine() {
        activity.onPress("https://example.org");

        // The started intent only wraps the share intent, which sits in its EXTRA_INTENT as with a
        // chooser.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("选择分享方式", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The fixed greeting is followed by "\n" and then the argument, so the argument always
        // ends up as the last line.
        assertEquals("这个应用真好玩!你也来试试吧！ \n I like this App,it's very good! \nhttps://example.org",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // assertEquals on the whole flag set means NEW_TASK is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, share.getFlags());
    }

    @Test
    public void initadsShowsTheReceivedInterstitialAndTheNextCallDestroysIt() {
        activity.Initads("a", "p");
        // Idling runs the posted onADReceive, which is what logs the "show" line.
        shadowOf(Looper.getMainLooper()).idle();
        activity.Initads("b", "p");
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder calls = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAD")) {
            calls.append(item.msg).append('\n');
        }
        // The logged order proves the second call destroys the first ad before loading its own,
        // and the show after each load proves the received ad is shown on this activity.
        assertEquals("loadAD appId=a posId=p\nshow on MainActivity appId=a posId=p\ndestory appId=a posId=p\n"
                + "loadAD appId=b posId=p\nshow on MainActivity appId=b posId=p\n", calls.toString());
    }

    @Test
    public void bannersComeAtTheTopInTheirSizeAndEachClosesTheOneBefore() {
        activity.initBanner("a", "p");
        RelativeLayout first = assertNewestBanner(620, 80);
        activity.initBanner2("a", "p");
        RelativeLayout second = assertNewestBanner(420, 60);
        // An emptied first container shows that opening a banner removes the previous one from its
        // container.
        assertEquals(0, first.getChildCount());
        activity.closeBanner();
        // The second close, with nothing left open, must not throw.
        activity.closeBanner();
        assertEquals(0, second.getChildCount());
    }

    private RelativeLayout assertNewestBanner(int width, int height) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on each banner call appending a new container as the last child of the content
        // root, with the banner as its first child.
        RelativeLayout container = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
        BannerView banner = (BannerView) container.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(height, params.height);
        // Rule slots hold RelativeLayout.TRUE once the verb has been added.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        return container;
    }
}
