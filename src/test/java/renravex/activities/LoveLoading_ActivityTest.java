/*
 * Launches the splash activity through create, start and resume, and checks its side effects: a
 * date string in private preferences, a repeating alarm aimed at NotificationCommon, and finally
 * the start of the home screen. Because the home screen is started from a timer, the test polls:
 * it sleeps in real time, runs the main looper and looks for a started activity.
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Starts the app as Android would: the launcher screen saves the date, sets the reminder and,
 * after its timer ticks, opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveLoading_ActivityTest {

    @Test
    public void launchSavesDateSetsReminderAndOpensHome() throws Exception {
        ActivityController<LoveLoading_Activity> controller = Robolectric.buildActivity(LoveLoading_Activity.class).setup();
        LoveLoading_Activity activity = controller.get();

        String saved = activity.getSharedPreferences("lovenotificationval", Context.MODE_PRIVATE).getString("lovedatestr", null);
        // Compared with today's date in the same dd-MM-yyyy form, so the stored value must be the
        // launch day.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), saved);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The repeat interval is two days in milliseconds: 2 x 24 x 60 x 60 x 1000 = 172800000.
        assertEquals(2L * 24 * 60 * 60 * 1000, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Read back in the default time zone, the first trigger must fall at exactly 10:00.
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(NotificationCommon.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        Intent next = null;
        // Up to 100 rounds of 100 ms (about ten seconds), stopping as soon as an intent has been
        // started.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(LoveMain_Activity.class.getName(), next.getComponent().getClassName());
        // The counter must have reached 10 by the time the home screen is started.
        assertEquals(10, activity.loadingStep);
    }
}
