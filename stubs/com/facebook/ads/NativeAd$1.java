package com.facebook.ads;

/**
 * Plain stand-in for the Facebook ad SDK's load callback of a native ad, the outer class of
 * NativeAd$1$1.
 */
class NativeAd$1 {

    final NativeAd this$0;

    NativeAd$1(NativeAd ad) {
        this.this$0 = ad;
    }
}
