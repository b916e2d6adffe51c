/*
 * Adapts a list of Sensor objects to ListView rows. Each row shows the sensor name and a formatted
 * block of version, type, power, resolution and maximum range. The list passed in is kept by
 * reference and read on every call.
 */
package com.veltabex.mydevicespecs.adoptersClasses;

import android.content.Context;
import android.hardware.Sensor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltabex.mydevicespecs.R;

import java.util.List;

public class AllSensorAdopter extends BaseAdapter {
    Context con;
    List<Sensor> sensors;
    public AllSensorAdopter(Context con, List<Sensor> sensors){
        this.con = con;
        this.sensors = sensors;
    }
    @Override
    public int getCount() {
        return sensors.size();
    }

    @Override
    public Object getItem(int i) {
        return sensors.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View row = view;
        // Reuses the recycled row when one is passed, and otherwise inflates a new one with no
        // parent.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(con);
            row = inflater.inflate(R.layout.sensor_list_all, null);
        }
        // A fresh ViewHolder is built on every call, so the findViewById lookups repeat even for
        // recycled rows.
        ViewHolder viewHolder =new ViewHolder(row);
        viewHolder.sensorName.setText(sensors.get(i).getName());
        // %d takes the int version and type, while %s prints the float power, resolution and
        // range, so 1.5f shows as 1.5.
        viewHolder.sensorDetails.setText(String.format(" Version: %d\n Type: %d\n Power: %smAh\n Resoulution: %sm/s2\n Maximum Range: %sm/s2",
                sensors.get(i).getVersion()
                , sensors.get(i).getType()
                , sensors.get(i).getPower()
                , sensors.get(i).getResolution()
                , sensors.get(i).getMaximumRange()));

        return row;
    }

    /**
     * Holds the three views of one row, found by id in initView.
     */
    static class ViewHolder {
        protected TextView sensorName;
        protected ImageView sensorIcon;
        protected TextView sensorDetails;

        ViewHolder(View view){
            initView(view);
        }
        private void initView(View v){
            sensorIcon = v.findViewById(R.id.sensor_icon);
            sensorName = v.findViewById(R.id.sensor_name);
            sensorDetails = v.findViewById(R.id.sensor_Details);
        }
    }
}
