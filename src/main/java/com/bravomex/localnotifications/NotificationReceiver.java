/*
 * When the alarm broadcast arrives, its title and message extras go to the shared
 * LocalNotificationManager, which shows the notification immediately.
 */
package com.bravomex.localnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LocalNotificationManager.instance().createAndShowNotification(intent.getStringExtra("title"), intent.getStringExtra("message"));
    }
}
