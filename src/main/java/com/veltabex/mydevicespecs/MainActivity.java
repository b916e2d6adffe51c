/*
 * Hosts the app's navigation drawer and swaps one information fragment at a time into the main
 * content area. onCreate sets up the toolbar and drawer toggle, fills the drawer header with brand
 * and model, opens the drawer and shows the device fragment. Drawer selections go through
 * navigationSelection, which either replaces the fragment and sets title and icon, or starts the
 * share chooser or the about screen. The backpress counter ties these together: drawer and about
 * selections reset it, and onBackPressed needs a second press before leaving.
 */
package com.veltabex.mydevicespecs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
/**
 * Back-press counter of this instance: 1 means the next back press only warns, and any later
 * press exits.
 */
int backpress=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState aligns the toggle icon with the drawer's state. The drawer is then opened at
        // start, so the first back press closes it rather than counting toward exit.
        toggle.syncState();
        //Navigation Menu settings
        drawer.openDrawer(Gravity.START);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        //Header View and its Items************
        View headerView = navigationView.getHeaderView(0);
        TextView brand,model;
        brand = headerView.findViewById(R.id.device_Brand);
        model = headerView.findViewById(R.id.device_Model);
        brand.setText(Build.BRAND);
        model.setText(Build.MODEL);

        // The initial fragment, title and icon match the device menu entry, so the first screen
        // looks as if that entry had been chosen.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new DeviceFragment()).commit();
        setTitle("  Device");
        getSupportActionBar().setIcon(R.drawable.ic_home_black_24dp);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // With the drawer open, back only closes it and leaves the counter unchanged.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            // The first press after a reset raises the counter to 2 and shows a warning; each
            // later press goes to the default back handling.
            if (backpress==1) {
                backpress++;
                Toast.makeText(this, "Press back one more time to exit!", Toast.LENGTH_SHORT).show();
            }else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the about item is handled here; every id goes on to the superclass, and that call's
        // result is returned.
        int id = item.getItemId();
        if (id == R.id.action_about) {
            // Opening about resets the counter, so after returning, two presses are again needed
            // to exit.
            backpress=1;
            startActivity(new Intent(this,About.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every drawer selection resets the counter before the chosen action runs, even share or
        // about.
        backpress=1;
                navigationSelection(item);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer closes after any selection, including one that stopped early to ask for
        // camera permission.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    //NAVIGATION ITEMS SELECTION**********************
    void navigationSelection(MenuItem item){
        //Device Fragment
        if (item.getItemId() == R.id.nav_Device){
            getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new DeviceFragment()).commit();
            setTitle("  "+item.getTitle());
            getSupportActionBar().setIcon(R.drawable.ic_home_black_24dp);
            // Marking the item checkable lets the navigation view show it as the current entry.
            item.setCheckable(true);

            //OS Fragment
        }else if (item.getItemId() == R.id.nav_OS){
            getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new OSFragment()).commit();
            setTitle("  "+item.getTitle());
            getSupportActionBar().setIcon(R.drawable.ic_os_24px);
            item.setCheckable(true);

            //CPU Fragment
        }else if (item.getItemId() == R.id.nav_CPU){
            getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new CPUFragment()).commit();
            setTitle("  "+item.getTitle());
            getSupportActionBar().setIcon(R.drawable.ic_cpu_24px);
            item.setCheckable(true);

            //Battery Fragment
        }else if (item.getItemId() == R.id.nav_Battery){
            getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new BatteryFragment()).commit();
        setTitle("  "+item.getTitle());
        getSupportActionBar().setIcon(R.drawable.ic_battery_charging_60_black_24dp);
        item.setCheckable(true);

            //Storage Fragment
    }else if (item.getItemId() == R.id.nav_Storage){
    getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new StorageFragment()).commit();
    setTitle("  "+item.getTitle());
    getSupportActionBar().setIcon(R.drawable.ic_storage_black_24dp);
    item.setCheckable(true);

            //Network  Fragment
    }else if (item.getItemId() == R.id.nav_Network){
    getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new NetworkFragment()).commit();
    setTitle("  "+item.getTitle());
    getSupportActionBar().setIcon(R.drawable.ic_network_check_black_24dp);
    item.setCheckable(true);

            //Sensors Fragment
    }else if (item.getItemId() == R.id.nav_Sensors){
    getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new SensorsFragment()).commit();
    setTitle("  "+item.getTitle());
    getSupportActionBar().setIcon(R.drawable.ic_car);
    item.setCheckable(true);
            //Camera Fragment

    }  else if (item.getItemId() == R.id.nav_Camera){
    // Below API level M the camera permission is granted at install time, so the fragment opens
    // directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
        // A failure in the check is swallowed, and control falls through to showing the camera
        // fragment.
        try{
            if (getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                // 101 is the request code for this ask; returning here skips the fragment swap,
                // title and icon for this selection.
                requestPermissions(new String[]{Manifest.permission.CAMERA},101);
                return;
            }
        }catch (Exception e){e.getStackTrace();}
    }
                // Reached when permission is already granted, on older API levels, or after a
                // swallowed exception in the check.
                getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new CameraFragment()).commit();
        setTitle("  "+item.getTitle());
        getSupportActionBar().setIcon(R.drawable.ic_camera_black_24dp);
        item.setCheckable(true);

            //OtherFeature Fragment
    }else if (item.getItemId() == R.id.nav_Features){
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new OtherFeatureFragment()).commit();
        setTitle("  "+item.getTitle());
        getSupportActionBar().setIcon(R.drawable.ic_desktop_windows_black_24dp);
        item.setCheckable(true);

            //System Apps Fragment
    }else if (item.getItemId() == R.id.nav_System_Apps){
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new SystemAppsFragment()).commit();
        setTitle("  "+item.getTitle());
        getSupportActionBar().setIcon(R.drawable.ic_android_black_24dp);
        item.setCheckable(true);

            //User Apps Fragment
    }else if (item.getItemId() == R.id.nav_User_Apps){
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,new UserAppsFragment()).commit();
        setTitle("  "+item.getTitle());
        getSupportActionBar().setIcon(R.drawable.ic_people_black_24dp);
        item.setCheckable(true);

            // Share Action
    }else if (item.getItemId() == R.id.nav_share){
        // Sharing opens a plain-text chooser with a fixed subject and text and leaves the current
        // fragment in place.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "subject here");
        intent.putExtra(Intent.EXTRA_TEXT, "Download: https://app-download.example/first \n Download: https://app-download.example/second");
        startActivity(Intent.createChooser(intent, "Share via"));
            //About Section Activity
    }else if (item.getItemId() == R.id.nav_About){
        // Unlike the options menu path, this route relies on onNavigationItemSelected having
        // already reset the counter.
        startActivity(new Intent(this,About.class));
    }
    }
}
