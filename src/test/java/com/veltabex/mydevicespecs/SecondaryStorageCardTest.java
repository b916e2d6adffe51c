/*
 * Checks that with one secondary storage path the storage screen shows the external card filled
 * from that path's StatFs figures, once the main looper has run a second of posted work.
 */
package com.veltabex.mydevicespecs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

/** Runs with SECONDARY_STORAGE naming one path (pom.xml). */
@RunWith(RobolectricTestRunner.class)
public class SecondaryStorageCardTest {
    @Test
    public void storageScreenShowsTheCardOfOneSecondaryPath() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);
        // With Robolectric's 4096-byte shadow blocks this is 8,192,000 bytes in total and
        // 2,048,000 available; the expected 7MB and 1MB are whole megabytes rounded down, and 1500
        // used of 2000 blocks gives the 75.
        ShadowStatFs.registerStats(System.getenv("SECONDARY_STORAGE"), 2000, 500, 500);
        View screen = Screens.open(Screens.main(), R.id.nav_Storage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.storage_frag_external).getVisibility());
        assertEquals("Used: 5MB", Screens.text(screen, R.id.storage_frag_used_sp2));
        assertEquals("Available: 1MB", Screens.text(screen, R.id.storage_frag_avail_sp2));
        assertEquals("Total: 7MB", Screens.text(screen, R.id.storage_frag_total_sp2));
        assertEquals(75, ((ArcProgress) screen.findViewById(R.id.storage_fragment_progress2)).getProgress());
    }
}
