package com.teltemex.playerhd;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: after a short delay SplashNavigator opens the main screen.
 */
public class splash extends AppCompatActivity {
    /**
     * Package-visible so the launch test can idle for exactly this long.
     */
    static final long DELAY_MS = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator runs on the main thread once DELAY_MS has passed on its clock.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), DELAY_MS);
    }
}
