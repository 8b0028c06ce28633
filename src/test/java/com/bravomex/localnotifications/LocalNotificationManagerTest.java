package com.bravomex.localnotifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationManagerTest {

    private final ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);

    private void assertShown(String title, String message) {
        Notification shown = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals(title, shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(message, shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.icon, shown.icon);
    }

    @Test
    public void showsNotificationNow() {
        LocalNotificationManager.instance().createAndShowNotification("Title", "Message");
        assertShown("Title", "Message");
    }
}
