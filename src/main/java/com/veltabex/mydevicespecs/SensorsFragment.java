/*
 * Lists every sensor the SensorManager reports by handing the full list to an AllSensorAdopter on
 * the bound list view.
 */
package com.veltabex.mydevicespecs;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veltabex.mydevicespecs.adoptersClasses.AllSensorAdopter;

import java.util.List;

public class SensorsFragment extends Fragment {

    protected View rootView;
    protected ListView sensorList;

    public SensorsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sensors, container, false);
        initView(rootView);
        // When the fragment is not attached, no adapter is set and the view is returned with an
        // empty list.
        if(getContext() != null) {
            SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
            // This stays null when no SensorManager is returned, and it is passed to the adapter
            // as it is.
            List<Sensor> mList = null;
            if (manager != null) {
                // TYPE_ALL asks for sensors of every type rather than one kind.
                mList = manager.getSensorList(Sensor.TYPE_ALL);
            }

            AllSensorAdopter mAdapter = new AllSensorAdopter(getContext(), mList);
            sensorList.setAdapter(mAdapter);
        }
        return rootView;
    }

    private void initView(View rootView1) {
        sensorList = rootView1.findViewById(R.id.sensorList);
    }
}
