/*
 * Launch screen. It shows the splash layout and posts a delayed task on a Handler bound to the
 * main thread's looper. The task opens the categories screen once SPLASH_DURATION has passed.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.ForAll;

/**
 * Launcher: shows the app's name briefly, then opens the categories screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * In milliseconds, as postDelayed takes it, so 1500 is one and a half seconds.
     */
    private static final int SPLASH_DURATION = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ForAll.goToCategories(SplashActivity.this, null);
            }
        }, SPLASH_DURATION);
    }
}
