/*
 * Broadcast receiver that posts a reminder notification opening the main screen, unless a stored
 * flag says to skip this time. When the "lovedatestr" value in "lovenotificationval" is "no", or
 * is missing, it builds and posts the notification. For any other value it posts nothing and
 * resets the value to "no", so the next broadcast posts. On Android O and later it first registers
 * the "default" channel the notification uses.
 */
package renravex.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

public class NotificationCommon extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent)
    {
        SharedPreferences notificationPref = context.getSharedPreferences("lovenotificationval", Context.MODE_PRIVATE);
        SharedPreferences.Editor notificationPrefEditor = notificationPref.edit();
        // The comparison ignores case, so "NO" or "No" also lead to posting.
        String notDate = notificationPref.getString("lovedatestr","no");

        if(notDate.equalsIgnoreCase("no")){
        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent mainIntent = new Intent(context, LoveMain_Activity.class);
        // CLEAR_TOP removes activities above an existing main screen instead of stacking a second
        // one on top.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is reused on each broadcast. FLAG_UPDATE_CURRENT updates the existing
        // PendingIntent rather than making a new one.
        PendingIntent pi = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A random ID means a new notification rarely replaces an earlier one still showing.
        int requestID = new Random().nextInt();
        int icon = R.mipmap.ic_launcher;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Channel name";// The user-visible name of the channel.
            String description = "Channel description";// The user-visible description of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel startNotificationChannel = new NotificationChannel("default", name, importance);
            startNotificationChannel.setDescription(description);
            // Creating a channel that already exists does not make a duplicate, so this is
            // repeated on every broadcast.
            mNM.createNotificationChannel(startNotificationChannel);
        }
    	NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(icon)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText("Create Love Romantic Photo")
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pi);
       	mNM.notify(requestID, builder.build());
        }
        else{
        notificationPrefEditor.putString("lovedatestr","no");
        // commit writes synchronously before onReceive returns, so the reset is stored before the
        // receiver's process may be killed.
        notificationPrefEditor.commit();
        }
    }
}
