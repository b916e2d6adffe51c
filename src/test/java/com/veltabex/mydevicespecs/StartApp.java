/*
 * Resolves the launcher activity from the manifest, builds it, follows the intent it starts into
 * MainActivity and prints that screen's title, brand, model and device-list rows; it asserts
 * nothing, so it fails only on an exception.
 */
package com.veltabex.mydevicespecs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: launches the app's launcher activity as a device's home screen would, lets
 * the splash screen hand over, and prints what the main screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loading the class by name keeps this on whatever activity the manifest marks as
        // launcher, instead of naming SplashScreen.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent next = Screens.nextStarted(splash);
        // MainActivity is built from the intent the splash screen fired, so it sees the same
        // extras and flags.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Title: " + main.getTitle());
        System.out.println("Brand: " + Screens.text(main.findViewById(R.id.nav_view), R.id.device_Brand));
        System.out.println("Model: " + Screens.text(main.findViewById(R.id.nav_view), R.id.device_Model));
        for (String row : Screens.rows(main.findViewById(R.id.mainContent), R.id.device_fragment_list)) {
            System.out.println(row);
        }
    }
}
