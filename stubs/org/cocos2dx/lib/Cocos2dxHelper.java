package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's helper: keeps the package name of the app that started it.
 */
public class Cocos2dxHelper {

    private static String packageName;

    public static void init(Activity activity) {
        packageName = activity.getApplicationInfo().packageName;
    }

    public static String getCocos2dxPackageName() {
        return packageName;
    }
}
