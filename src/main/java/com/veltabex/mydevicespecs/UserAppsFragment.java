/*
 * Lists user-installed apps, the complement of the system list. After the layout is inflated and
 * the list view is found, each installed application with neither the system flag nor the
 * updated-system flag is passed to Sys_User_Apps_Adopter.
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

public class UserAppsFragment extends Fragment {
    protected View rootView;
    protected ListView userAppsList;
    public UserAppsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_apps,container,false);
        initView(rootView);
        // The order matters because initView on the previous line is what assigns userAppsList.
        userAppsList.setAdapter(new Sys_User_Apps_Adopter(getContext(),returnUserApps()));
        return rootView;
    }
    ArrayList<ApplicationInfo> returnUserApps(){
        ArrayList<ApplicationInfo> userApps = new ArrayList<ApplicationInfo>();
        // Gives null instead of an empty list when getContext() is null.
        if(getContext()==null)
            return null;
        PackageManager pm = getContext().getPackageManager();
        List<ApplicationInfo> installedApps = pm.getInstalledApplications(0);
        // The empty if branch does the skipping, so only apps whose masked flags equal 0 reach the
        // else branch and are added.
        for (ApplicationInfo app : installedApps) {
            // skip system apps, including updated ones
            if ((app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0 ) {
            }else
                userApps.add(app);
        }
        return userApps;
    }
    private void initView(View v){
        userAppsList = v.findViewById(R.id.user_apps_list);
    }
}
