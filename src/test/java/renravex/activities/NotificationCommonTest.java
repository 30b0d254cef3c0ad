/*
 * Each test stores a "lovedatestr" value in the "lovenotificationval" preferences, sends a
 * broadcast aimed straight at the NotificationCommon receiver, and inspects the shadow
 * notification manager. A value of "no" must produce exactly one notification, titled with the app
 * name and carrying a fixed text. A date string must produce none and leave the value reset to
 * "no".
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The reminder alarm's receiver: it posts the reminder unless the date flag is set, and then
 * only clears the flag.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCommonTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private ShadowNotificationManager fire() {
        ctx.sendBroadcast(new Intent(ctx, NotificationCommon.class));
        // Robolectric delivers the broadcast on the main looper, so the receiver has not run until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void flagNoPostsReminder() {
        ctx.getSharedPreferences("lovenotificationval", Context.MODE_PRIVATE).edit().putString("lovedatestr", "no").commit();
        ShadowNotificationManager nm = fire();
        // Exactly one notification must be posted, not merely at least one, so a duplicate post
        // would fail here.
        assertEquals(1, nm.size());
        Notification n = nm.getAllNotifications().get(0);
        assertEquals(ctx.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Create Love Romantic Photo", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void flagSetPostsNothingAndResetsFlag() {
        ctx.getSharedPreferences("lovenotificationval", Context.MODE_PRIVATE).edit().putString("lovedatestr", "01-01-2024").commit();
        assertEquals(0, fire().size());
        // A null default means a missing key fails the check instead of passing by accident.
        assertEquals("no", ctx.getSharedPreferences("lovenotificationval", Context.MODE_PRIVATE).getString("lovedatestr", null));
    }
}
