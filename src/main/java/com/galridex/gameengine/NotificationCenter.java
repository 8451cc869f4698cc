/*
 * Handles the alarm broadcasts that CommonFunction.scheduleNotification sets up. It shows a
 * notification carrying the scheduled message and an id taken from the intent extras, with a tap
 * that opens AppActivity. It then removes the first (tag, id) entry whose tag contains the
 * delivered tag and saves the list again under the same preference key. It uses the live list when
 * CommonFunction has one, or reads and rewrites the saved string when it does not.
 */
package com.galridex.gameengine;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.util.Pair;

import com.galridex.lastbossdefender.AppActivity;
import com.sdkbox.plugin.review.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationCenter extends BroadcastReceiver {

    /**
     * Shared with CommonFunction, which sets it when scheduling; each received broadcast
     * overwrites it with that alarm's own id.
     */
    static int notifId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The id arrives as a string extra and is parsed back to an int; it becomes both the
        // request code and the notification id.
        notifId= Integer.valueOf(intent.getStringExtra("NotifID"));
        Log.d("NotificationCenter", "NotifID " + notifId);

        String message = intent.getStringExtra("NotifMsg");
        Log.d("NotificationCenter", "NotifMsg " + message);

        String tagName = intent.getStringExtra("NotifTag");
        Log.d("NotificationCenter", "NotifTag " + tagName);

        Log.d("NotificationCenter", "Received. Ready to notify.");

        Intent launchIntent = new Intent(context, AppActivity.class);
        // Marks the launch as coming from a notification. CLEAR_TOP with SINGLE_TOP brings an
        // existing AppActivity forward instead of stacking a new one.
        launchIntent.putExtra("NotificationCenter", true);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The per-id request code with FLAG_CANCEL_CURRENT gives each notification its own tap
        // intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                notifId, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notification = new NotificationCompat.Builder(context)
            .setSmallIcon(com.galridex.lastbossdefender.R.mipmap.ic_notification_small)
            .setColor(android.support.v4.content.ContextCompat.getColor(context, com.galridex.lastbossdefender.R.color.cyberorange))
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .build();

        // Using the scheduled id means notifications with different ids are shown side by side.
        notificationManager.notify(notifId, notification);

        // getInstance can create a fresh instance here whose list is null, which happens when
        // initInstance has not run in this process.
        if (CommonFunction.getInstance()._notifList != null) {
            // If contains start deleting
            for (Pair<String, String> p : CommonFunction.getInstance()._notifList) {
                if (p.first.contains(tagName)) {
                    // Breaking right after the removal keeps the for-each from stepping over the
                    // changed list.
                    CommonFunction.getInstance()._notifList.remove(p);
                    break;
                }
            }

            // Then save to preferences
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            StringBuilder builder = new StringBuilder();
            for (Pair<String, String> o : CommonFunction.getInstance()._notifList) {
                builder.append(o.first);
                builder.append(",");
                builder.append(o.second);
                builder.append(":");
            }
            // Rewrites the list in the same "tag,id:" format that CommonFunction parses at start.
            preferences.edit().putString(KEY_NOTIFLIST, builder.toString()).apply();

        } else {
            // The game has not been initialised, so work on the saved list directly
            List<Pair<String, String>> notifList = new ArrayList<Pair<String, String>>();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Same parsing as CommonFunction.initInstance, so the stored format must match it
            // exactly.
            String savedList = preferences.getString(KEY_NOTIFLIST, "");
            if (!savedList.isEmpty()) {
                for (String s : savedList.split(":")) {
                    String[] ss = s.split(",");
                    notifList.add(new Pair(ss[0], ss[1]));
                }
            }

            // Remove the delivered notification by tag name
            for (Pair<String, String> p : notifList) {
                if (p.first.contains(tagName)) {
                    notifList.remove(p);
                    break;
                }
            }

            StringBuilder builder = new StringBuilder();
            for (Pair<String, String> o : notifList) {
                builder.append(o.first);
                builder.append(",");
                builder.append(o.second);
                builder.append(":");
            }
            preferences.edit().putString(KEY_NOTIFLIST, builder.toString()).apply();
        }
    }

    /**
     * Must equal CommonFunction's list key, or delivered entries would be removed from a different
     * preference.
     */
    private static final String KEY_NOTIFLIST = "NotifList";
}
