/*
 * Keeps AdGeneration banner views under the game's banner ids in the overlay given to init, which
 * must run first because every other method uses its activity, layout or map. create builds each
 * view on the UI thread, lets AdstirBanner.place add it hidden and replace any banner already
 * under that id, then starts its rotation. show and hide go through AdstirBanner.setVisibility, so
 * an id that was never created does nothing. resume and pause start or stop every kept banner.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import jp.adgeneration.AdGenerationView;

/**
 * AdGeneration banners, placed and shown as AdstirBanner's are; their ad rotation follows the
 * activity's lifecycle.
 */
public class AdGenerationBanner {

	private static AdGenerationBanner instance;

	private Activity activity;
	private RelativeLayout layout;
	private final Map<Integer, AdGenerationView> banners = new HashMap<Integer, AdGenerationView>();

	private AdGenerationBanner() {
	}

	public static synchronized AdGenerationBanner getInstance() {
		if (instance == null) {
			instance = new AdGenerationBanner();
		}
		return instance;
	}

	public void init(Activity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	public void create(final int bannerId, final String adId, final float x, final float y, final float width, final float height, final float marginLeft, final float marginTop, final float marginRight, final float marginBottom, final boolean testMode, final String testDeviceHash) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdGenerationView banner = new AdGenerationView(activity, adId, testMode, testDeviceHash);
				AdstirBanner.place(layout, banners, bannerId, banner, x, y, width, height, marginLeft, marginTop, marginRight, marginBottom);
				banner.start();
			}
		});
	}

	public void show(int bannerId) {
		AdstirBanner.setVisibility(activity, banners.get(bannerId), View.VISIBLE);
	}

	public void hide(int bannerId) {
		AdstirBanner.setVisibility(activity, banners.get(bannerId), View.GONE);
	}

	public void resume() {
		for (AdGenerationView banner : banners.values()) {
			banner.start();
		}
	}

	public void pause() {
		for (AdGenerationView banner : banners.values()) {
			banner.stop();
		}
	}

	/**
	 * Each banner stops rotating before its view leaves the overlay. Clearing the map afterwards
	 * turns later show, hide, resume and pause calls into no-ops until create runs again.
	 */
	public void destroy() {
		for (AdGenerationView banner : banners.values()) {
			banner.stop();
			layout.removeView(banner);
		}
		banners.clear();
	}
}
