/*
 * Checks MainActivity's launch state, drawer navigation, back-button counting, the About entry
 * points and sharing, all through Robolectric. Each test starts from a fresh activity built after
 * a known brand, model and battery broadcast are in place, and drawer slides are finished with
 * Screens.settle before any state is read.
 */
package com.veltabex.mydevicespecs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.BatteryManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        // The drawer header shows these two values.
        ShadowBuild.setBrand("Veltabex");
        ShadowBuild.setModel("VX-1");
        // The sticky battery broadcast that a device always has.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // The activity is built after the broadcast, so anything it reads at launch finds it.
        main = Screens.main();
        drawer = main.findViewById(R.id.drawer_layout);
    }

    @Test
    public void mainScreenOpensDrawerWithDeviceHeaderAndDeviceScreen() {
        // The drawer starts open at launch.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Veltabex", Screens.text(main.findViewById(R.id.nav_view), R.id.device_Brand));
        assertEquals("VX-1", Screens.text(main.findViewById(R.id.nav_view), R.id.device_Model));
        // Device is the default screen, and titles carry two leading spaces.
        assertEquals("  Device", main.getTitle().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainContent) instanceof DeviceFragment);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(R.drawable.ic_home_black_24dp, shadowOf(toolbar.getLogo()).getCreatedFromResId());
    }

    @Test
    public void eachDrawerItemShowsItsScreenTitleAndIcon() {
        // With the camera granted, the Camera item opens its screen instead of requesting the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Pairs of a drawer item and its expected toolbar logo; screens holds the fragment class
        // at the same index.
        int[][] items = {
                {R.id.nav_OS, R.drawable.ic_os_24px}, {R.id.nav_CPU, R.drawable.ic_cpu_24px},
                {R.id.nav_Battery, R.drawable.ic_battery_charging_60_black_24dp},
                {R.id.nav_Storage, R.drawable.ic_storage_black_24dp},
                {R.id.nav_Network, R.drawable.ic_network_check_black_24dp}, {R.id.nav_Sensors, R.drawable.ic_car},
                {R.id.nav_Camera, R.drawable.ic_camera_black_24dp},
                {R.id.nav_Features, R.drawable.ic_desktop_windows_black_24dp},
                {R.id.nav_System_Apps, R.drawable.ic_android_black_24dp},
                {R.id.nav_User_Apps, R.drawable.ic_people_black_24dp},
                {R.id.nav_Device, R.drawable.ic_home_black_24dp}};
        // Device comes last, so the loop ends back on the launch screen.
        Class<?>[] screens = {OSFragment.class, CPUFragment.class, BatteryFragment.class, StorageFragment.class,
                NetworkFragment.class, SensorsFragment.class, CameraFragment.class, OtherFeatureFragment.class,
                SystemAppsFragment.class, UserAppsFragment.class, DeviceFragment.class};
        NavigationView nav = main.findViewById(R.id.nav_view);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < items.length; i++) {
            // Each pick closes the drawer, so the drawer is reopened and allowed to settle before
            // the next pick.
            drawer.openDrawer(GravityCompat.START);
            Screens.settle(main);
            Screens.open(main, items[i][0]);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.mainContent);
            assertEquals(screens[i], shown.getClass());
            // The title is the menu item's title with two spaces in front.
            assertEquals("  " + nav.getMenu().findItem(items[i][0]).getTitle(), main.getTitle().toString());
            assertEquals(items[i][1], shadowOf(toolbar.getLogo()).getCreatedFromResId());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void backClosesOpenDrawerFirstThenWarnsThenExits() {
        // With the drawer open, as it is at launch, the first back press only closes the drawer:
        // no toast and no finish.
        main.onBackPressed();
        Screens.settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(main.isFinishing());

        // On a closed drawer, the first back press warns and a second press in a row finishes the
        // activity.
        main.onBackPressed();
        assertEquals("Press back one more time to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerPickAndAboutResetTheBackCounter() {
        // Closing the drawer first makes the very next back press a warning.
        drawer.closeDrawer(GravityCompat.START);
        Screens.settle(main);
        main.onBackPressed();
        // Picking a drawer item resets the count, so the next back press warns again instead of
        // finishing.
        Screens.open(main, R.id.nav_OS);
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // Choosing About resets the count as well, giving three warnings in all and no finish.
        main.onOptionsItemSelected(aboutItem());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void aboutOpensFromOptionsMenuAndDrawer() {
        main.onOptionsItemSelected(aboutItem());
        // The options menu and the drawer each start About as the next activity.
        assertEquals(About.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.open(main, R.id.nav_About);
        assertEquals(About.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareFromDrawerOpensChooserWithDownloadText() {
        // Share opens a chooser and leaves the Device screen showing.
        Screens.open(main, R.id.nav_share);
        Intent send = Screens.shared(main);
        assertEquals("Download: https://app-download.example/first \n Download: https://app-download.example/second",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("  Device", main.getTitle().toString());
    }

    /** The About item of the options menu that MainActivity puts in its toolbar. */
    private MenuItem aboutItem() {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_about);
    }
}
