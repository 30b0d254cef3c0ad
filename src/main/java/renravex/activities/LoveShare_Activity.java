/*
 * Screen shown after an image is saved. It loads the image from the path in the "imgPath" extra
 * into a preview and wires the share, set-as-background and back buttons to their click handlers.
 * On back, it either asks the user to rate the app or goes straight to LoveMyRomantics_Activity.
 * Whether to ask depends on two counters stored in the "love_rateus" preferences.
 */
package renravex.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;

public class LoveShare_Activity extends Activity
{
    ImageView savedImageView;
    ImageView setAsBackgroundImage;
    ImageView shareImage;
    ImageView backImage;
    /**
     * Universal Image Loader singleton, configured in onCreate and used to show the saved image.
     */
    ImageLoader imageLoader;
    String imagePath;
    /**
     * Editor for the "love_rateus" preferences, created in onCreate for the click handlers to use.
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    /**
     * Copies of the stored "not now" and "rate us" counts, re-read on every back press.
     */
    int notNowCount;
    int rateUsCount;

    /**
     * Offers the image at path to the apps that take a shared image.
     */
    static void shareImage(Activity activity, String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        activity.startActivity(Intent.createChooser(share, "Share Image"));
    }

    void openMyRomantics() {
        Intent intent = new Intent(getApplicationContext(), LoveMyRomantics_Activity.class);
        startActivity(intent);
        // Finishing takes this screen off the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        notNowCount = prefs.getInt("not_nowloveintval", 0);
        rateUsCount = prefs.getInt("loverateusintval", 0);
        // The dialog is offered only while both limits hold. For example, counts 3 and 1 show it,
        // but a "not now" count of 4 or a "rate us" count of 2 skips straight to openMyRomantics.
        // Missing keys count as 0.
        if(notNowCount < 4 && rateUsCount < 2) {
            final Dialog myCustomDialog = new Dialog(this);
            myCustomDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The no-title feature must be requested before setContentView, or the dialog throws.
            myCustomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myCustomDialog.setContentView(R.layout.ratenow_lovedialog);
            // A non-cancelable dialog can be left only through one of its two buttons, whose
            // handlers receive the dialog to dismiss.
            myCustomDialog.setCancelable(false);
            final ImageView notNowImage;
            notNowImage = myCustomDialog.findViewById(R.id.not_nowlove);
            final ImageView rateUsImage =  myCustomDialog.findViewById(R.id.loverateus);
            notNowImage.setOnClickListener(new ShareNotNowClick(this, notNowImage, myCustomDialog));
            rateUsImage.setOnClickListener(new ShareRateUsClick(this, rateUsImage, myCustomDialog));
            myCustomDialog.show();
        } else {
            openMyRomantics();
        }
    }  // End of onBackPressed() Method.

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_share_activity);
        // The banner ad request is sent before the rest of the screen is set up.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        savedImageView = findViewById(R.id.savedloveImage);
        setAsBackgroundImage = findViewById(R.id.setasbackgroundImage);
        shareImage = findViewById(R.id.shareloveImage);
        backImage = findViewById(R.id.back_love);
        prefs = getSharedPreferences("love_rateus", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        DisplayImageOptions.Builder defaultOptionsBuilder = new DisplayImageOptions.Builder();
        // The image is cached in memory and rotated by its EXIF data. RGB_565 uses 2 bytes per
        // pixel instead of 4 and drops alpha, and each image fades in over 400 ms.
        defaultOptionsBuilder.cacheInMemory(true);
        defaultOptionsBuilder.considerExifParams(true);
        defaultOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        defaultOptionsBuilder.displayer(new FadeInBitmapDisplayer(400));
        DisplayImageOptions defaultOptions = defaultOptionsBuilder.build();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        // A weak-reference memory cache lets the garbage collector reclaim cached bitmaps under
        // memory pressure.
        builder.memoryCache(new WeakMemoryCache());
        builder.defaultDisplayImageOptions(defaultOptions);
        ImageLoaderConfiguration config = builder.build();
        this.imageLoader = ImageLoader.getInstance();
        this.imageLoader.init(config);
        // The launching intent must carry an "imgPath" extra. Without any extras the bundle is
        // null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        this.imagePath = bundle.getString("imgPath");
        Uri imgUri = Uri.fromFile(new File(this.imagePath));
        String decodedPath = Uri.decode(imgUri.toString());
        ImageLoader.getInstance().displayImage(decodedPath, savedImageView);
        shareImage.setOnClickListener(new ShareImageClick(this));
        setAsBackgroundImage.setOnClickListener(new ShareBackgroundClick(this));
        backImage.setOnClickListener(new ShareBackClick(this));
    }
}
