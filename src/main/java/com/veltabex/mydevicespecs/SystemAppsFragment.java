/*
 * Lists the device's system apps in a ListView. When the view is created, the layout is inflated,
 * the list view is found, and returnSystemApps filters the installed applications into rows drawn
 * by Sys_User_Apps_Adopter.
 */
package com.veltabex.mydevicespecs;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veltabex.mydevicespecs.adoptersClasses.Sys_User_Apps_Adopter;

import java.util.ArrayList;
import java.util.List;

public class SystemAppsFragment extends Fragment {
    protected View rootView;
    protected ListView sysAppList;
    public SystemAppsFragment(){

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false so that the fragment manager, not this call, adds the
        // view to container.
        rootView = inflater.inflate(R.layout.fragment_system_apps,container,false);
        // Must run before setAdapter, since sysAppList stays null until initView assigns it.
        initView(rootView);
        sysAppList.setAdapter(new Sys_User_Apps_Adopter(getContext(),returnSystemApps()));
        return rootView;
    }

    ArrayList<ApplicationInfo> returnSystemApps(){
        ArrayList<ApplicationInfo> systemApps = new ArrayList<ApplicationInfo>();
        // Returns null rather than an empty list when getContext() is null.
        if(getContext()==null)
            return null;
        PackageManager pm = getContext().getPackageManager();
        List<ApplicationInfo> installedApps = pm.getInstalledApplications(0);
        // The mask ORs both flags, so an app counts if either bit is set: one with only
        // FLAG_UPDATED_SYSTEM_APP set is still added.
        for (ApplicationInfo app : installedApps) {
            // system apps, including updated ones
            if ((app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0 ) {
                systemApps.add(app);
            }
        }
     return systemApps;
    }

    private void initView(View v){
        sysAppList = v.findViewById(R.id.sysAppList);
    }
}
