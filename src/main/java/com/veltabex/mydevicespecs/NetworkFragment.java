/*
 * Builds a list of network facts each time the view is created: connection status, network type
 * and, for a connected network, the hardware address and, on Wi-Fi only, the SSID. Each fact is a
 * one-entry map of label to value, appended to a list that a DeviceFragmentAdopter shows. On
 * Android 6 and later, getMacAddr supplies the address by reading the wlan0 interface.
 */
package com.veltabex.mydevicespecs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veltabex.mydevicespecs.adoptersClasses.DeviceFragmentAdopter;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NetworkFragment extends Fragment {


    protected View rootView;
    protected ListView networkFragList;

    public NetworkFragment() {
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_network, container, false);
        initView(rootView);

        ArrayList<HashMap<String,String>> list = new ArrayList<>();
        final DeviceFragmentAdopter adopter = new DeviceFragmentAdopter(getContext(),list);
        // The adapter is attached while the list is still empty and the rows are appended
        // afterwards, which is why notifyDataSetChanged is called once they are all in.
        networkFragList.setAdapter(adopter);

        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no default network, which gives the rows Disconnected and
        // UNKNOWN and skips the address and SSID rows.
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        HashMap<String,String> map1 = new HashMap<>();
        if(activeNetwork == null){
            map1.put("Status","Disconnected");
        }else {
            map1.put("Status","Connected");
        }
        list.add(map1);

        HashMap<String,String> map2 = new HashMap<>();
        if(activeNetwork == null) {
            map2.put("Type", "UNKNOWN");
        }else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            map2.put("Type", "MOBILE");
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            map2.put("Type", "WIFI");
        }
        list.add(map2);

        // The hardware address row is added for any connected network, mobile included, because it
        // is the Wi-Fi one: from WifiManager, or from Android 6 on, where WifiManager gives a fixed
        // address, from wlan0.
        if(activeNetwork != null && activeNetwork.isConnected()) {
            HashMap<String,String> map3 = new HashMap<>();
            WifiManager mng = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // WifiInfo is read even when the address comes from getMacAddr, because the SSID row
            // below uses it.
            WifiInfo wifiInfo = mng.getConnectionInfo();
            String macAddress = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? getMacAddr() : wifiInfo.getMacAddress();
            map3.put("Mac Address", macAddress);
            list.add(map3);

            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                HashMap<String,String> map4 = new HashMap<>();
                // The SSID is shown exactly as WifiInfo returns it, with no quote stripping or
                // other change.
                map4.put("SSID", wifiInfo.getSSID());
                list.add(map4);
            }
        }
        adopter.notifyDataSetChanged();

        return rootView;
    }

    /**
     * Returns the address of the first interface named wlan0, in any case, as two uppercase hex
     * digits per byte joined by colons. For example, bytes 0x0A and 0xFF give 0A:FF. An interface
     * with no hardware address gives an empty string.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!(nif.getName().equalsIgnoreCase("wlan0"))) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:",b));
                }

                if (res1.length() > 0) {
                    // Drops the colon appended after the last byte; an empty byte array leaves the
                    // string empty.
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        // Reached when no interface is named wlan0 or when enumeration throws, including a null
        // enumeration, which makes Collections.list throw.
        return "02:00:00:00:00:00";
    }

    private void initView(View rootView1) {
        networkFragList = rootView1.findViewById(R.id.network_frag_list);
    }

}
