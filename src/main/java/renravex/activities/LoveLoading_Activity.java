/*
 * A splash screen that starts loading an interstitial ad and stores today's date as a dd-MM-yyyy
 * string in private preferences. It schedules a repeating wake-up broadcast to NotificationCommon,
 * then starts a timer that runs LoadingTimerTask every 400 ms after a first 400 ms delay.
 */
package renravex.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;

public class LoveLoading_Activity extends Activity {

    LoveLoadingView headerView;
    Timer timer;
    int loadingStep=1;
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_loading_activity);
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_Interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        headerView=findViewById(R.id.heaerImageLoading);

          SharedPreferences preferences = getSharedPreferences("lovenotificationval", MODE_PRIVATE);
          SharedPreferences.Editor editor = preferences.edit();
          Calendar cal = Calendar.getInstance();
          String dateStr = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
          editor.putString("lovedatestr", dateStr);
          // commit writes synchronously on the main thread and returns only once the value is
          // stored.
          editor.commit();

          // reminder broadcast at 10:00, repeating every two days
          Calendar myCal = Calendar.getInstance();
          // The time is set on today's date, so once 10:00 has passed the first trigger lies in
          // the past.
          myCal.set(Calendar.HOUR_OF_DAY, 10);
          myCal.set(Calendar.MINUTE, 0);
          myCal.set(Calendar.SECOND, 0);

          // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each launch,
          // so setRepeating replaces the earlier alarm instead of adding a new one.
          PendingIntent pintent = PendingIntent.getBroadcast(LoveLoading_Activity.this, 0, new Intent(LoveLoading_Activity.this, NotificationCommon.class), PendingIntent.FLAG_UPDATE_CURRENT);
          AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
          alarm.setRepeating(AlarmManager.RTC_WAKEUP,
                myCal.getTimeInMillis(),
                2 * 24 * 60 * 60 * 1000,
                pintent);

        timer =new Timer();
        // Timer tasks run on the Timer's own background thread, not on the UI thread.
        timer.schedule(new LoadingTimerTask(LoveLoading_Activity.this),400,400);
    }

}
