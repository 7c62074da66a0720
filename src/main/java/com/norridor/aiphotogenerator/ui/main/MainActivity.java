/*
 * Hosts the app's single screen. It keeps the splash screen up while keepSplashOnScreen is true
 * and inflates the main layout. Only on a fresh start does it put a MainFragment into root_layout.
 */
package com.norridor.aiphotogenerator.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.FragmentTransaction;

import com.norridor.aiphotogenerator.R;

import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityMainBinding;

public final class MainActivity extends AppCompatActivity{

    public ActivityMainBinding binding;
    /**
     * The splash screen's keep-on-screen condition reads this flag; it starts true so the splash
     * stays up.
     */
    public boolean keepSplashOnScreen = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // installSplashScreen is called before super.onCreate. The splash stays as long as the
        // lambda returns true.
        SplashScreen.Companion.installSplashScreen(this).setKeepOnScreenCondition(() -> keepSplashOnScreen);
        // Released when the app-open ad is dismissed, or after 1.5 s when no ad shows.
        new Handler(Looper.getMainLooper()).postDelayed(() -> keepSplashOnScreen = false, 1500);

        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        int defaultTab = MainFragment.DEFAULT_TAB;
        // After a configuration change the restored MainFragment stays, with its page and screens.
        if (savedInstanceState != null) return;
        MainFragment fragment= new MainFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "supportFragmentManager.beginTransaction()");
        // replace removes any fragment already in root_layout before it adds this one.
        fragmentTransaction.replace(R.id.root_layout, fragment);
        fragmentTransaction.commit();
    }
}
