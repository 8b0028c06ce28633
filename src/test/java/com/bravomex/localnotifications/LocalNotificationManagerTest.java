/*
 * Robolectric tests drive LocalNotificationManager through ExampleActivity, whose creation
 * schedules one alarm. Shadows of NotificationManager and AlarmManager are read back to check the
 * posted notification and the pending alarm.
 */
package com.bravomex.localnotifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationManagerTest {

    /**
     * JUnit builds a fresh instance per test, so each test starts with onCreate's five-second
     * alarm already scheduled.
     */
    private final ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);

    private void assertShown(String title, String message) {
        // Looks up the posted notification by id 1.
        Notification shown = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals(title, shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(message, shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.icon, shown.icon);
    }

    private ShadowAlarmManager.ScheduledAlarm onlyAlarm(long delayMillis) {
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // Allows 2000 ms of slack, because the alarm was set during setup, slightly before this
        // check.
        assertEquals(System.currentTimeMillis() + delayMillis, alarm.triggerAtTime, 2000);
        return alarm;
    }

    @Test
    public void showsNotificationNow() {
        LocalNotificationManager.instance().createAndShowNotification("Title", "Message");
        assertShown("Title", "Message");
    }

    @Test
    public void showsScheduledNotificationWhenAlarmGoesOff() throws Exception {
        // Firing the pending intent delivers the broadcast to NotificationReceiver.
        onlyAlarm(5000).operation.send();
        // Runs queued main-looper work so the receiver has posted the notification before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown("Fuel is full", "Race again!");
    }

    @Test
    public void delayCountsHoursOutsideDebugAndSameRequestCodeReplacesAlarm() {
        // Reuses request code 0 from onCreate, so a single remaining alarm at 2 hours, or
        // 7,200,000 ms, shows the earlier alarm was replaced.
        LocalNotificationManager.instance().showNotification("Title", "Message", 2, 0, false);
        onlyAlarm(2 * AlarmManager.INTERVAL_HOUR);
    }
}
