package com.facebook.ads.internal.adapters;

/**
 * Plain stand-in for the Facebook ad SDK's native ad adapter.
 */
public class v {
}
