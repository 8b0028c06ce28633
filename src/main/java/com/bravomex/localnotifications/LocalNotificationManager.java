/*
 * Schedules and posts local notifications using an Activity stored through setActivity, which must
 * be called before either notification method. showNotification sets a wake-up alarm that, after a
 * delay, broadcasts a custom action carrying title and message extras. createAndShowNotification
 * posts a notification at once, and tapping it reopens the activity's class.
 */
package com.bravomex.localnotifications;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;
import java.util.Locale;

public class LocalNotificationManager {

    /**
     * Created on the first call to instance(), then shared by every later caller.
     */
    private static LocalNotificationManager instance;
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static LocalNotificationManager instance() {
        if (instance == null)
            instance = new LocalNotificationManager();
        return instance;
    }

    public void showNotification(String stringTitle, final String stringMessage, int hours, int requestCode, boolean isDebug) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // In debug mode the value counts seconds, so passing 5 fires after 5 seconds rather than 5
        // hours.
        if(isDebug)
            cal.add(Calendar.SECOND, hours);
        else
            cal.add(Calendar.HOUR, hours);
        Intent alarmIntent = new Intent("com.bravomex.furiousroad.SHOW_NOTIFICATION");
        alarmIntent.putExtra("message", stringMessage);
        alarmIntent.putExtra("title", stringTitle);
        // Reusing a requestCode matches the earlier PendingIntent, so its alarm is replaced and
        // its extras are updated.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // From KitKat, set may be delayed to batch alarms, so setExact is used to keep the exact
        // time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
        else
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);

    }

    public void createAndShowNotification(String notificationTitle, String notificationMessage) {
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new Notification(R.drawable.icon, notificationMessage, System.currentTimeMillis());
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        Intent intent = new Intent(activity, activity.getClass());
        PendingIntent pIntent = PendingIntent.getActivity(activity, 0, intent, 0);

        notification.setLatestEventInfo(activity, notificationTitle, notificationMessage, pIntent);

        // With the fixed id 1, each call replaces the notification shown before.
        notificationManager.notify(1, notification);
    }
}
