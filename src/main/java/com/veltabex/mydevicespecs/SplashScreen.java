/*
 * Shows a splash screen for about three seconds. A background thread reveals the logo after one
 * second, waits two more, then opens MainActivity and finishes this activity.
 */
package com.veltabex.mydevicespecs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class SplashScreen extends Activity {

    protected ImageView splashlogo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_splash_screen);
        initView();


       Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                    // The sleeping thread may not touch views, so the logo change is posted to the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        splashlogo.setVisibility(View.VISIBLE);
                        }
                    });
                    sleep(2000);
                    // Back during the wait has finished the splash, and then the app stays closed.
                    if (isFinishing()) return;
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back in MainActivity
                    // does not return to it.
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
       thread.start();

    }

    private void initView() {
        splashlogo = findViewById(R.id.splashlogo);
    }
}
