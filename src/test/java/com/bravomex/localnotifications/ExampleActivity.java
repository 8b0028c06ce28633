package com.bravomex.localnotifications;

import android.app.Activity;
import android.os.Bundle;

/** Stands in for the Unity game. */
public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the manager, then schedules one notification with arguments
        // 5, 0, true; the tests read these as a five-second delay under request code 0.
        LocalNotificationManager.instance().setActivity(this);
        LocalNotificationManager.instance().showNotification("Fuel is full", "Race again!", 5, 0, true);
    }
}
