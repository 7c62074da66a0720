/* Stand-in for Google Mobile Ads (not served by Maven Central): only the members the app calls. */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
