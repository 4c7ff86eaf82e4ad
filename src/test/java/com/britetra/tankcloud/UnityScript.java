// Stands in for the Unity game's scripts: calls MainActivity's methods by name, prints what they did.
package com.britetra.tankcloud;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityScript {
    @Test
    public void run() throws Exception {
        // Sends the stub SDK's Log output to stdout, next to the printed results.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The calls property must be set, e.g. -Dcalls="initBanner,a,p;closeBanner", which gives
        // two calls.
        for (String call : System.getProperty("calls").split(";")) {
            String[] args = call.split(",");
            // Every argument is passed as a String, so the lookup needs a public method with
            // exactly that many String parameters; "closeBanner" alone looks for one with none.
            Class<?>[] types = new Class<?>[args.length - 1];
            Arrays.fill(types, String.class);
            Object result = MainActivity.class.getMethod(args[0], types)
                    .invoke(activity, (Object[]) Arrays.copyOfRange(args, 1, args.length));
            // Runs posted callbacks, such as an ad being received, before printing.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("> " + call + " returned " + result);
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // printed after only one call.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println(started + " of " + started.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getExtras());
            }
            shadowOf((View) activity.findViewById(android.R.id.content)).dump();
        }
    }
}
