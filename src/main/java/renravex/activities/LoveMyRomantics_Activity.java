/*
 * Lists every file in the external folder named by LoveMain_Activity.folderName as a two-column
 * grid of thumbnails, or shows an empty message. onCreate builds folderPaths in reverse listing
 * order and attaches the adapter only when paths were found. The adapter loads each path through
 * the global ImageLoader and hands the thumbnail, share and delete buttons click handlers that
 * carry the bind-time position. Banner and interstitial ads are also requested.
 */
package renravex.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;

public class LoveMyRomantics_Activity extends Activity {
    ImageView backButton;
    TextView emptyText;
    RecyclerView folderList;
    ArrayList<String> folderPaths;
    FolderAdapter folderAdapter;
    ImageLoader imageLoader;
    InterstitialAd interstitialAd;

    public LoveMyRomantics_Activity() {
        // The list exists before onCreate fills it, so getItemCount never sees null.
        folderPaths = new ArrayList<String>();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reads the outer folderPaths directly, so any change to that list must be followed by a
     * notify call to keep the grid in step.
     */
    class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
        @Override
        public int getItemCount() {
            return folderPaths.size();
        }

        @Override
        public void onBindViewHolder(FolderHolder holder, int position) {
            Uri imageuri = Uri.fromFile(new File(folderPaths.get(position)));
            // Uri.fromFile percent-encodes the path and decode undoes it, so a space that became
            // %20 is a space again in the string the loader gets.
            String uriString = Uri.decode(imageuri.toString());
            ImageLoader.getInstance().displayImage(uriString, holder.thumbnail);
            // The handlers keep the position from bind time, so they stay correct only if rows are
            // rebound after each list change.
            holder.thumbnail.setOnClickListener(new ThumbnailClick(this, position));
            holder.shareButton.setOnClickListener(new ShareClick(this, holder, position));
            holder.deleteButton.setOnClickListener(new DeleteClick(this, holder, position));
        }

        @Override
        public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myromanticsitemview, parent, false);
            return new FolderHolder(view);
        }

        public class FolderHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public ImageView shareButton;
            public ImageView deleteButton;

            public FolderHolder(View view) {
                super(view);
                thumbnail =view.findViewById(R.id.folderimageview);
                shareButton = view.findViewById(R.id.sharemyloveImage);
                deleteButton = view.findViewById(R.id.deletemyloveImage);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_myromantics_activity);
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_Interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(bannerAdRequest);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        backButton = findViewById(R.id.back_love);
        emptyText=findViewById(R.id.no_photolove);
        folderList=findViewById(R.id.love_backgroundslist);
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.resetViewBeforeLoading(true);
        DisplayImageOptions options = optionsBuilder.build();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(LoveMyRomantics_Activity.this);
        configBuilder.defaultDisplayImageOptions(options);
        ImageLoaderConfiguration config = configBuilder.build();
        imageLoader.init(config);
        backButton.setOnClickListener(new MyRomanticsBackClick(LoveMyRomantics_Activity.this));
        final File folder = new File(Environment.getExternalStorageDirectory() +"/"+ LoveMain_Activity.folderName);
        // The folder is created when missing, so the listing works even on first use.
        if (!folder.exists())
            folder.mkdirs();
        if (folder.isDirectory())
        {
            // newest entries last in the listing, so walk it backwards
            File[] listFile = folder.listFiles();
            // listFiles returns null on an I/O error, which leaves the list empty.
            if(listFile!=null) {
                for (int i = listFile.length - 1; i >= 0; i--) {
                    // Every entry is added, directories included, with no filter on type. A
                    // listing of a, b, c becomes c, b, a.
                    folderPaths.add(listFile[i].getAbsolutePath());
                }
            }
        }
        // With no paths found, folderAdapter stays null and only the empty message shows.
        if(folderPaths.size()>0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(LoveMyRomantics_Activity.this, 2);
            folderList.setLayoutManager(gridLayoutManager);
            folderAdapter = new FolderAdapter();
            folderList.setAdapter(folderAdapter);
            emptyText.setVisibility(View.GONE);
            folderList.setVisibility(View.VISIBLE);
        }
        else {
            emptyText.setVisibility(View.VISIBLE);
            folderList.setVisibility(View.GONE);
        }
    }
}
