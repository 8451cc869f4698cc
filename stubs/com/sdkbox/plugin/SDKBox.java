package com.sdkbox.plugin;

import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the SDKBox plugin host: no plugin is installed here, so it takes neither the
 * back key nor an activity result.
 */
public class SDKBox {

    public static void init(Context context) {
    }

    public static void onStart() {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onStop() {
    }

    public static boolean onBackPressed() {
        return false;
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
