/*
 * Drives each ad wrapper through CommonFunction as the game would and checks the resulting views,
 * dialogs and callbacks in the started activity. The tests run on the main thread, so the
 * wrappers' runOnUiThread calls run at once and assertions can follow each call directly. The
 * order of callbacks is read from told, which GameTest fills.
 */
package com.galridex.lastbossdefender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galridex.gameengine.NendAds;

import jp.adgeneration.AdGenerationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;

import standin.FullScreenAd;

public class AdsTest extends GameTest {

    /**
     * Child 0 of the content view is the game's GL view; child 1 is the ad overlay that banners
     * are added to.
     */
    private RelativeLayout overlay() {
        return (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    /** The user closes the ad on screen. */
    private void closeAd() {
        // After cancelling the newest dialog, idling the main looper runs the close callbacks the
        // dismissal posted, before the next assertion.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adstirBannersStandHiddenAtTheirPlaceUntilShown() {
        game.initAdstirBanner("media");
        game.createAdstirBanner(1, 10, 20, 320, 50, 5, 6, 7, 8, "1");
        game.createAdstirBanner(2, 0, 400, 300, 250, 0, 0, 0, 0, "2");
        View first = overlay().getChildAt(0);
        View second = overlay().getChildAt(1);
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) first.getLayoutParams();
        // The margins add in the banner's position: left is 10 + 5 = 15 and top is 20 + 6 = 26.
        // Right 7 and bottom 8 pass through unchanged, and the size stays 320 by 50.
        assertEquals(Arrays.asList(320, 50, 15, 26, 7, 8), Arrays.asList(place.width, place.height,
                place.leftMargin, place.topMargin, place.rightMargin, place.bottomMargin));
        assertEquals(400, ((RelativeLayout.LayoutParams) second.getLayoutParams()).topMargin);
        assertEquals(View.GONE, first.getVisibility());

        game.showAdstirBanner(1);
        // Id 9 was never created, so this call must do nothing and must leave the second banner
        // hidden.
        game.showAdstirBanner(9);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
        game.hideAdstirBanner(1);
        assertEquals(View.GONE, first.getVisibility());
    }

    @Test
    public void adGenerationBannerShowsAndFollowsTheActivity() {
        game.initAdGenerationBanner();
        game.createAdGenerationBanner(1, "ad", 0, 0, 320, 50, 0, 0, 0, 0, true, "hash");
        AdGenerationView banner = (AdGenerationView) overlay().getChildAt(0);
        game.showAdGenerationBanner(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        game.hideAdGenerationBanner(1);
        assertEquals(View.GONE, banner.getVisibility());

        // The activity's pause and resume stop and restart rotation. Destroy stops it and removes
        // every banner from the overlay.
        controller.pause();
        assertFalse(banner.isRotating());
        controller.resume();
        assertTrue(banner.isRotating());
        controller.pause().stop().destroy();
        assertFalse(banner.isRotating());
        assertEquals(0, overlay().getChildCount());
    }

    @Test
    public void adstirInterstitialShowsOnceCreated() {
        game.initAdstirInterstitial("media", new int[] {0, 1});
        game.showAdstirInterstitial(1);
        // Before create there is no ad, so show opens no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
        game.createAdstirInterstitial(1);
        game.showAdstirInterstitial(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nendShowsTheInterstitialAndTheFullBoardOfEachSpot() {
        game.initNend();
        game.createNendInterstitial("key", "1");
        game.showNendInterstitial();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());

        game.createNendFullBoard("key", "2");
        game.createNendFullBoard("key", "3");
        // Spot 9 has no full board, so the newest dialog is still the interstitial's. The string
        // spot ids reach NendAds as integer keys, as the lookups of 3 and 2 below show.
        game.showNendFullBoard("9");
        assertSame(interstitial, ShadowDialog.getLatestDialog());
        game.showNendFullBoard("3");
        assertNotSame(interstitial, ShadowDialog.getLatestDialog());
        Map<Integer, FullScreenAd> boards = ReflectionHelpers.getField(NendAds.getInstance(), "fullBoards");
        assertTrue(boards.get(3).isShowing());
        assertFalse(boards.get(2).isShowing());
    }

    @Test
    public void imobileTellsTheGameWhetherItsAdIsOnScreen() {
        game.initImobile("publisher", "media");
        game.createImobile("spot");
        game.showImobile("spot");
        game.isImobileShowing();
        closeAd();
        game.isImobileShowing();
        // Each isImobileShowing call produces one callback: 1 while the ad is up and 0 after it is
        // closed.
        assertEquals(Arrays.asList("Imobile 1", "Imobile 0"), told);
    }

    @Test
    public void rewardVideoTellsTheGameEachStepAndIsUsedUpUntilTheNextStart() {
        game.initAdfurikunVideo("spot");
        assertTrue(game.isAdfurikunVideoReady());
        game.showAdfurikunVideo();
        closeAd();
        // Once watched and closed, the video is no longer ready, and a second show reports Failed
        // instead of playing.
        assertFalse(game.isAdfurikunVideoReady());
        game.showAdfurikunVideo();
        assertEquals(Arrays.asList("Ready", "Started", "Reward", "Closed", "Failed"), told);

        // Stopping and starting the activity again prepares a new video, which adds a sixth
        // callback, Ready.
        controller.pause().stop().start();
        assertTrue(game.isAdfurikunVideoReady());
        assertEquals("Ready", told.get(5));
    }
}
