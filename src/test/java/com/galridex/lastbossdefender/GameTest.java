/*
 * Gives every test the same fresh start: told is cleared, each singleton's static field is nulled
 * so it is rebuilt for the new activity, and Robolectric runs AppActivity through its start-up.
 * GameSide replaces CommonFunction's native methods, so whatever the Java side sends to the game
 * is captured as strings in told.
 */
package com.galridex.lastbossdefender;

import com.galridex.gameengine.AdGenerationBanner;
import com.galridex.gameengine.AdfurikunVideo;
import com.galridex.gameengine.AdstirBanner;
import com.galridex.gameengine.AdstirInterstitial;
import com.galridex.gameengine.CommonFunction;
import com.galridex.gameengine.ImobileAds;
import com.galridex.gameengine.NendAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts AppActivity as Android does, with every singleton fresh, and records what the game's C++
 * side is told through CommonFunction's native methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTest.GameSide.class)
public abstract class GameTest {

    /** "tag value" for onCommonCallback, the event's name for the video callbacks, in order. */
    static final List<String> told = new ArrayList<String>();

    /**
     * Each method replaces the native method of the same name on CommonFunction. onCommonCallback
     * joins tag and value with a space, for example "Imobile 1".
     */
    @Implements(CommonFunction.class)
    public static class GameSide {
        @Implementation
        protected static void onCommonCallback(String tag, String value) {
            told.add(tag + " " + value);
        }

        @Implementation
        protected static void onAdsVideoReady() {
            told.add("Ready");
        }

        @Implementation
        protected static void onAdsVideoStarted() {
            told.add("Started");
        }

        @Implementation
        protected static void onAdsVideoClosed() {
            told.add("Closed");
        }

        @Implementation
        protected static void onAdsVideoFailed() {
            told.add("Failed");
        }

        @Implementation
        protected static void onAdsVideoReward() {
            told.add("Reward");
        }
    }

    ActivityController<AppActivity> controller;
    AppActivity activity;
    CommonFunction game;

    @Before
    public void startApp() {
        // told is static and shared by all tests, so it must be emptied before each one.
        told.clear();
        // Without nulling these fields, a singleton left from an earlier test would keep that
        // test's activity and layout.
        ReflectionHelpers.setStaticField(CommonFunction.class, "_instance", null);
        for (Class<?> single : new Class<?>[] {GameShare.class, AdstirBanner.class, AdGenerationBanner.class,
                AdstirInterstitial.class, NendAds.class, ImobileAds.class, AdfurikunVideo.class}) {
            ReflectionHelpers.setStaticField(single, "instance", null);
        }
        // setup takes the activity from create through resume, so its own start-up has run before
        // getInstance below.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        game = CommonFunction.getInstance();
    }

    /** Restarts CommonFunction as a new launch of the app would. */
    void restartGame() {
        // Only CommonFunction is rebuilt and re-initialised with the same activity. The other
        // singletons and anything stored outside the instance survive, and that is what the
        // restart tests look for.
        ReflectionHelpers.setStaticField(CommonFunction.class, "_instance", null);
        game = CommonFunction.getInstance();
        game.initInstance(activity);
    }
}
