/*
 * Shows a one-time battery snapshot. onCreateView reads the sticky battery-changed broadcast and
 * fills a list of single-entry label/value maps for the shared list adapter. It also writes level,
 * voltage and health into the progress circle and two text views. Nothing is registered for later
 * updates, so values refresh only when the fragment's view is created again.
 */
package com.veltabex.mydevicespecs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.veltabex.mydevicespecs.adoptersClasses.DeviceFragmentAdopter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BatteryFragment extends Fragment {
    //Variables
    protected View rootView;
    protected ListView batteryFragList;
    protected CircleProgress batteryFragProgress;
    protected TextView batteryFragHealth,batteryFragVolts;



    @SuppressLint("NewApi")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_battery, container,false);
        initView(rootView);
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Passing a null receiver returns the last sticky broadcast without subscribing to
            // changes.
            Intent intent = getContext().getApplicationContext().registerReceiver(null ,intentFilter);
            // Each missing extra reads as -1, and that value is then displayed as it is.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,-1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE,-1);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED,-1);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,-1);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH,-1);
            int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,-1);
            int volts = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE,-1);
            final List<HashMap<String,String>> dataStore = new ArrayList<>();
            // The adapter is attached while the list is still empty; rows are added to the same
            // list afterwards and appear once notifyDataSetChanged runs at the end.
            DeviceFragmentAdopter adopter = new DeviceFragmentAdopter(getContext(),dataStore);
            batteryFragList.setAdapter(adopter);
            HashMap<String,String> HPLevel = new HashMap<>();
            HPLevel.put("Battery Level",String.valueOf(level));
            // The raw level goes straight to the circle; the scale is not used to turn it into a
            // percentage and appears only as its own row.
            batteryFragProgress.setProgress(level);
            dataStore.add(HPLevel);
            //Volts
            HashMap<String,String> HPScale = new HashMap<>();
            // Voltage is in millivolts: 3850 splits into 3 and 850, printed as 3.850 V; %03d pads
            // 5 to 005, so 3005 gives 3.005 V.
            int v1 = volts/1000;
            int v2 = volts%1000;
            batteryFragVolts.append(String.format("%d.%03d V", v1, v2));
            HPScale.put("Battery Scale",String.valueOf(scale));
            dataStore.add(HPScale);
            //temperature
            HashMap<String,String> HPTemp = new HashMap<>();
            // Temperature arrives in tenths of a degree, so 285 becomes 28.5.
            float temperature = temp/10f;
            HPTemp.put("temperature",  temperature + Character.toString((char) 0x00B0) + " C");
            dataStore.add(HPTemp);
            //HP Status
            HashMap<String,String> HPStatus = new HashMap<>();
            if (status == BatteryManager.BATTERY_STATUS_CHARGING){
                HPStatus.put("Battery Status","CHARGING");
            }else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING){
                HPStatus.put("Battery Status","DISCHARGING");
            }else if (status == BatteryManager.BATTERY_STATUS_FULL){
                HPStatus.put("Battery Status","BATTERY FULL");
            }else{
                // Any other status value, including unknown or the -1 default, is shown as not
                // charging.
                HPStatus.put("Battery Status","NOT CHARGING");
            }
            dataStore.add(HPStatus);
            //Battery Plugged
            HashMap<String,String> HPPlugged = new HashMap<>();
            if (plugged == BatteryManager.BATTERY_PLUGGED_AC){
                HPPlugged.put("Battery Plugged In","AC_CHARGER CONNECTED");
            }else if (plugged == BatteryManager.BATTERY_PLUGGED_USB){
                HPPlugged.put("Battery Plugged In","USB CONNECTED");
            }else if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS){
                HPPlugged.put("Battery Plugged In","WIRELESS CONNECTED");
            }else{
                // Any other value, including 0 or the -1 default, reads as not plugged in.
                HPPlugged.put("Battery Plugged In","NOT PLUGGED IN");
            }
            dataStore.add(HPPlugged);
            //Health
            HashMap<String,String> HPHealth = new HashMap<>();
            if (health == BatteryManager.BATTERY_HEALTH_GOOD){
                HPHealth.put("Battery Health","GOOD");
                batteryFragHealth.append("Good");
            }else{
                HPHealth.put("Battery Health","NORMAL");
                batteryFragHealth.append("Normal");
            }
            dataStore.add(HPHealth);
            adopter.notifyDataSetChanged();
        return rootView;
    }

    /**
     * Must run before the reads in onCreateView, because every view field is null until it is
     * looked up in the inflated root.
     */
    private void initView(View rootView){
        batteryFragList = rootView.findViewById(R.id.battery_frag_list);
        batteryFragProgress = rootView.findViewById(R.id.battery_frag_progress);
        batteryFragHealth = rootView.findViewById(R.id.battery_frag_health);
        batteryFragVolts = rootView.findViewById(R.id.battery_frag_volts);
    }
}
