/*
 * Opens the Device, OS, Sensors and Features screens through the drawer after setting Build
 * fields, sensors and system features in Robolectric shadows, then compares their key and value
 * rows. Fields that are not set are expected as Build reports them under the runner.
 */
package com.veltabex.mydevicespecs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoScreensTest {
    /**
     * At mdpi one dp is one pixel, so the screen is 360 by 640 pixels.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void deviceScreenListsBuildFieldsAndDisplay() {
        ShadowBuild.setManufacturer("Veltabex");
        ShadowBuild.setBrand("VX");
        ShadowBuild.setModel("VX-1");
        ShadowBuild.setBoard("vxboard");
        ShadowBuild.setHardware("vxhw");
        ShadowBuild.setId("ID42");
        ShadowBuild.setProduct("vxproduct");
        View screen = Screens.open(Screens.main(), R.id.nav_Device);
        // The display row shows height first, as "640 x 360". SERIAL, BOOTLOADER, USER and HOST
        // are not set, so the expected text reads them from Build.
        assertEquals(Arrays.asList("MANUFACTURER=Veltabex", "BRAND=VX", "MODEL=VX-1", "BOARD=vxboard",
                "HARDWARE=vxhw", "SERIAL=" + Build.SERIAL, "ID=ID42", "DISPLAY=640 x 360", "BOOTLOADER=" + Build.BOOTLOADER,
                "USER=" + Build.USER, "HOST=" + Build.HOST, "PRODUCT=vxproduct"),
                Screens.rows(screen, R.id.device_fragment_list));
    }

    @Test
    public void osScreenShowsVersionNameLogoAndRows() {
        // SDK INT is not set, so 35 is the level the runner emulates. The name and logo follow
        // from it: 35 minus one is index 34 of VersionNames, which is "Android 15".
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setDevice("vxdevice");
        ShadowBuild.setVersionSecurityPatch("2026-11-05");
        View screen = Screens.open(Screens.main(), R.id.nav_OS);
        assertEquals("Android 15", Screens.text(screen, R.id.osfragment_os_head));
        ImageView logo = screen.findViewById(R.id.osfragment_os_imageview);
        // The logo is identified by the resource id its drawable was created from.
        assertEquals(R.drawable.logo_android_15, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("NAME=Android 15", "VERSION=15", "SDK INT=35", "DEVICE=vxdevice",
                "SECURITY PATCH=2026-11-05"), Screens.rows(screen, R.id.osfragment_list));
    }

    @Test
    public void sensorsScreenListsEachSensorWithDetails() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // TYPE_ACCELEROMETER is 1 and TYPE_LIGHT is 5, which are the Type values in the details
        // text below.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(accelerometer).setName("Accel");
        shadowOf(accelerometer).setMaximumRange(19.5f);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(light).setName("Light");
        shadowOf(manager).addSensor(accelerometer);
        shadowOf(manager).addSensor(light);

        ListView list = Screens.open(Screens.main(), R.id.nav_Sensors).findViewById(R.id.sensorList);
        // The rows follow the order in which the sensors were added.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Accel", Screens.text(row, R.id.sensor_name));
        // Version, power and resolution are never set, so they show as zero. Only the
        // accelerometer is given a maximum range.
        assertEquals(" Version: 0\n Type: 1\n Power: 0.0mAh\n Resoulution: 0.0m/s2\n Maximum Range: 19.5m/s2",
                Screens.text(row, R.id.sensor_Details));
        row = list.getAdapter().getView(1, null, list);
        assertEquals("Light", Screens.text(row, R.id.sensor_name));
        assertEquals(" Version: 0\n Type: 5\n Power: 0.0mAh\n Resoulution: 0.0m/s2\n Maximum Range: 0.0m/s2",
                Screens.text(row, R.id.sensor_Details));
    }

    @Test
    public void featuresScreenMarksDeclaredFeaturesSupported() {
        // Only camera and NFC are set. The other rows depend on the runner's defaults, so the test
        // checks only their count and the last row's name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, false);
        List<String> rows = Screens.rows(Screens.open(Screens.main(), R.id.nav_Features), R.id.feature_frag_list);
        // The 28 features come in a fixed order: Camera first, NFC seventh and Step Counter last.
        assertEquals(28, rows.size());
        assertEquals("Camera=Supported", rows.get(0));
        assertEquals("NFC=Not Supported", rows.get(6));
        assertEquals("Step Counter", rows.get(27).split("=")[0]);
    }
}
