/*
 * Checks that with two secondary paths the storage screen hides the external card and shows the
 * raw SECONDARY_STORAGE value in a toast instead.
 */
package com.veltabex.mydevicespecs;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Runs with SECONDARY_STORAGE naming two paths (pom.xml). */
@RunWith(RobolectricTestRunner.class)
public class SecondaryStorageListTest {
    @Test
    public void storageScreenHidesTheCardAndToastsAPathList() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);
        View screen = Screens.open(Screens.main(), R.id.nav_Storage);

        assertEquals(View.GONE, screen.findViewById(R.id.storage_frag_external).getVisibility());
        // The toast must carry the variable's value unchanged, separators included, not a
        // reformatted list.
        assertEquals(System.getenv("SECONDARY_STORAGE"), ShadowToast.getTextOfLatestToast());
    }
}
