/* Stand-in for Google Mobile Ads (not served by Maven Central): only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Also holds the stand-in's one switch: with {@code fill} false every load answers "no fill". */
public final class MobileAds {
    public static boolean fill = true;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(() -> true));
    }

    /** Answers a load on the main looper: the ad, or a no-fill error. */
    public static <T> void answer(T ad, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) callback.onAdLoaded(ad);
            else callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        });
    }

    /** Shows a full-screen ad: reports shown, then the reward (if any), then dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable reward) {
        // All three run at once; real ads dismiss only when closed.
        if (callback != null) callback.onAdShowedFullScreenContent();
        if (reward != null) reward.run();
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
