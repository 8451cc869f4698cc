/*
 * Checks local notifications end to end. Scheduling puts one alarm per tag on AlarmManager and an
 * entry in the list that getScheduledNotifications prints, and cancelling removes both. When an
 * alarm fires, NotificationCenter posts the notification and drops its entry. Further tests check
 * that the list outlives a restart of CommonFunction and that Firebase pushes are shown only after
 * registerNotifications.
 */
package com.galridex.lastbossdefender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;

import com.galridex.gameengine.FirebaseNotificationCenter;
import com.galridex.gameengine.NotificationCenter;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.HashMap;
import java.util.List;

public class NotificationTest extends GameTest {

    /**
     * This time is not on a whole minute, so the repeating alarm's rounding shows: NOW + 150000 =
     * 1700000165000 rounds down to 1700000160000.
     */
    private static final long NOW = 1700000015000L;

    private List<ScheduledAlarm> alarms() {
        return shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private NotificationManager notifications() {
        return activity.getSystemService(NotificationManager.class);
    }

    @Test
    public void schedulesOneAlarmPerTagAtItsTime() {
        SystemClock.setCurrentTimeMillis(NOW);
        // 2 and 30 place the alarm 150000 ms ahead, since 2 × 60000 + 30 × 1000 = 150000. With
        // false the alarm is one-shot and its interval is 0.
        game.scheduleNotification("Come back", "daily", 2, 30, false, 0);
        game.scheduleNotification("Boss is back", "boss", 2, 30, true, 90);

        List<ScheduledAlarm> alarms = alarms();
        assertEquals(2, alarms.size());
        // The test does not rely on alarm order; the one-shot alarm is picked out by its zero
        // interval.
        ScheduledAlarm daily = alarms.get(0).getIntervalMs() == 0 ? alarms.get(0) : alarms.get(1);
        ScheduledAlarm boss = daily == alarms.get(0) ? alarms.get(1) : alarms.get(0);
        assertEquals(NOW + 150000, daily.getTriggerAtMs());
        assertEquals((NOW + 150000) / 60000 * 60000, boss.getTriggerAtMs());
        assertEquals(3600000L, boss.getIntervalMs());
        // Each alarm carries a different NotifID extra.
        assertNotEquals(alarmIntent(daily).getStringExtra("NotifID"), alarmIntent(boss).getStringExtra("NotifID"));

        // The list prints one line per scheduled tag in schedule order: the tag, a space and a
        // number.
        assertEquals("daily 0\nboss 1\n", game.getScheduledNotifications());
        assertTrue(game.isNotificationScheduled("daily"));
        assertTrue(game.isNotificationScheduled("boss"));
        assertFalse(game.isNotificationScheduled("never"));
    }

    @Test
    public void cancelsOneOrAllButAbsoluteAndKeepsTheListAcrossRestarts() {
        game.scheduleNotification("a", "daily", 5, 0, false, 0);
        game.scheduleNotification("b", "ABSOLUTE_event", 5, 0, false, 0);
        game.scheduleNotification("c", "weekly", 5, 0, false, 0);

        // An unknown tag cancels nothing.
        game.cancelNotification("never");
        assertEquals(3, alarms().size());
        game.cancelNotification("daily");
        assertEquals(2, alarms().size());
        assertFalse(game.isNotificationScheduled("daily"));

        // cancelAll removes the other alarms but keeps the ABSOLUTE_event alarm and its entry.
        game.cancelAllNotifications();
        assertEquals(1, alarms().size());
        assertEquals("ABSOLUTE_event 1\n", game.getScheduledNotifications());

        // The entry survives a new CommonFunction, and a later schedule is appended after it.
        restartGame();
        assertEquals("ABSOLUTE_event 1\n", game.getScheduledNotifications());
        game.scheduleNotification("d", "next", 5, 0, false, 0);
        assertEquals("ABSOLUTE_event 1\nnext 0\n", game.getScheduledNotifications());
    }

    @Test
    public void alarmPostsItsNotificationAndDropsItsEntryWithOrWithoutTheGame() {
        game.scheduleNotification("Come back", "daily", 1, 0, false, 0);
        game.scheduleNotification("Boss is back", "boss", 1, 0, false, 0);
        Intent daily = alarmIntent(alarms().get(0));
        Intent boss = alarmIntent(alarms().get(1));

        // Firing the daily alarm by hand posts a notification titled Game, with the scheduled
        // text, that opens AppActivity. It removes only that tag's entry.
        new NotificationCenter().onReceive(activity, daily);
        Notification posted = shadowOf(notifications()).getNotification(0);
        assertEquals("Game", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.ic_notification_small, posted.getSmallIcon().getResId());
        assertEquals(AppActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("boss 1\n", game.getScheduledNotifications());

        // With no CommonFunction instance, as when the game is not running, the receiver still
        // posts the notification.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.galridex.gameengine.CommonFunction.class, "_instance", null);
        new NotificationCenter().onReceive(activity, boss);
        assertEquals("Boss is back", shadowOf(notifications()).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        restartGame();
        // The boss entry was dropped even without the game, as the empty list from the fresh
        // instance shows.
        assertEquals("", game.getScheduledNotifications());
    }

    @Test
    public void pushIsShownOnlyWhileNotificationsAreOn() {
        FirebaseNotificationCenter push = Robolectric.setupService(FirebaseNotificationCenter.class);
        RemoteMessage message = new RemoteMessage("sender", new HashMap<String, String>(),
                new RemoteMessage.Notification("News", "A new boss"));

        // Unregistering is remembered across the restart, so the push is not shown.
        game.unregisterNotifications();
        restartGame();
        push.onMessageReceived(message);
        assertEquals(0, shadowOf(notifications()).size());

        // After registering, the push is posted with its title and body.
        game.registerNotifications();
        push.onMessageReceived(message);
        Notification posted = shadowOf(notifications()).getNotification(0);
        assertEquals("News", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new boss", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private static Intent alarmIntent(ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent();
    }
}
