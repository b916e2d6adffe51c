/*
 * Shows memory usage and processor details. onCreateView takes memory figures from the activity
 * manager and animates an arc to the used percentage. It then runs getCPUDetails to read the
 * processor info file and turns each key: value line into a single-entry row for the shared list
 * adapter. Everything is read once, when the view is created.
 */
package com.veltabex.mydevicespecs;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.veltabex.mydevicespecs.adoptersClasses.DeviceFragmentAdopter;
import com.veltabex.mydevicespecs.adoptersClasses.ProgressBarAnimation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CPUFragment extends Fragment {
    //Variables
    protected View rootView;
    protected ArcProgress cpuFragmentProgress;
    protected TextView cpuFragTotalSp,cpuFragAvailSp,cpuFragUsedSp;
    protected ListView cpuFragList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cpu, container,false);
        initView(rootView);
        //MEMORY DETAILS
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        final long avail = memInfo.availMem;
        final long total = memInfo.totalMem;
        // Byte counts are divided by 1024*1024 in long arithmetic, so the values are whole
        // megabytes, rounded down.
        cpuFragAvailSp.append(String.valueOf((avail/(1024*1024)+" MB")));
        cpuFragTotalSp.append(String.valueOf((total/(1024*1024)+" MB")));
        cpuFragUsedSp.append(String.valueOf((total-avail)/(1024*1024)+" MB"));
        // Used share as a whole percent: a total of 4096 MB with 1024 MB available gives 3072/4096
        // = 0.75, so 75.
        double result = Math.floor(((double)(total - avail)/total)*100);
        // The arc animates from 1 up to that percentage over 1.2 seconds.
        ProgressBarAnimation anim = new ProgressBarAnimation(cpuFragmentProgress,1, (float) result);
        anim.setDuration(1200);
        cpuFragmentProgress.startAnimation(anim);
        //CPU details
        String cpu_details = getCPUDetails();
        String[] cpu_details_splited = cpu_details.split("\\n");
        List<HashMap<String,String>> dataStore = new ArrayList<>();
        DeviceFragmentAdopter adopter = new DeviceFragmentAdopter(getContext(),dataStore);
        cpuFragList.setAdapter(adopter);

        //Storing "key: value" lines of the CPU info, skipping flags
        for(String s : cpu_details_splited){
            HashMap<String,String> map = new HashMap<>();
            String[] split_map = s.split(":");
            // Lines without a colon are skipped, along with the flags line. A line with an empty
            // value is skipped too, because split drops trailing empty strings, so "key:" yields
            // one part. Keys and values keep any surrounding tabs and spaces, and only the text
            // between the first and second colon becomes the value.
            if (split_map.length == 1 || split_map[0].contains("flags")){}
            else{
            map.put(split_map[0],split_map[1]);
            dataStore.add(map);}
        }
        adopter.notifyDataSetChanged();
        return rootView;
    }

    private void initView(View rootView){
        cpuFragmentProgress = rootView.findViewById(R.id.cpu_fragment_progress);
        cpuFragTotalSp = rootView.findViewById(R.id.cpu_frag_total_sp);
        cpuFragAvailSp = rootView.findViewById(R.id.cpu_frag_avail_sp);
        cpuFragUsedSp = rootView.findViewById(R.id.cpu_frag_used_sp);
        cpuFragList = rootView.findViewById(R.id.cpu_frag_list);
    }
    public static String getCPUDetails(){
        String[] command={"/system/bin/cat","/proc/cpuinfo"};
        ProcessBuilder pb=new ProcessBuilder(command);
        byte[] data = new byte[1024];
        Process p = null;
        String result = "";
        try {
            p = pb.start();
            InputStream is = p.getInputStream();
            int count;
            // Output is read in 1024-byte chunks and appended until the end of the stream. If
            // starting or reading fails, whatever was read so far is returned, possibly an empty
            // string.
            while((count = is.read(data)) != -1){
                result += new String(data, 0, count);
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    }
