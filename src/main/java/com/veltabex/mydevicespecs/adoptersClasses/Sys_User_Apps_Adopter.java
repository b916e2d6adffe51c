/*
 * Adapts a list of ApplicationInfo to ListView rows showing each app's label, package name and
 * icon. Both app fragments build it from their filtered lists. The label and the icon are fetched
 * from the context's PackageManager each time a row is drawn.
 */
package com.veltabex.mydevicespecs.adoptersClasses;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltabex.mydevicespecs.R;

import java.util.ArrayList;

public class Sys_User_Apps_Adopter extends BaseAdapter {
    Context con;
    ArrayList<ApplicationInfo> list;
    public Sys_User_Apps_Adopter(Context con,ArrayList<ApplicationInfo> list){
        this.con = con;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View row = view;
        // A null view means there is nothing to recycle, so a new row is inflated without a
        // parent.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(con);
            row = inflater.inflate(R.layout.sys_user_apps_row, null);
        }
        ViewHolder viewHolder =new ViewHolder(row);
        // loadLabel resolves the display label through the PackageManager, so it can differ from
        // the package name set on the next line.
        viewHolder.sysUsrAppsName.setText(list.get(i).loadLabel(con.getPackageManager()));
        viewHolder.sysUsrAppsPackgename.setText(list.get(i).packageName);


            Drawable icon;
            try {
                // The icon is looked up by package name. If that fails, the ImageView is left
                // untouched, and on a recycled row it then still shows the icon of the app that
                // row showed before.
                icon = con.getPackageManager().getApplicationIcon(list.get(i).packageName);
                viewHolder.sysUsrAppsIcon.setImageDrawable(icon);
            } catch (PackageManager.NameNotFoundException e) {
                // package no longer installed; keep the current icon
            }




        return row;
    }
    /**
     * Nothing is cached across calls: each getView makes a new holder, which finds the row's three
     * views by id.
     */
    static class ViewHolder {
        protected TextView sysUsrAppsName;
        protected TextView sysUsrAppsPackgename;
        protected ImageView sysUsrAppsIcon;

        ViewHolder(View view){
            initView(view);
        }
        private void initView(View v){
            sysUsrAppsIcon = v.findViewById(R.id.sys_usr_apps_icon);
            sysUsrAppsName = v.findViewById(R.id.sys_usr_apps_name);
            sysUsrAppsPackgename = v.findViewById(R.id.sys_usr_apps_packgename);
        }
    }
}
