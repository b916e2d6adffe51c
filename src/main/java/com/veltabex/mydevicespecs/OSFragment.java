/*
 * Shows operating-system details: a heading and logo chosen through VersionNames for the running
 * API level, plus rows for that name, the release string, the SDK level, the device name and, from
 * Android 6 on, the security patch level. The rows are one-entry maps collected first and then
 * passed to a new DeviceFragmentAdopter, so no change notification follows.
 */
package com.veltabex.mydevicespecs;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltabex.mydevicespecs.adoptersClasses.DeviceFragmentAdopter;

import java.util.ArrayList;
import java.util.HashMap;

public class OSFragment extends Fragment {


    protected View rootView;
    protected ListView osfragmentList;
    protected ImageView osfragmentOsImageview;
    protected TextView osfragmentOsHead;

    public OSFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_os, container, false);
        initView(rootView);

        HashMap<String,String> map = new HashMap<>();
        ArrayList<HashMap<String,String>> list = new ArrayList<>();

        // The name and the logo resource id are both looked up with the API level minus one, so
        // API 28 uses index 27.
        int i = Build.VERSION.SDK_INT - 1;
        map.put("NAME", VersionNames.getVersionNames(i));
        osfragmentOsHead.setText(VersionNames.getVersionNames(i));
        osfragmentOsImageview.setImageDrawable(getResources().getDrawable(VersionNames.getmVersionLogo(i)));
        list.add(map);

        HashMap<String,String> map1 = new HashMap<>();
        map1.put("VERSION", Build.VERSION.RELEASE);
        list.add(map1);

        HashMap<String,String> map2 = new HashMap<>();
        map2.put("SDK INT", String.valueOf(Build.VERSION.SDK_INT));
        list.add(map2);

        HashMap<String,String> map3 = new HashMap<>();
        map3.put("DEVICE", Build.DEVICE);
        list.add(map3);

        // Build.VERSION.SECURITY_PATCH exists only from API 23, so older devices get no patch row.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            HashMap<String, String> map4 = new HashMap<>();
            map4.put("SECURITY PATCH", Build.VERSION.SECURITY_PATCH);
            list.add(map4);
        }

        DeviceFragmentAdopter adopter = new DeviceFragmentAdopter(getContext(),list);
        osfragmentList.setAdapter(adopter);

        return rootView;
    }

    /**
     * Binds the list, logo and heading views. It must run before onCreateView sets the heading
     * text and the logo.
     */
    private void initView(View rootView) {
        osfragmentList = rootView.findViewById(R.id.osfragment_list);
        osfragmentOsImageview = rootView.findViewById(R.id.osfragment_os_imageview);
        osfragmentOsHead = rootView.findViewById(R.id.osfragment_os_head);
    }
}
