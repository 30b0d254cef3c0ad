/*
 * The home screen. It loads a banner ad, configures the global ImageLoader, sets the static
 * folderName that later screens use for the external photo folder, and wires the start,
 * saved-photos and privacy buttons. After permission request 1 is granted, it copies the bundled
 * zip asset into the files directory and extracts it there on an AsyncTask, then opens
 * LoveBackgrounds_Activity. The copied zip counts as the marker that unpacking is done. After
 * request 2 is granted, it opens LoveMyRomantics_Activity.
 */
package renravex.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LoveMain_Activity extends Activity {
    /**
     * Static and null until onCreate has run; unlockTask and LoveMyRomantics_Activity build paths
     * from it.
     */
    public static String folderName;
    ImageView startImage,myLoveImage,privacyImage;
    PopupWindow popup;
    ImageLoader imageLoader;

    /**
     * Copies the stream into the files directory and closes both streams; returns null on
     * IOException.
     */
    File saveStream(InputStream inputStream, String fileName) {
        int byteCount;
        byte[] buffer = new byte[1024];
        // Any existing file with the same name is overwritten.
        File assetFile = new File(getFilesDir() + "/" + fileName);
        try (InputStream input = inputStream; FileOutputStream fileOutputStream = new FileOutputStream(assetFile)) {
            // The loop stops once read returns 0 or -1, which is end of stream for this buffer.
            while ((byteCount = input.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, byteCount);
            }
            return assetFile;
        } catch (IOException e) {
            Log.e("error", e.getMessage());
        }
        return null;
    }


    // copies the asset into the files dir and extracts it there, unlocking it first when encrypted
    boolean unzipAsset(String assetName, String password, String fileName) {
        AssetManager assetManager = getAssets();

        try {
            // An IOException from opening a missing asset reaches the outer catch, and no copy is
            // made.
            File file = saveStream(assetManager.open(assetName), fileName);
            ZipFile zipFile;

            try {
                zipFile = new ZipFile(file);
                // The password is applied only to encrypted archives and is ignored otherwise.
                if (zipFile.isEncrypted()) {
                    zipFile.setPassword(password.toCharArray());
                }
                zipFile.extractAll(getFilesDir() + "/");
            } catch (ZipException | IllegalArgumentException e) {
                Log.e("error", e.getMessage());
                // The copy marks a finished unpack, so a failed one must not leave it behind.
                new File(getFilesDir() + "/" + fileName).delete();
                return false;
            }

        } catch (IOException e) {
            Log.e("error", e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Runs unzipAsset off the main thread while a non-cancelable progress dialog blocks the UI,
     * then acts on the result on the main thread.
     */
    class unlockTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        /**
         * Written in doInBackground and read in onPostExecute, an order that AsyncTask keeps.
         */
        Boolean success = false;
        String assetname;
        String code;
        String fileName;
        unlockTask(String assetname,String code,String fileName)
        {
            this.assetname=assetname;
            this.code=code;
            this.fileName=fileName;
        }

        @Override
        protected String doInBackground(String... params) {
            success = unzipAsset(assetname, code, fileName);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(success)
            {
                // On success the external folder named after the app is created if it is missing,
                // before the backgrounds screen opens.
                File folder = new File(Environment.getExternalStorageDirectory() +"/"+LoveMain_Activity.folderName);
                if (!folder.exists())
                    folder.mkdirs();
                startActivity(new Intent(LoveMain_Activity.this, LoveBackgrounds_Activity.class));
            }
            else
            {
                Toast.makeText(LoveMain_Activity.this,"File Not Found",Toast.LENGTH_SHORT).show();
            }
            // The dialog is dismissed on both outcomes.
            progressDialog.dismiss();

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(LoveMain_Activity.this);
            progressDialog.setMessage("Loading . . . ");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoveMain_Activity.this);
        alertDialogBuilder.setMessage("Are you sure to exit ?");
        alertDialogBuilder.setCancelable(false);
        // ExitClick handles "Yes". "No" has no listener, so it only closes the dialog.
        alertDialogBuilder.setPositiveButton("Yes", new ExitClick(LoveMain_Activity.this));
        alertDialogBuilder.setNegativeButton("No", null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_main_activity);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy with no detections, replacing whichever policy was active.
        StrictMode.setVmPolicy(builder.build());
        startImage=findViewById(R.id.startloveImage);
        myLoveImage=findViewById(R.id.myloveImage);
        privacyImage=findViewById(R.id.PrivacyPolicyMoreImage);

        folderName=getResources().getString(R.string.app_name);
        imageLoader=ImageLoader.getInstance();
        DisplayImageOptions.Builder optionsBuilder=new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.resetViewBeforeLoading(true);
        DisplayImageOptions options=optionsBuilder.build();
        ImageLoaderConfiguration.Builder configBuilder=new ImageLoaderConfiguration.Builder(LoveMain_Activity.this);
        configBuilder.defaultDisplayImageOptions(options);
        ImageLoaderConfiguration config=configBuilder.build();
        // Uses this screen's options: in-memory and disk caching, with the target view reset
        // before each load.
        imageLoader.init(config);
        startImage.setOnClickListener(new StartClick(LoveMain_Activity.this));
        myLoveImage.setOnClickListener(new MyLoveClick(LoveMain_Activity.this));
        privacyImage.setOnClickListener(new PrivacyClick(LoveMain_Activity.this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request gives an empty array, so only a non-empty result is read, and
        // only its first entry.
        if(grantResults!=null&&grantResults.length>0)
        {
            switch (requestCode){
                case 1: {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Extraction is skipped when the copy already exists; unzipAsset deletes
                        // it on failure, so a later grant retries.
                        if(!(new File(getFilesDir() + "/love_romantic_photos.zip")).exists() )
                        {
                            new unlockTask("love_romantic_photos.zip","rom#pholov","love_romantic_photos.zip").execute();
                        }
                        else
                        {
                            startActivity(new Intent(LoveMain_Activity.this, LoveBackgrounds_Activity.class));
                        }
                    } else {
                        Toast.makeText(LoveMain_Activity.this,"Please allow permission for camera",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                case 2: {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startActivity(new Intent(LoveMain_Activity.this, LoveMyRomantics_Activity.class));
                    } else {
                        Toast.makeText(LoveMain_Activity.this,"Please allow permission for gallery",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }

    }

}
