/*
 * Drives MainActivity's drawer to the Camera, System Apps and User Apps screens, using Robolectric
 * shadows to supply the camera permission, the camera feature, the cameras and the installed
 * packages. The camera rows are checked with and without a grant, with a second camera that fails
 * to open, and with no camera feature. The app rows are checked by which list each package lands
 * in.
 */
package com.veltabex.mydevicespecs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraAndAppsScreensTest {
    /**
     * The application's shadowed PackageManager, the same one the screens query, so features and
     * packages set through it are what the screens see.
     */
    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    @Test
    public void cameraWithoutGrantAsksForPermissionAndStays() {
        MainActivity main = Screens.main();
        Screens.open(main, R.id.nav_Camera);
        // Without a CAMERA grant, picking Camera requests the permission with request code 101 and
        // leaves the current screen in place.
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainContent) instanceof DeviceFragment);
        // The title keeps the launch screen's "  Device", including its two leading spaces.
        assertEquals("  Device", main.getTitle().toString());
    }

    @Test
    public void cameraListsBackAndFrontPictureSizes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // The facing constants double as camera ids here: back is 0 and front is 1.
        pictureSize(Camera.CameraInfo.CAMERA_FACING_BACK, 4000, 3000);
        pictureSize(Camera.CameraInfo.CAMERA_FACING_FRONT, 1600, 1200);
        // Megapixels are counted in whole millions of pixels. 4000 x 3000 = 12,000,000 shows as
        // 12.0, while 1600 x 1200 = 1,920,000 shows as 1.0, not 1.92.
        assertEquals(Arrays.asList("Camera=Back Camera", "Resolution=12.0 MegaPixels", "Pixels=12000000",
                "Camera=Front Camera", "Resolution=1.0 MegaPixels", "Pixels=1920000"),
                Screens.rows(Screens.open(Screens.main(), R.id.nav_Camera), R.id.cam_frag_list));
    }

    /**
     * Under OneCamera, opening id 1 throws, so the screen is expected to keep the back camera's
     * rows and add none for the front camera.
     */
    @Test
    @Config(shadows = OneCamera.class)
    public void cameraListsTheBackCameraAloneWhereCameraOneFailsToOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        pictureSize(Camera.CameraInfo.CAMERA_FACING_BACK, 1600, 1200);
        assertEquals(Arrays.asList("Camera=Back Camera", "Resolution=1.0 MegaPixels", "Pixels=1920000"),
                Screens.rows(Screens.open(Screens.main(), R.id.nav_Camera), R.id.cam_frag_list));
    }

    /** A device with camera 0 alone, where opening any other id throws as the framework does. */
    @Implements(Camera.class)
    public static class OneCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            // Id 0 is the back camera, the only one this shadow lets open.
            if (cameraId != 0) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            return ShadowCamera.open(cameraId);
        }
    }

    /**
     * Opens the camera id, sets its picture size and releases it before the screen opens the same
     * id; the screen is then expected to read back these sizes.
     */
    private static void pictureSize(int id, int width, int height) {
        Camera camera = Camera.open(id);
        camera.getParameters().setPictureSize(width, height);
        camera.release();
    }

    @Test
    public void cameraListIsEmptyWithoutCameraFeature() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the feature off, the list stays empty even though the permission is granted.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        assertEquals(Collections.emptyList(),
                Screens.rows(Screens.open(Screens.main(), R.id.nav_Camera), R.id.cam_frag_list));
    }

    @Test
    public void systemAndUserAppsSplitInstalledPackagesByFlags() {
        // FLAG_SYSTEM and FLAG_UPDATED_SYSTEM_APP both put a package in the system list, and a
        // package with neither flag goes to the user list.
        install("com.vx.phone", "Phone", ApplicationInfo.FLAG_SYSTEM, 0xff0000ff);
        install("com.vx.maps", "Maps", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, 0xff00ff00);
        install("com.vx.game", "Game", 0, 0xffff0000);
        // The app's own package is already installed and lands in the user list. Giving it a
        // ColorDrawable icon lets apps() cast every row's icon.
        shadowOf(pm).setApplicationIcon("com.veltabex.mydevicespecs", new ColorDrawable(0xffffff00));
        MainActivity main = Screens.main();

        ListView system = Screens.open(main, R.id.nav_System_Apps).findViewById(R.id.sysAppList);
        assertEquals(Arrays.asList("Maps=com.vx.maps=ff00ff00", "Phone=com.vx.phone=ff0000ff"), apps(system));
        ListView user = Screens.open(main, R.id.nav_User_Apps).findViewById(R.id.user_apps_list);
        assertEquals(Arrays.asList("Game=com.vx.game=ffff0000",
                "My Device Specs=com.veltabex.mydevicespecs=ffffff00"), apps(user));
    }

    /**
     * Registers one package whose label is its nonLocalizedLabel and whose icon is a solid colour,
     * so each row's icon can be checked by its colour.
     */
    private void install(String packageName, String label, int flags, int iconColor) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(pm).installPackage(info);
        shadowOf(pm).setApplicationIcon(packageName, new ColorDrawable(iconColor));
    }

    /** Each row's label, package name and icon colour, as "label=package=colour", sorted. */
    private static List<String> apps(ListView list) {
        List<String> apps = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // This cast holds only because install and the icon set for the app's own package give
            // every listed package a ColorDrawable.
            ColorDrawable icon = (ColorDrawable) ((ImageView) row.findViewById(R.id.sys_usr_apps_icon)).getDrawable();
            apps.add(Screens.text(row, R.id.sys_usr_apps_name) + "=" + Screens.text(row, R.id.sys_usr_apps_packgename)
                    + "=" + Integer.toHexString(icon.getColor()));
        }
        // Sorting makes the comparison independent of the order in which the adapter lists the
        // packages.
        Collections.sort(apps);
        return apps;
    }
}
