// Stand-in for AdMob's AdListener: the ad service is not rebuilt here, so no ad ever loads.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
