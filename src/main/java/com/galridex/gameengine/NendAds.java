/*
 * Holds one nend interstitial and a map of full-board ads keyed by spot id, all bound to the
 * activity from init, which must run before any create call. Each create builds its ad and starts
 * loading it at once. The show methods hand the ad to the static show, which AdstirInterstitial
 * also uses, so a missing ad is skipped and showing happens on the UI thread. destroy releases
 * everything, so later shows do nothing.
 */
package com.galridex.gameengine;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import net.nend.NendFullBoardAd;
import net.nend.NendInterstitialAd;

import standin.FullScreenAd;

/**
 * nend's interstitial, and its full-board ads kept by spot id.
 */
public class NendAds {

	private static NendAds instance;

	private Activity activity;
	private NendInterstitialAd interstitial;
	private final Map<Integer, NendFullBoardAd> fullBoards = new HashMap<Integer, NendFullBoardAd>();

	private NendAds() {
	}

	public static synchronized NendAds getInstance() {
		if (instance == null) {
			instance = new NendAds();
		}
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void createInterstitial(String mediaId, int spotId) {
		interstitial = new NendInterstitialAd(activity, mediaId, spotId);
		interstitial.load();
	}

	public void showInterstitial() {
		show(activity, interstitial);
	}

	public void createFullBoard(String mediaId, int spotId) {
		NendFullBoardAd fullBoard = new NendFullBoardAd(activity, mediaId, spotId);
		fullBoard.load();
		// A second create for the same spot replaces the map entry, so showFullBoard then shows
		// the newer ad.
		fullBoards.put(spotId, fullBoard);
	}

	/** A spot never created shows nothing. */
	public void showFullBoard(int spotId) {
		show(activity, fullBoards.get(spotId));
	}

	/** Shows a full-screen ad on the UI thread; an ad never created (null) shows nothing. */
	static void show(Activity activity, final FullScreenAd ad) {
		if (ad == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ad.show();
			}
		});
	}

	public void destroy() {
		if (interstitial != null) {
			interstitial.destroy();
			interstitial = null;
		}
		for (NendFullBoardAd fullBoard : fullBoards.values()) {
			fullBoard.destroy();
		}
		fullBoards.clear();
	}
}
