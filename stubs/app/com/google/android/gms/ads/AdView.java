/* Stand-in for Google Mobile Ads (not served by Maven Central): only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain empty view. */
public final class AdView extends View {
    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Loads nothing, unlike a real AdView.
     */
    public void loadAd(AdRequest adRequest) {}
}
