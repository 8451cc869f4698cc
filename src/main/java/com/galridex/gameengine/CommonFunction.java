/*
 * Bridges the game's native code to Android through one lazily created shared instance that
 * initInstance sets up once with the host activity. initInstance must run first, because nearly
 * every method reads the stored activity, the ad overlay layout or the notification list it
 * creates. Local notifications are kept as (tag, id) string pairs, copied to default shared
 * preferences after each change and reloaded at start. Each id is also the alarm's PendingIntent
 * request code, and NotificationCenter removes an entry from this same list when its alarm fires.
 * Activity lifecycle events and ad calls are forwarded to the separate ad singletons.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.aid.sdk.AidController;

import org.cocos2dx.lib.Cocos2dxHelper;

public class CommonFunction {

	private static final String TAG = "CommonFunction";

	/**
	 * Static, so the activity from the first initInstance call is shared by every method and by
	 * the UI-thread runnables below.
	 */
	private static Activity _activity;
	/**
	 * Full-screen overlay created in initInstance and handed to the banner wrappers as their
	 * parent view.
	 */
	private static RelativeLayout _relativeLayout;
	private static CommonFunction _instance;

	/**
	 * Stays null until initAID succeeds on the UI thread; the AID methods do nothing while it is
	 * null.
	 */
	private static AidController _aidSdkController;

	// Notification variables & constants
	private int _notifID;
    /**
     * Whether push notifications are allowed; loaded from preferences and mirrored into
     * FirebaseNotificationCenter.enabled.
     */
    private boolean _notifReg;
    /**
     * Package-private so NotificationCenter can remove delivered entries; it stays null until
     * initInstance runs.
     */
    List<Pair<String, String>> _notifList;

    /**
     * Preference keys; NotificationCenter repeats the list key and must use the same string.
     */
    private static final String KEY_NOTIFREG = "NotifReg";
    private static final String KEY_NOTIFLIST = "NotifList";

    /**
     * Makes initInstance run only once, so later calls can neither replace the activity nor add a
     * second overlay.
     */
    private boolean _inited = false;

    // A private Constructor prevents any other class from instantiating.
    private CommonFunction() {

    }

	/**
	 * Synchronized lazy creation. NotificationCenter also calls this, so it can create an instance
	 * that was never initialised and whose list is still null.
	 */
	public static synchronized CommonFunction getInstance() {
		if (_instance == null) {
			_instance = new CommonFunction();
		}
		return _instance;
	}

	public synchronized void initInstance(Activity activity) {
        if (_inited) {
            return;
        }
		_activity = activity;

		// Initial a relative layout for ads
		_relativeLayout = new RelativeLayout(_activity);
		// Keeps the ad overlay from taking focus away from the game view.
		_relativeLayout.setFocusable(false);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Adds the overlay on top of the existing content view, filling the whole window.
		_activity.addContentView(_relativeLayout, layoutParams);

        // Init notification
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_activity);

        // Defaults to true when nothing is saved, so a fresh install accepts pushes.
        _notifReg = preferences.getBoolean(KEY_NOTIFREG, true);
        FirebaseNotificationCenter.enabled = _notifReg;
        // The id search in scheduleNotification starts from this value.
        _notifID = 0;

        _notifList = new ArrayList<Pair<String, String>>();
        String savedList = preferences.getString(KEY_NOTIFLIST, "");
        if (!savedList.isEmpty()) {
            // Parses the saved "tag,id:" format. For example, "daily,0:bonus,1:" gives
            // ("daily","0") and ("bonus","1"); split drops the empty piece after the last colon.
            for (String s : savedList.split(":")) {
                String[] ss = s.split(",");
                _notifList.add(new Pair(ss[0], ss[1]));
            }
        }

        _aidSdkController = null;

        _inited = true;
	}

	/* Methods according to GDX lifecycle */
	public void onCreate(Bundle savedInstanceState) {

    }
    
    /**
     * Only the video wrapper gets start and stop; the other ad wrappers are driven from resume,
     * pause and destroy.
     */
    public void onStart() {
        // Start Adfurikun video here
        AdfurikunVideo.getInstance().start();
    }
    
    public void onResume() {
        AdGenerationBanner.getInstance().resume();
        ImobileAds.getInstance().resume();
        AdstirInterstitial.getInstance().resume();
        AdfurikunVideo.getInstance().resume();
    }
    
    public void onPause() {
        AdGenerationBanner.getInstance().pause();
        ImobileAds.getInstance().pause();
        AdstirInterstitial.getInstance().pause();
        AdfurikunVideo.getInstance().pause();
    }
    
    public void onStop() {
        // Stop Adfurikun here
        AdfurikunVideo.getInstance().stop();
    }

    /**
     * NendAds only receives destroy, because it has no pause or resume calls here.
     */
    public void onDestroy() {
        AdGenerationBanner.getInstance().destroy();
        ImobileAds.getInstance().destroy();
        AdstirInterstitial.getInstance().destroy();
        NendAds.getInstance().destroy();
        AdfurikunVideo.getInstance().destroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

    /* Information functions */
    public String getPackageName() {
        return Cocos2dxHelper.getCocos2dxPackageName();
    }

    public String getPackageVersion() {
        String versionName = " ";
        try {
        	// If the lookup throws, the method returns the initial single space.
        	versionName = _activity.getPackageManager().getPackageInfo(Cocos2dxHelper.getCocos2dxPackageName(), 0).versionName;
        } catch ( Exception e ) {
            e.getMessage();
        }
        return versionName;
    }
    
    public String getOSVersion() {
        return String.valueOf( android.os.Build.VERSION.RELEASE);
    }

    public String getModelName() {
        // Caps the model name at 25 characters; a 30-character name returns only its first 25.
        if (android.os.Build.MODEL.length() >= 25) return android.os.Build.MODEL.substring(0, 25);
        return android.os.Build.MODEL;
    }

    public long getCurrentTime() {
        // Unix time in whole seconds, not milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /** Check package installed.
     * @param uri Package name. ex. com.facebook.katana
     * @return true if the package is installed
     */
    public boolean isAppInstalled(String uri) {
        PackageManager pm = _activity.getPackageManager();
        boolean installed = false;
        
        List<PackageInfo> list = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : list) {
        	// Uses a substring match, so any installed package whose name contains the argument
        	// counts as installed.
        	if (packageInfo.packageName.contains(uri)) {
        		installed = true;
        		break;
        	}
        }

        return installed;
    }

    public boolean isTablet() {
        // The size constants are ordered, so both LARGE and XLARGE screens count as tablets.
        return (_activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /* Notification */
    public boolean registerNotifications()
    {
        // Only push handling and the saved flag change; scheduleNotification does not read
        // _notifReg, and this method always returns true.
        _notifReg = true;
        FirebaseNotificationCenter.enabled = true;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_activity);
        preferences.edit().putBoolean(KEY_NOTIFREG, _notifReg).apply();

        return _notifReg;
    }
    public void unregisterNotifications()
    {
        _notifReg = false;
        FirebaseNotificationCenter.enabled = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_activity);
        preferences.edit().putBoolean(KEY_NOTIFREG, _notifReg).apply();
    }

    public void scheduleNotification(String aMessage, String aTagName, int aInMin, int aInSec, boolean aRoundSec, int aRepeatInMin)
    {
        Calendar calendar = Calendar.getInstance();
        Log.d(TAG, "scheduleNotification now time " + System.currentTimeMillis());
        // The trigger time is now plus the minute and second offsets. For example, called at
        // 12:00:10 with 5 and 30, it fires at 12:05:40, or at 12:05:00 when aRoundSec is set.
        calendar.setTimeInMillis(System.currentTimeMillis() +
                TimeUnit.MINUTES.toMillis(aInMin) +
                TimeUnit.SECONDS.toMillis(aInSec));
        Log.d(TAG, "scheduleNotification set time " + calendar.getTime());
        // Drop the seconds so the notification fires on a whole minute
        if (aRoundSec) {
            calendar.set(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    0);
            Log.d(TAG, "scheduleNotification set round sec time " + calendar.getTime());
        }

        // Set the ID as increment of scheduled notification count
        // Start from base, check if ID is already taken, continue until an ID is free
        boolean isTaken = false;
        // Searches upward from _notifID for an id that no stored pair holds. With ids "0" and "1"
        // stored and _notifID at 0, it steps to 1 and then to 2, and uses 2. _notifID is not
        // bumped after use; the next call skips the id because the new pair holds it.
        while (true) {
            for (Pair<String, String> o : _notifList) {
                if (Integer.valueOf(o.second) == _notifID) {
                    isTaken = true;
                    break;
                }
            }
            if (!isTaken) {
                break;
            } else {
                _notifID++;
                isTaken = false;
            }
        }

        Intent notificationIntent = new Intent(_activity, NotificationCenter.class);
        // The id is passed as a string; NotificationCenter parses it back and uses it as the shown
        // notification's id.
        notificationIntent.putExtra("NotifID", Integer.toString(_notifID));
        notificationIntent.putExtra("NotifMsg", aMessage);
        notificationIntent.putExtra("NotifTag", aTagName);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        NotificationCenter.notifId = _notifID;

        // The request code is the notification id, so each scheduled alarm has its own
        // PendingIntent; FLAG_CANCEL_CURRENT replaces any earlier one with the same code.
        PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(_activity, _notifID, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager)_activity.getSystemService(Context.ALARM_SERVICE);
        // Repeating notification, interval in whole hours
        if (aRepeatInMin > 0) {
            // The repeat interval is truncated to whole hours by integer division; for example,
            // 150 minutes gives 2 hours.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HOUR * (aRepeatInMin/60), notificationPendingIntent);
        // Regular
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), notificationPendingIntent);
        }

        _notifList.add(new Pair(aTagName, Integer.toString(_notifID)));

        // Save notification database
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_activity);
        // Writes the whole list back in "tag,id:" form, so tags must not contain a comma or a
        // colon, or they will not parse back at start.
        StringBuilder builder = new StringBuilder();
        for (Pair<String, String> o : _notifList) {
            builder.append(o.first);
            builder.append(",");
            builder.append(o.second);
            builder.append(":");
        }
        preferences.edit().putString(KEY_NOTIFLIST, builder.toString()).apply();

        Log.d(TAG, "scheduleNotification tag " + aTagName + " " + notificationIntent.getStringExtra("NotifMsg"));
        Log.d(TAG, "scheduleNotification saveList " + builder.toString());
    }

    public boolean isNotificationScheduled(String aTagName)
    {
        for (Pair<String, String> p : _notifList) {
            // Matches the first pair whose tag contains aTagName, then reports whether that
            // alarm's PendingIntent still exists.
            if (p.first.contains(aTagName)) {
                Log.d(TAG, "isNotificationScheduled tag " + aTagName + " is on the list");
                Intent notificationIntent = new Intent(_activity, NotificationCenter.class);
                // Intent matching ignores extras, so a bare intent for the same receiver with the
                // stored request code finds the scheduled one; FLAG_NO_CREATE makes the call
                // return null instead of creating it.
                PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(_activity, Integer.valueOf(p.second), notificationIntent, PendingIntent.FLAG_NO_CREATE);
                return notificationPendingIntent != null;
            }
        }
        return false;
    }

    public String getScheduledNotifications()
    {
        String result = "";
        for (Pair<String, String> p : _notifList) {
            // One "tag id" line for each stored pair; the result is empty when nothing is
            // scheduled.
            result += p.first + " " + p.second + "\n";
        }
        
        Log.d(TAG, "getScheduledNotifications get all notifications: \n" + result);
        return result;
    }

    // Cancelling pending notification, it will get removed from the queue and cancelled
	public void cancelNotification(String aTagName)
	{
		// For synchronization with PendingIntent requestCode, please store all working notification IDs
		// in dictionary, and check isNotificationScheduled by reading for existing ID.
		for (Pair<String, String> p : _notifList) {
			// Only the first pair whose tag contains aTagName is cancelled and removed.
			if (p.first.contains(aTagName)) {
                Intent notificationIntent = new Intent(_activity, NotificationCenter.class);

                AlarmManager alarmManager = (AlarmManager) _activity.getSystemService(Context.ALARM_SERVICE);
                // Rebuilds a matching PendingIntent from the stored id; extras are not part of
                // intent matching, so the bare intent is enough to cancel the alarm.
                PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(_activity,
                        Integer.valueOf(p.second), notificationIntent, 0);
                alarmManager.cancel(notificationPendingIntent);

                // The loop stops right after the removal, so the for-each iterator never moves on
                // over the changed list.
                _notifList.remove(p);
                Log.d(TAG, "cancelNotification tag " + p.first + " message " + p.second);
                break;
            }
		}

        // Save notification database
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_activity);
		// The list is saved even when no tag matched.
		StringBuilder builder = new StringBuilder();
		for (Pair<String, String> o : _notifList) {
			builder.append(o.first);
			builder.append(",");
			builder.append(o.second);
			builder.append(":");
		}
		preferences.edit().putString(KEY_NOTIFLIST, builder.toString()).apply();

		Log.d(TAG, "cancelNotification saveList " + builder.toString());
	}

	public void cancelAllNotifications()
	{
        // All notifications to be removed later
        List<Pair<String, String>> notifToRemove = new ArrayList<Pair<String, String>>();

        // Processing
		for (Pair<String, String> p : _notifList) {
            // Ignore notifications that were absolute
            if (p.first.contains("ABSOLUTE")) {
                // Tags containing "ABSOLUTE" keep their alarms and stay in the list and in
                // preferences.
                continue;
            }
			// turn pair into PendingIntent, then cancel them
			Intent notificationIntent = new Intent(_activity, NotificationCenter.class);

			AlarmManager alarmManager = (AlarmManager) _activity.getSystemService(Context.ALARM_SERVICE);
			PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(_activity,
                    Integer.valueOf(p.second), notificationIntent, 0);
            Log.d(TAG, "cancelAllNotifications cancelling... " + notificationPendingIntent.toString());
			alarmManager.cancel(notificationPendingIntent);

            // Save the old Pair instead of indexes, as the list might be updated while iterating
            notifToRemove.add(p);
		}

        // Remove from the list here to keep the iteration above intact
        for (Pair p : notifToRemove) {
            // Removal happens after the loop, because removing inside a for-each over the same
            // list would break its iteration.
            _notifList.remove(p);
        }
        notifToRemove.clear();

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_activity);
		StringBuilder builder = new StringBuilder();
		for (Pair<String, String> o : _notifList) {
			builder.append(o.first);
			builder.append(",");
			builder.append(o.second);
			builder.append(":");
		}
		preferences.edit().putString(KEY_NOTIFLIST, builder.toString()).apply();
		// The next schedule searches from 0 again and skips any ids still held by kept ABSOLUTE
		// entries.
		_notifID = 0;

		Log.d(TAG, "cancelAllNotifications cancelled all notifications");
		Log.d(TAG, "cancelAllNotifications saveList " + builder.toString());
	}

	/* In App Share */
	public void initGameShare()
	{
		// The sharing calls pass straight through to GameShare's singleton; only init receives the
		// stored activity.
		com.galridex.lastbossdefender.GameShare.getInstance().init(_activity);
	}
	
	public void setGameShareInfo(String subject, String content, String url, String imagePath)
	{
		com.galridex.lastbossdefender.GameShare.getInstance().setInfo(subject, content, url, imagePath);
	}
	
	public void showGameShare()
	{
		com.galridex.lastbossdefender.GameShare.getInstance().showSheet();
	}
	
	public void showGameShareMail(String subject)
	{
		com.galridex.lastbossdefender.GameShare.getInstance().showMail(subject);
	}
	
	public void showGameShareTwitter()
	{
		com.galridex.lastbossdefender.GameShare.getInstance().showTwitter();
	}
	
	public void showGameShareFacebook()
	{
		com.galridex.lastbossdefender.GameShare.getInstance().showFacebook();
	}
	
	public void showGameShareLine()
	{
		com.galridex.lastbossdefender.GameShare.getInstance().showLine();
	}

	public void showGameShareInstagram()
	{
    	com.galridex.lastbossdefender.GameShare.getInstance().showInstagram();
	}

    /* Amazon IAP (no-op) */
    public void initAmazon(final String apiKey, final boolean testMode)
    {
    }

    public void showAmazon() {
    }

    public void hideAmazon() {
    }

    public void showAmazonDialog() {
    }

    /* Dialog Ads */
	public void showDialogAds(final String title, final String message, final String button1, final String button2, final String url)
	{
    	// The dialog is built and shown on the UI thread, so callers on the game thread can use
    	// this method.
    	_activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    	    	AlertDialog.Builder builder = new AlertDialog.Builder(_activity);

    	    	builder.setMessage(message);
    	    	builder.setTitle(title);

    	    	builder.setPositiveButton(button2, new DialogInterface.OnClickListener() {
    	    		@Override
    	    		public void onClick(DialogInterface dialog, int id) {			
    	    			Intent intent = new Intent(Intent.ACTION_VIEW);
    	    			intent.setData(Uri.parse("https://" + url));
    	    			_activity.startActivity(intent);
    	    		}
    	    	});

    	    	builder.setNegativeButton(button1,
    	    			new DialogInterface.OnClickListener() {
    	    		@Override
    	    		public void onClick(DialogInterface dialog, int id) {
    	    			dialog.cancel();
    	    		}
    	    	});

    	    	AlertDialog dialog = builder.create();
    	    	dialog.show();
    		}
    	});
	}

	/* AdStir Banner */
	public void initAdstirBanner(String mediaId)
	{
		// Banners are placed inside the shared overlay, so initInstance must have run first.
		AdstirBanner.getInstance().init(_activity, _relativeLayout, mediaId);
	}

	public void createAdstirBanner(int bannerId, float x, float y, float width, float height, float marginLeft, float marginTop, float marginRight, float marginBottom, String place)
	{
		AdstirBanner.getInstance().create(bannerId, x, y, width, height, marginLeft, marginTop, marginRight, marginBottom, place);
	}

	public void showAdstirBanner(int bannerId)
	{
		AdstirBanner.getInstance().show(bannerId);
	}

	public void hideAdstirBanner(int bannerId)
	{
		AdstirBanner.getInstance().hide(bannerId);
	}

	/* AdStir Interstitial */
	public void initAdstirInterstitial(String mediaId, int[] timeInfo)
	{
		AdstirInterstitial.getInstance().init(_activity, mediaId, timeInfo);
	}

	public void createAdstirInterstitial(int testMode)
	{
		AdstirInterstitial.getInstance().create(testMode);
	}

	public void showAdstirInterstitial(int testMode)
	{
		AdstirInterstitial.getInstance().show(testMode);
	}

	/* AdGeneration Banner */
	public void initAdGenerationBanner()
	{
		AdGenerationBanner.getInstance().init(_activity, _relativeLayout);
	}

	public void createAdGenerationBanner(int bannerId, String adId, float x, float y, float width, float height, float marginLeft, float marginTop, float marginRight, float marginBottom, boolean testMode, String testDeviceHash)
	{
		AdGenerationBanner.getInstance().create(bannerId, adId, x, y, width, height, marginLeft, marginTop, marginRight, marginBottom, testMode, testDeviceHash);
	}

	public void showAdGenerationBanner(int bannerId)
	{
		AdGenerationBanner.getInstance().show(bannerId);
	}

	public void hideAdGenerationBanner(int bannerId)
	{
		AdGenerationBanner.getInstance().hide(bannerId);
	}

	/* AppInformationDialog */
	public void initAID(final String aidKey)
	{
		// The null check runs on the calling thread while creation is posted to the UI thread, so
		// AID calls made before that runnable runs still see null and do nothing. If the
		// constructor throws, the controller stays null.
		if (_aidSdkController == null) {
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						_aidSdkController = new AidController(aidKey, _activity);
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	public void showAIDDialog()
	{
		if (_aidSdkController != null) {
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// Avoids opening a second dialog while one is already visible.
						if (!_aidSdkController.isDialogShowing()) {
							_aidSdkController.showDialog(AidController.DialogTiming.ON_EXIT);
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	public void startAIDLoading()
	{
		if (_aidSdkController != null) {
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_aidSdkController.startLoading();
				}
			});
		}
	}

	public void stopAIDLoading()
	{
		if (_aidSdkController != null) {
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_aidSdkController.stopLoading();
				}
			});
		}
	}

	/* Nend */
	public void initNend()
	{
		NendAds.getInstance().init(_activity);
	}

	public void createNendInterstitial(String mediaId, String spotId)
	{
		// spotId arrives as a string and is parsed; a non-numeric value throws
		// NumberFormatException.
		NendAds.getInstance().createInterstitial(mediaId, Integer.parseInt(spotId));
	}

	public void showNendInterstitial()
	{
		NendAds.getInstance().showInterstitial();
	}

    public void createNendFullBoard(String mediaId, String spotId)
    {
        NendAds.getInstance().createFullBoard(mediaId, Integer.parseInt(spotId));
    }

    public void showNendFullBoard(String spotId)
    {
        NendAds.getInstance().showFullBoard(Integer.parseInt(spotId));
    }

	/* i-mobile Rectangle */
	public void initImobile(String publisherId, String mediaId)
	{
		ImobileAds.getInstance().init(_activity, publisherId, mediaId);
	}

	public void createImobile(String spotId)
	{
		ImobileAds.getInstance().create(spotId);
	}

	public void showImobile(String spotId)
	{
		ImobileAds.getInstance().show(spotId);
	}

	public void isImobileShowing()
	{
		ImobileAds.getInstance().isShowing();
	}

	// Adfurikun Video
	public void initAdfurikunVideo(String spotId)
	{
		AdfurikunVideo.getInstance().init(_activity, spotId);
	}

	public boolean isAdfurikunVideoReady()
	{
		// Returns whatever the video wrapper reports; the caller should check it before calling
		// showAdfurikunVideo.
		return AdfurikunVideo.getInstance().isReady();
	}

	public void showAdfurikunVideo()
	{
		AdfurikunVideo.getInstance().show();
	}

	/**
	* Native functions
	*/
	public static native void onCommonCallback(String tag, String value);
	/**
	 * Bodies are supplied by native code through JNI; these declarations let Java report video ad
	 * events back to the game.
	 */
	public static native void onAdsVideoReady();
	public static native void onAdsVideoStarted();
	public static native void onAdsVideoClosed();
	public static native void onAdsVideoFailed();
	public static native void onAdsVideoReward();
}
