package com.facebook.ads.internal.c;

/**
 * Plain stand-in for the Facebook ad SDK's callback run once an adapter has loaded.
 */
public interface a {

    void a();
}
