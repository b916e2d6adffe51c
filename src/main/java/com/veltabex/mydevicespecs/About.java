/*
 * Shows the about screen: onCreate inflates the layout, binds the views through initView and
 * writes a fixed version string. The activity itself listens for clicks and sends plain-text share
 * content through a system chooser when the share label is tapped.
 */
package com.veltabex.mydevicespecs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class About extends AppCompatActivity implements View.OnClickListener{
    protected ImageView aboutIcon;
    protected TextView aboutVer,aboutShareBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_about);
        initView();
        setTitle("About");
        String version = "0.02";
        aboutVer.setText(String.format("Version: %s", version));
    }

    @Override
    public void onClick(View view) {
        // The id check means a click from any other view does nothing.
        if (view.getId() == R.id.aboutShareBtn){
            //Share button Intent
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
            i.putExtra(android.content.Intent.EXTRA_TEXT, "Here is the share content body");
            startActivity(Intent.createChooser(i, "Share via"));
        }
    }
    private void initView(){
        aboutIcon = findViewById(R.id.aboutIcon);
        aboutVer = findViewById(R.id.aboutVer);
        aboutShareBtn = findViewById(R.id.aboutShareBtn);
        // Registering here depends on initView running after setContentView, since findViewById
        // finds nothing before the layout is set.
        aboutShareBtn.setOnClickListener(this);
    }
}
