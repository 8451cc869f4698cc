/*
 * Registers i-mobile spots under the publisher and media ids stored by init and starts each spot
 * as create is called; show puts a spot's ad on screen from the UI thread. isShowing answers
 * through CommonFunction.onCommonCallback with tag "Imobile" and value "1" or "0". The lifecycle
 * methods forward to the SDK only once init has stored an activity.
 */
package com.galridex.gameengine;

import android.app.Activity;

import jp.imobile.ImobileSdkAd;

/**
 * i-mobile's full-screen ads, one per spot; the game learns whether one is on screen through the
 * "Imobile" callback, since CommonFunction.isImobileShowing returns nothing.
 */
public class ImobileAds {

	private static ImobileAds instance;

	private Activity activity;
	private String publisherId;
	private String mediaId;

	private ImobileAds() {
	}

	public static synchronized ImobileAds getInstance() {
		if (instance == null) {
			instance = new ImobileAds();
		}
		return instance;
	}

	public void init(Activity activity, String publisherId, String mediaId) {
		this.activity = activity;
		this.publisherId = publisherId;
		this.mediaId = mediaId;
	}

	public void create(String spotId) {
		ImobileSdkAd.registerSpot(activity, publisherId, mediaId, spotId);
		ImobileSdkAd.start(spotId);
	}

	public void show(final String spotId) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ImobileSdkAd.showAd(spotId);
			}
		});
	}

	public void isShowing() {
		CommonFunction.onCommonCallback("Imobile", ImobileSdkAd.isShowing() ? "1" : "0");
	}

	public void resume() {
		// activity stays null until init, so this guard leaves the SDK untouched when the game
		// never set i-mobile up.
		if (activity != null) {
			ImobileSdkAd.activityResume();
		}
	}

	public void pause() {
		if (activity != null) {
			ImobileSdkAd.activityPause();
		}
	}

	public void destroy() {
		if (activity != null) {
			ImobileSdkAd.activityDestroy();
		}
	}
}
