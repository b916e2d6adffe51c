/*
 * Checks the CPU, Battery, Storage and Network screens against values put into Robolectric
 * shadows, together with the static helpers formatSize, getTotalExternalMemorySize and getMacAddr.
 * The CPU rows are compared with the host's own /proc/cpuinfo, so that test needs a host that has
 * the file. Screens whose progress arcs move over time are read only after the main looper has run
 * on for a second.
 */
package com.veltabex.mydevicespecs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.lzyzsd.circleprogress.CircleProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HardwareScreensTest {
    /**
     * The application context whose system services the screens query.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void cpuScreenShowsMemoryArcAndCpuinfoRows() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4096 MB total and 1024 MB available, given in bytes; the screen shows them in MB.
        memory.totalMem = 4096L * 1024 * 1024;
        memory.availMem = 1024L * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        View screen = Screens.open(Screens.main(), R.id.nav_CPU);
        // Lets the arc's progress reach its final value before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Total: 4096 MB", Screens.text(screen, R.id.cpu_frag_total_sp));
        assertEquals("Available: 1024 MB", Screens.text(screen, R.id.cpu_frag_avail_sp));
        assertEquals("Used: 3072 MB", Screens.text(screen, R.id.cpu_frag_used_sp));
        // Used memory is 4096 - 1024 = 3072 MB, and 3072 of 4096 is 75 per cent.
        assertEquals(75, ((ArcProgress) screen.findViewById(R.id.cpu_fragment_progress)).getProgress());
        // The rows come from the machine's own /proc/cpuinfo, through the /system/bin/cat stand-in:
        // one for each line with a value after its colon, but for flags lines.
        long expected = Files.readAllLines(Paths.get("/proc/cpuinfo")).stream()
                .filter(line -> line.split(":").length > 1 && !line.split(":")[0].contains("flags")).count();
        List<String> rows = Screens.rows(screen, R.id.cpu_frag_list);
        assertEquals(expected, rows.size());
        // Keys keep cpuinfo's padding before the colon, so the key is trimmed before it is
        // compared.
        assertEquals("processor", rows.get(0).split("=")[0].trim());
    }

    @Test
    public void batteryScreenShowsStickyBroadcastReadings() {
        // Charging status, AC plug and good health, with a level of 80 on a scale of 100.
        battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC,
                BatteryManager.BATTERY_HEALTH_GOOD);
        View screen = Screens.open(Screens.main(), R.id.nav_Battery);
        assertEquals(80, ((CircleProgress) screen.findViewById(R.id.battery_frag_progress)).getProgress());
        // Voltage arrives in millivolts, so 3051 shows as 3.051 V.
        assertEquals("Voltage: 3.051 V", Screens.text(screen, R.id.battery_frag_volts));
        assertEquals("Health: Good", Screens.text(screen, R.id.battery_frag_health));
        // Temperature arrives in tenths of a degree, so 312 shows as 31.2° C.
        assertEquals(Arrays.asList("Battery Level=80", "Battery Scale=100", "temperature=31.2\u00B0 C",
                "Battery Status=CHARGING", "Battery Plugged In=AC_CHARGER CONNECTED", "Battery Health=GOOD"),
                Screens.rows(screen, R.id.battery_frag_list));
    }

    @Test
    public void batteryScreenNamesEachStatusPlugAndHealth() {
        // One activity serves all the cases, so opening Battery again must read the newest sticky
        // broadcast.
        MainActivity main = Screens.main();
        int[][] cases = {
                {BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_PLUGGED_USB,
                        BatteryManager.BATTERY_HEALTH_OVERHEAT},
                {BatteryManager.BATTERY_STATUS_FULL, 0, BatteryManager.BATTERY_HEALTH_GOOD},
                {BatteryManager.BATTERY_STATUS_NOT_CHARGING, BatteryManager.BATTERY_PLUGGED_WIRELESS,
                        BatteryManager.BATTERY_HEALTH_DEAD}};
        // Overheat and dead health both show as NORMAL, and a plug value of 0 shows as NOT PLUGGED
        // IN.
        String[][] shown = {{"DISCHARGING", "USB CONNECTED", "NORMAL"},
                {"BATTERY FULL", "NOT PLUGGED IN", "GOOD"}, {"NOT CHARGING", "WIRELESS CONNECTED", "NORMAL"}};
        for (int i = 0; i < cases.length; i++) {
            battery(cases[i][0], cases[i][1], cases[i][2]);
            List<String> rows = Screens.rows(Screens.open(main, R.id.nav_Battery), R.id.battery_frag_list);
            // subList(3, 6) takes rows 3 to 5, which are the status, plug and health rows; level,
            // scale and temperature come before them.
            assertEquals(Arrays.asList("Battery Status=" + shown[i][0], "Battery Plugged In=" + shown[i][1],
                    "Battery Health=" + shown[i][2]), rows.subList(3, 6));
        }
    }

    private void battery(int status, int plugged, int health) {
        // A sticky broadcast replaces the last one with the same action, so a screen opened
        // afterwards sees these readings.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3051).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health));
    }

    @Test
    public void storageScreenShowsInternalFiguresAndHidesMissingCard() {
        // 1,000,000 blocks in all, with 375,000 free and available, at the shadow's 4096 bytes per
        // block.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 375000, 375000);
        View screen = Screens.open(Screens.main(), R.id.nav_Storage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Total is 4,096,000,000 bytes, about 3.8 GiB, shown as 3GB. Available is 1,536,000,000
        // bytes, about 1.4 GiB, shown as 1GB. Used is 2,560,000,000 bytes, about 2.4 GiB, shown as
        // 2GB. Each figure is cut down to whole units.
        assertEquals("Used: 2GB", Screens.text(screen, R.id.storage_frag_used_sp));
        assertEquals("Available: 1GB", Screens.text(screen, R.id.storage_frag_avail_sp));
        assertEquals("Total: 3GB", Screens.text(screen, R.id.storage_frag_total_sp));
        // The percentage comes from the exact sizes, not from the cut-down GB figures: 625,000 of
        // 1,000,000 blocks used is 62.5, shown as 62, whereas 2 of 3 would give 66.
        assertEquals(62, ((ArcProgress) screen.findViewById(R.id.storage_fragment_progress)).getProgress());
        // No external card is mounted under the runner, so its section is hidden and its size is
        // 0.
        assertEquals(View.GONE, screen.findViewById(R.id.storage_frag_external).getVisibility());
        assertEquals(0, StorageFragment.getTotalExternalMemorySize());
    }

    @Test
    public void formatSizeStepsThroughUnitsWithCommas() {
        // Below 1024 bytes no unit is added. 1073741823 is one byte short of 1 GiB; divided by
        // 1024 twice it is 1023.99, which is cut to 1,023MB rather than rounded up to 1GB. GB is
        // the largest unit, so 2048 GiB stays "2,048GB".
        assertEquals("1,023", StorageFragment.formatSize(1023L));
        assertEquals("1KB", StorageFragment.formatSize(1024L));
        assertEquals("1,023MB", StorageFragment.formatSize(1073741823L));
        assertEquals("5GB", StorageFragment.formatSize(5368709120L));
        assertEquals("2,048GB", StorageFragment.formatSize(2048L * 1024 * 1024 * 1024));
    }

    @Test
    public void networkScreenShowsEachConnectionState() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("0A:1B:2C:3D:4E:5F");
        shadowOf(wifiInfo).setSSID("home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        MainActivity main = Screens.main();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network, the type falls back to UNKNOWN and no MAC or SSID rows appear.
        assertEquals(Arrays.asList("Status=Disconnected", "Type=UNKNOWN"),
                Screens.rows(Screens.open(main, R.id.nav_Network), R.id.network_frag_list));

        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        // Wi-Fi adds the MAC and SSID rows. The SSID is compared as getSSID() returns it, which
        // may wrap it in quotes, so the next check only looks for the name inside it.
        assertEquals(Arrays.asList("Status=Connected", "Type=WIFI", "Mac Address=" + NetworkFragment.getMacAddr(),
                "SSID=" + wifiInfo.getSSID()), Screens.rows(Screens.open(main, R.id.nav_Network), R.id.network_frag_list));
        assertTrue(wifiInfo.getSSID().contains("home"));

        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        // A mobile network adds only the MAC row.
        assertEquals(Arrays.asList("Status=Connected", "Type=MOBILE", "Mac Address=" + NetworkFragment.getMacAddr()),
                Screens.rows(Screens.open(main, R.id.nav_Network), R.id.network_frag_list));
    }

    private static NetworkInfo network(int type) {
        // A connected, available network of the given type, with subtype 0.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void macAddressIsWlan0AsUpperCaseHexPairsElseFallback() throws Exception {
        String mac = NetworkFragment.getMacAddr();
        // The MAC comes from the host's network interfaces. With no wlan0 the fixed fallback is
        // expected. Otherwise it must be upper-case hex pairs joined by colons, or an empty
        // string, which the pattern's trailing empty alternative allows.
        if (NetworkInterface.getByName("wlan0") == null) {
            assertEquals("02:00:00:00:00:00", mac);
        } else {
            assertTrue(mac.matches("([0-9A-F]{2}:)*[0-9A-F]{2}|"));
        }
    }
}
