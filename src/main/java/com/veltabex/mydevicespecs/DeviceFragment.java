/*
 * Lists device identity and build details. onCreateView puts one single-entry map per field into a
 * list in a fixed order and adds the screen size read from the activity's default display. Only
 * then does it bind the list view and attach the shared adapter, so no change notification is
 * needed.
 */
package com.veltabex.mydevicespecs;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veltabex.mydevicespecs.adoptersClasses.DeviceFragmentAdopter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceFragment extends Fragment {
    //Variables
    protected View rootView;
    protected ListView deviceFragmentList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_device,container,false);
        // Each row is its own map holding one label and one value, and the list order is the order
        // shown on screen.
        HashMap<String,String> map = new HashMap<>();
        List<HashMap<String,String>> dataStore = new ArrayList<>();
        map.put("MANUFACTURER",Build.MANUFACTURER);
        dataStore.add(map);
        HashMap<String,String> map1 = new HashMap<>();
        map1.put("BRAND",Build.BRAND);
        dataStore.add(map1);
        HashMap<String,String> map2 = new HashMap<>();
        map2.put("MODEL",Build.MODEL);
        dataStore.add(map2);
        HashMap<String,String> map3 = new HashMap<>();
        map3.put("BOARD",Build.BOARD);
        dataStore.add(map3);
        HashMap<String,String> map4 = new HashMap<>();
        map4.put("HARDWARE",Build.HARDWARE);
        dataStore.add(map4);
        HashMap<String,String> map5 = new HashMap<>();
        map5.put("SERIAL",Build.SERIAL);
        dataStore.add(map5);
        HashMap<String,String> map6 = new HashMap<>();
        map6.put("ID",Build.ID);
        dataStore.add(map6);
        HashMap<String,String> map7 = new HashMap<>();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getActivity() is dereferenced here, so this relies on the fragment being attached while
        // its view is created.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // Height comes first: a portrait window 1080 wide and 1920 tall reads 1920 x 1080, and in
        // landscape the two swap because the metrics follow the current orientation.
        map7.put("DISPLAY",String.format("%d x %d", height, width));
        dataStore.add(map7);
        HashMap<String,String> map8 = new HashMap<>();
        map8.put("BOOTLOADER",Build.BOOTLOADER);
        dataStore.add(map8);
        HashMap<String,String> map9 = new HashMap<>();
        map9.put("USER",Build.USER);
        dataStore.add(map9);
        HashMap<String,String> map10 = new HashMap<>();
        map10.put("HOST",Build.HOST);
        dataStore.add(map10);
        HashMap<String,String> map11 = new HashMap<>();
        map11.put("PRODUCT",Build.PRODUCT);
        dataStore.add(map11);
        // initView runs just before the list view is first used; moving the adapter lines above it
        // would hit a null field.
        initView(rootView);
        // The list is already complete when it is handed to the adapter, which is why no
        // notifyDataSetChanged follows.
        DeviceFragmentAdopter adopter = new DeviceFragmentAdopter(getContext(),dataStore);
        deviceFragmentList.setAdapter(adopter);
        return rootView;
    }

    //FOR INITIALIZING THE RESOURCES ********
    private void initView(@NonNull View rootView){
        deviceFragmentList = rootView.findViewById(R.id.device_fragment_list);
    }
}
