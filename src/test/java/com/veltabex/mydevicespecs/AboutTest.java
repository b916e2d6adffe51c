/*
 * Starts the About activity and checks its title and its version text. It also checks that the
 * share button launches a "Share via" chooser wrapping a text/plain send intent with a fixed
 * subject and body.
 */
package com.veltabex.mydevicespecs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void showsVersionAndSharesThroughChooser() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("About", about.getTitle().toString());
        assertEquals("Version: 0.02", Screens.text(about.getWindow().getDecorView(), R.id.aboutVer));

        // The click must start the chooser at once, because Screens.shared reads the next started
        // activity without running the looper.
        about.findViewById(R.id.aboutShareBtn).performClick();
        Intent send = Screens.shared(about);
        assertEquals("Subject Here", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Here is the share content body", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
