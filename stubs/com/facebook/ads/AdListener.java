package com.facebook.ads;

/**
 * Plain stand-in for the Facebook ad SDK's listener of a native ad.
 */
public interface AdListener {

    void onAdLoaded(NativeAd ad);
}
