/*
 * Feeds a ListView from a list of maps and turns each map into one row with a key text and a value
 * text. getView reuses a recycled row when it is given one and inflates device_frag_row otherwise,
 * then fills both TextViews from the map at that position.
 */
package com.veltabex.mydevicespecs.adoptersClasses;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltabex.mydevicespecs.R;

import java.util.HashMap;
import java.util.List;

public class DeviceFragmentAdopter extends BaseAdapter {
    Context con;
    List<HashMap<String,String>> list;
    /**
     * The list is kept by reference, so rows added after setAdapter show once
     * notifyDataSetChanged is called. Each map is one row holding one key and its value.
     */
    public DeviceFragmentAdopter(Context con, List<HashMap<String,String>> list){
        this.con = con;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the whole map for the row, not just its value.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View row = view;
        // A null view means no recycled row is available; a non-null one already holds both
        // TextViews and is simply refilled.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(con);
            row = inflater.inflate(R.layout.device_frag_row, null);
        }
        // A new holder is made on each call, so both findViewById lookups run again for every row
        // shown.
        ViewHolder viewHolder = new ViewHolder(row);
        // An empty map gives an empty row.
        viewHolder.deviceFragKey.setText(TextUtils.join("", list.get(i).keySet()));
        // Keys and values are joined separately with no separator, so a map with two entries would
        // show both keys run together and both values run together, in the HashMap's iteration
        // order.
        viewHolder.deviceFragValue.setText(TextUtils.join("", list.get(i).values()));
        return row;
    }

    /**
     * Holds the key and value TextViews of one device_frag_row layout.
     */
    static class ViewHolder {
        protected TextView deviceFragKey;
        protected TextView deviceFragValue;

        ViewHolder(View view){
            initView(view);
        }
        private void initView(View v){
            deviceFragKey = v.findViewById(R.id.device_frag_key);
            deviceFragValue = v.findViewById(R.id.device_frag_value);
        }
    }
}
