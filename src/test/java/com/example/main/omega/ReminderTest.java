package com.example.main.omega;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static com.example.main.omega.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void reminderNotificationOpensTodaysPage() {
        Context context = RuntimeEnvironment.getApplication();
        new AlarmNotificationReceiver().onReceive(context, new Intent(context, AlarmNotificationReceiver.class));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        int expected = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % 3 + 1;
        assertEquals(expected, tap.getIntExtra("key1", 0));

        MainActivity main = launch(MainActivity.class, tap);
        Class<?>[] pages = {Activity1.class, Activity4.class, Activity5.class};
        assertEquals(pages[expected - 1].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
