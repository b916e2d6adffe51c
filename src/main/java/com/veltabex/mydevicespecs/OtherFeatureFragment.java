/*
 * Reports, for 28 platform features, whether the device declares each one, as label rows whose
 * value is Supported or Not Supported. onCreateView first runs initView, which binds the list view
 * and stores the application context. It then attaches a DeviceFragmentAdopter to an empty list,
 * appends the rows in a fixed order and signals the adapter once at the end.
 */
package com.veltabex.mydevicespecs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veltabex.mydevicespecs.adoptersClasses.DeviceFragmentAdopter;

import java.util.ArrayList;
import java.util.HashMap;

public class OtherFeatureFragment extends Fragment {


    /**
     * The application context, set by initView and read by every feature query. It is null until
     * onCreateView has run initView.
     */
    protected Context context;
    protected ListView featureFragList;
    protected View rootView;

    public OtherFeatureFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         rootView = inflater.inflate(R.layout.fragment_other_feature, container, false);
        // This must come before the feature queries, since it sets the context they call
        // getPackageManager on.
        initView(rootView);

        ArrayList<HashMap<String,String>> list = new ArrayList<>();
        // The list starts empty and grows after setAdapter, hence the notifyDataSetChanged call
        // after the last row.
        DeviceFragmentAdopter adopter = new DeviceFragmentAdopter(getContext(), list);
        featureFragList.setAdapter(adopter);


        // hasSystemFeature returns true only when the system declares the feature, so an
        // undeclared feature shows Not Supported. FEATURE_CAMERA is the camera facing away from
        // the screen, so a device with only a front camera shows Not Supported here and Supported
        // under Front Cam.
        HashMap<String,String> map1 = new HashMap<>();
        map1.put("Camera", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) ? "Supported" : "Not Supported");
        // Each row is its own one-entry map, with the label as key and the Supported or Not
        // Supported text as value, appended in display order.
        list.add(map1);

        HashMap<String,String> map2 = new HashMap<>();
        map2.put("Camera Flash", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ? "Supported" : "Not Supported");
        list.add(map2);

        HashMap<String,String> map3 = new HashMap<>();
        map3.put("Front Cam", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) ? "Supported" : "Not Supported");
        list.add(map3);

        HashMap<String,String> map4 = new HashMap<>();
        map4.put("Bluetooth", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) ? "Supported" : "Not Supported");
        list.add(map4);

        HashMap<String,String> map5 = new HashMap<>();
        // FEATURE_LOCATION_GPS reports a GPS receiver only; location from networks is a separate
        // feature.
        map5.put("GPS", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS) ? "Supported" : "Not Supported");
        list.add(map5);

        HashMap<String,String> map6 = new HashMap<>();
        map6.put("Microphone", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE) ? "Supported" : "Not Supported");
        list.add(map6);

        HashMap<String,String> map7 = new HashMap<>();
        map7.put("NFC", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC) ? "Supported" : "Not Supported");
        list.add(map7);

        HashMap<String,String> map8 = new HashMap<>();
        // USB Host means the device can drive USB peripherals itself. USB accessory, below, means
        // it can act as an accessory to an external USB host. A device can report either, both or
        // neither.
        map8.put("USB Host", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST) ? "Supported" : "Not Supported");
        list.add(map8);

        HashMap<String,String> map9 = new HashMap<>();
        map9.put("USB accessory", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY) ? "Supported" : "Not Supported");
        list.add(map9);

        HashMap<String,String> map10 = new HashMap<>();
        // Multitouch means the touchscreen tracks two or more independent points.
        map10.put("Multitouch", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH) ? "Supported" : "Not Supported");
        list.add(map10);

        HashMap<String,String> map11 = new HashMap<>();
        // Low latency, output and Pro Audio are three separate declarations, each queried on its
        // own.
        map11.put("Audio low-Latency", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY) ? "Supported" : "Not Supported");
        list.add(map11);

        HashMap<String,String> map12 = new HashMap<>();
        map12.put("Audio output", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT) ? "Supported" : "Not Supported");
        list.add(map12);

        HashMap<String,String> map13 = new HashMap<>();
        map13.put("Pro Audio", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_PRO) ? "Supported" : "Not Supported");
        list.add(map13);

        HashMap<String,String> map14 = new HashMap<>();
        // Consumer IR is an infrared transmitter, as used to drive appliances.
        map14.put("Consumer IR", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) ? "Supported" : "Not Supported");
        list.add(map14);

        HashMap<String, String> map15 = new HashMap<>();
        map15.put("GamePad", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_GAMEPAD) ? "Supported" : "Not Supported");
        list.add(map15);

        HashMap<String,String> map16 = new HashMap<>();
        map16.put("HIFI Sensor", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_HIFI_SENSORS) ? "Supported" : "Not Supported");
        list.add(map16);

        HashMap<String,String> map17 = new HashMap<>();
        map17.put("Printing", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PRINTING) ? "Supported" : "Not Supported");
        list.add(map17);

        HashMap<String,String> map18 = new HashMap<>();
        // CDMA and GSM are separate telephony radio features. A device without telephony reports
        // neither, and one row does not imply the other.
        map18.put("CDMA", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA) ? "Supported" : "Not Supported");
        list.add(map18);

        HashMap<String,String> map19 = new HashMap<>();
        map19.put("GSM", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM) ? "Supported" : "Not Supported");
        list.add(map19);

        HashMap<String,String> map20 = new HashMap<>();
        map20.put("FingerPrint", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ? "Supported" : "Not Supported");
        list.add(map20);

        HashMap<String,String> map21 = new HashMap<>();
        map21.put("App Widgets", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_APP_WIDGETS) ? "Supported" : "Not Supported");
        list.add(map21);

        HashMap<String,String> map22 = new HashMap<>();
        // SIP is the platform SIP stack; SIP-based VoIP, below, is a separate declaration for
        // calls over that stack.
        map22.put("SIP", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SIP) ? "Supported" : "Not Supported");
        list.add(map22);

        HashMap<String,String> map23 = new HashMap<>();
        map23.put("SIP-based VoIP", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SIP_VOIP) ? "Supported" : "Not Supported");
        list.add(map23);

        HashMap<String,String> map24 = new HashMap<>();
        // Wi-Fi Direct is peer-to-peer Wi-Fi and is queried separately from plain Wi-Fi in the
        // next row.
        map24.put("WIFI Direct", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT) ? "Supported" : "Not Supported");
        list.add(map24);

        HashMap<String,String> map25 = new HashMap<>();
        map25.put("WIFI", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI) ? "Supported" : "Not Supported");
        list.add(map25);


        HashMap<String,String> map26 = new HashMap<>();
        // Fake touch is declared both by devices with only basic touch emulation and by those with
        // a real touchscreen.
        map26.put("Fake Touch", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FAKETOUCH) ? "Supported" : "Not Supported");
        list.add(map26);

        HashMap<String,String> map27 = new HashMap<>();
        map27.put("Ethernet", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_ETHERNET) ? "Supported" : "Not Supported");
        list.add(map27);

        HashMap<String,String> map28 = new HashMap<>();
        map28.put("Step Counter", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER) ? "Supported" : "Not Supported");
        list.add(map28);

        // A single notification after all 28 rows, since every row was appended after the adapter
        // was set.
        adopter.notifyDataSetChanged();


        return rootView;
    }

    private void initView(View rootView1) {
        // getContext must be non-null here, so the fragment has to be attached when onCreateView
        // runs. The application context is kept rather than the activity.
        context = getContext().getApplicationContext();
        featureFragList =  rootView1.findViewById(R.id.feature_frag_list);
    }
}
