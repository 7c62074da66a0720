/*
 * Shows an AdMob app-open ad whenever the app comes back to the foreground, unless the user is
 * subscribed. onCreate stores the context, registers activity callbacks, starts MobileAds,
 * observes the process lifecycle and then creates the ad manager. onActivityStarted records the
 * most recent activity as the ad target. On foreground, the manager either shows its cached ad or
 * starts a load and returns. AppOpenAdLoadCallback fills the cache with a timestamp.
 * AppOpenAdCallback empties it after the ad closes, notifies the listener and preloads the next
 * ad. A cached ad counts as usable for four hours.
 */
package com.norridor.aiphotogenerator

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.norridor.aiphotogenerator.ui.main.MainActivity
import java.util.Date
import kotlin.properties.Delegates
import extensions.isSubscribed

class DreamAIApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    companion object {

        /**
         * Reading ctx before onCreate assigns it throws IllegalStateException. act is updated on
         * every activity start, including starts that happen while an ad is showing.
         */
        var ctx: Context by Delegates.notNull()
        var act: Activity by Delegates.notNull()

    }

    interface OnAdDismissedListener {
        fun onDismissed()
    }

    /**
     * The activity the ad is shown over; null until the first activity starts.
     */
    var currentActivity: Activity? = null
    private lateinit var appOpenAdManager: AppOpenAdManager

    override fun onActivityStarted(activity: Activity) {
        act = activity
        // While an ad is showing, newly started activities are not taken as the ad target, so the
        // target stays on the activity the ad was shown from.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onCreate() {
        super.onCreate()
        ctx = this
        registerActivityLifecycleCallbacks(this)
        MobileAds.initialize(this) {}
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager()
    }

    /**
     * The process-wide ON_START fires when the first activity starts after the whole app was in
     * the background, not on each activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        currentActivity?.let {
            if (it.isSubscribed()) {
                return@let
            }

            // A MainActivity that has already released its splash gets no ad. Any other activity,
            // or a MainActivity still holding its splash, continues to the manager.
            if (it is MainActivity && !it.keepSplashOnScreen) {
                return@let
            }
            appOpenAdManager.showAdIfAvailable(
                it,
                object : OnAdDismissedListener {
                    override fun onDismissed() {
                        // The ad is gone: release the splash it was shown over.
                        (it as? MainActivity)?.keepSplashOnScreen = false
                    }
                },
            )
        }
    }

    /**
     * Keeps at most one cached ad. isLoading and isShowing stop duplicate loads and overlapping
     * shows.
     */
    inner class AppOpenAdManager {

        var appOpenAd: AppOpenAd? = null
        var isLoading = false
        var isShowing = false
        var loadTime: Long = 0

        /**
         * The result arrives asynchronously in AppOpenAdLoadCallback, which clears isLoading.
         */
        fun loadAd(context: Activity) {
            if (isLoading || isAdAvailable()) {
                return
            }
            isLoading = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context, getString(R.string.open_app_id),
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                AppOpenAdLoadCallback(this),
            )
        }

        /**
         * When nothing usable is cached, this only starts a load and does not call the listener.
         * The ad can appear on a later foreground.
         */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnAdDismissedListener,
        ) {
            if (isShowing) return
            if (!isAdAvailable()) {
                loadAd(activity)
                return
            }

            val fullScreenContentCallback: FullScreenContentCallback = AppOpenAdCallback(this, onShowAdCompleteListener, activity)

            // The callback is attached before show so that both dismissal and failure reach
            // AppOpenAdCallback.
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            isShowing = true
            appOpenAd!!.show(activity)
        }

        private fun isAdAvailable(): Boolean {
            // 4 × 3,600,000 = 14,400,000 ms. An ad loaded at time t is usable until t +
            // 14,399,999. An expired ad stays referenced, but loadAd still proceeds because this
            // returns false.
            return appOpenAd != null && (Date().time - loadTime < 4L * 3600000)
        }
    }
}

/** Keeps the loaded app-open ad in [manager] with its load time; a failed load only ends the loading. */
class AppOpenAdLoadCallback(val manager: DreamAIApplication.AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoading = false
        // Starts the four-hour freshness window checked by isAdAvailable.
        manager.loadTime = Date().time
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.isLoading = false
    }
}

/** When the shown app-open ad goes (dismissed or failed to show): forget it, tell [listener], load the next one. */
class AppOpenAdCallback(
    val manager: DreamAIApplication.AppOpenAdManager,
    val listener: DreamAIApplication.OnAdDismissedListener,
    val activity: Activity,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        manager.isShowing = false
        listener.onDismissed()
        // Preloads right away so an ad may be ready for the next foreground.
        manager.loadAd(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Failure is treated as dismissal so isShowing is reset. Otherwise every later show would
        // be blocked.
        onAdDismissedFullScreenContent()
    }
}
