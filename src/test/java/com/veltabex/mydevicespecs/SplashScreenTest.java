/*
 * Checks the splash screen's timing: the logo starts invisible and becomes visible after a real
 * wait, and then MainActivity is started and the splash screen is finishing.
 */
package com.veltabex.mydevicespecs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void showsLogoAfterASecondThenOpensMainActivityAndFinishes() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        View logo = splash.findViewById(R.id.splashlogo);
        assertEquals(View.INVISIBLE, logo.getVisibility());

        // Sleeps in real time rather than advancing Robolectric's clock; idle() then runs whatever
        // the main looper holds by now, which must include the logo change.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Intent next = Screens.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
