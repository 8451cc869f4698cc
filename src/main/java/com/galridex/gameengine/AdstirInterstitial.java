package com.galridex.gameengine;

import android.app.Activity;

import jp.adstir.AdstirInterstitialAd;

/**
 * AdStir's interstitial: loaded on create, shown over the game on the game's call.
 */
public class AdstirInterstitial {

	private static AdstirInterstitial instance;

	private Activity activity;
	private String mediaId;
	private int[] timeInfo;
	private AdstirInterstitialAd ad;

	private AdstirInterstitial() {
	}

	public static synchronized AdstirInterstitial getInstance() {
		if (instance == null) {
			instance = new AdstirInterstitial();
		}
		return instance;
	}

	/**
	 * timeInfo is kept as given and handed to every ad that create builds.
	 */
	public void init(Activity activity, String mediaId, int[] timeInfo) {
		this.activity = activity;
		this.mediaId = mediaId;
		this.timeInfo = timeInfo;
	}

	/** Test ads when testMode is not 0. */
	public void create(int testMode) {
		// Loading starts at once. Each create replaces the ad held here.
		ad = new AdstirInterstitialAd(activity, mediaId, timeInfo, testMode != 0);
		ad.load();
	}

	/** Shows nothing until create has loaded the ad. */
	public void show(int testMode) {
		// ad is null before create and after destroy, and NendAds.show then returns without
		// showing.
		NendAds.show(activity, ad);
	}

	public void resume() {
		if (ad != null) {
			ad.resume();
		}
	}

	public void pause() {
		if (ad != null) {
			ad.pause();
		}
	}

	/**
	 * With the ad cleared, show does nothing until create runs again.
	 */
	public void destroy() {
		if (ad != null) {
			ad.destroy();
			ad = null;
		}
	}
}
