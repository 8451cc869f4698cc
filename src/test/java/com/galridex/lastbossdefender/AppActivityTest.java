/*
 * Checks what AppActivity and CommonFunction do apart from ads: the layers of the content view,
 * the lifecycle and back key, app and device facts reported to the game, and the link and
 * app-information dialogs. Each test starts from the activity GameTest set up. Robolectric shadows
 * supply the package manager, build model, clock, screen size and process.
 */
package com.galridex.lastbossdefender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowProcess;

public class AppActivityTest extends GameTest {

    @Test
    public void startsUnderTheAdOverlayAndRunsItsLifecycleBeforeAnyAdIsSetUp() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
        assertTrue(content.getChildAt(1) instanceof RelativeLayout);

        // The whole lifecycle runs with no ad set up, so it passes only if each lifecycle step
        // copes with ads never having been initialised. Destroy ends by killing the app's own
        // process.
        controller.saveInstanceState(new Bundle()).pause().stop().start().resume().pause().stop().destroy();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backKeyFirstFocusesTheGameViewThenLeaves() {
        Cocos2dxGLSurfaceView view = Cocos2dxGLSurfaceView.getInstance();
        View other = new View(activity);
        other.setFocusableInTouchMode(true);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(other);
        other.requestFocus();
        assertFalse(view.hasFocus());

        // The first back press only moves focus to the game view; the activity keeps running.
        activity.onBackPressed();
        assertTrue(view.hasFocus());
        assertFalse(activity.isFinishing());

        // With the game view already focused, the second press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tellsTheGameAboutTheAppAndTheDevice() {
        assertEquals("com.galridex.lastbossdefender", game.getPackageName());
        assertEquals("1.0", game.getPackageVersion());
        SystemClock.setCurrentTimeMillis(1700000000999L);
        // The time comes back in whole seconds, truncated: 1700000000999 ms gives 1700000000.
        assertEquals(1700000000L, game.getCurrentTime());
        assertFalse(game.isTablet());

        shadowOf(activity.getPackageManager()).installPackage(packageInfo("com.example.installed"));
        assertTrue(game.isAppInstalled("com.example.installed"));
        assertFalse(game.isAppInstalled("com.example.missing"));

        ShadowBuild.setModel("A model name that runs past twenty-five");
        // A model name longer than 25 characters is cut to its first 25; a shorter one comes back
        // whole.
        assertEquals("A model name that runs pa", game.getModelName());
        ShadowBuild.setModel("Short");
        assertEquals("Short", game.getModelName());
    }

    @Test
    @Config(qualifiers = "large")
    public void isATabletOnALargeScreen() {
        assertTrue(game.isTablet());
    }

    @Test
    public void dialogAdOpensItsLinkOnlyFromTheSecondButton() {
        game.showDialogAds("Title", "Message", "Later", "Open", "example.com/game");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Title", shadowOf(dialog).getTitle().toString());
        assertEquals("Message", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("https://example.com/game"), shadowOf(activity).getNextStartedActivity().getData());

        game.showDialogAds("Title", "Message", "Later", "Open", "example.com/game");
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The negative button only dismisses the dialog; no activity is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void appInformationDialogShowsOnceAndOnlyAfterInit() {
        game.showAIDDialog();
        assertEquals(null, ShadowAlertDialog.getLatestDialog());

        game.initAID("key");
        game.showAIDDialog();
        AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        game.showAIDDialog();
        // A second showAIDDialog creates no new dialog.
        assertSame(shown, ShadowAlertDialog.getLatestDialog());
    }

    /**
     * A PackageInfo with only the package name set is enough for the shadow package manager to
     * list that package as installed.
     */
    private static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }
}
