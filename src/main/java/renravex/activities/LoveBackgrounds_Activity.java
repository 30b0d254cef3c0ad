/*
 * Lists every non-zip file in the app's private files folder as a two-column grid. A tap stores
 * the file's path in the static backgroundPath and starts the system picker with request 1. The
 * picked photo returns through onActivityResult to openCut, which decodes and shrinks it into
 * CutData.sourceBitmap and swaps the calling screen for the cut screen. openCut is static, so the
 * editor reuses it for its own picker result.
 */
package renravex.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Grid of the backgrounds unpacked from the photo archive; a tap keeps the background and asks
 * for the photo to cut.
 */
public class LoveBackgrounds_Activity extends Activity {
    /**
     * The chosen background; the editor reads it.
     */
    static String backgroundPath;
    ImageView backButton;
    RecyclerView backgroundsList;
    /**
     * Absolute paths of the non-zip files, in listFiles order; a grid position indexes straight
     * into this list.
     */
    ArrayList<String> backgroundPaths = new ArrayList<String>();

    /**
     * Decodes the picked photo, scaled down to fit the screen, as the cut screen's source, then
     * moves on to the cut screen.
     */
    static void openCut(Activity activity, Uri uri) {
        try {
            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Fit-inside factor. For example, a 2160x3840 photo on a 1080x1920 screen gives
            // min(0.5, 0.5) = 0.5, so it becomes 1080x1920. A photo that already fits keeps its
            // size, because only a scale below 1 resizes it.
            float scale = Math.min((float) metrics.widthPixels / bitmap.getWidth(), (float) metrics.heightPixels / bitmap.getHeight());
            if (scale < 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            // Handed over through the shared static field, not through intent extras.
            CutData.sourceBitmap = bitmap;
            activity.startActivity(new Intent(activity, LoveDrawCut_Activity.class));
            // Finishing drops the calling screen from the back stack.
            activity.finish();
        } catch (IOException e) {
            // A failed open or close leaves the user on the current screen with only this toast.
            Toast.makeText(activity, "Image loading failed", Toast.LENGTH_SHORT).show();
        }
    }

    class BackgroundsAdapter extends RecyclerView.Adapter<BackgroundsAdapter.BackgroundHolder> {
        @Override
        public int getItemCount() {
            return backgroundPaths.size();
        }

        @Override
        public void onBindViewHolder(BackgroundHolder holder, int position) {
            ImageLoader.getInstance().displayImage(Uri.decode(Uri.fromFile(new File(backgroundPaths.get(position))).toString()), holder.image);
            // A fresh listener on each bind carries the position this row now shows.
            holder.image.setOnClickListener(new BackgroundClick(LoveBackgrounds_Activity.this, position));
        }

        @Override
        public BackgroundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.backgrounditemview, parent, false);
            return new BackgroundHolder(view);
        }

        public class BackgroundHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public BackgroundHolder(View view) {
                super(view);
                image = view.findViewById(R.id.backgroundimageview);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started by BackgroundClick uses request 1; a cancelled pick does
        // nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            openCut(this, data.getData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_backgrounds_activity);
        backButton = findViewById(R.id.back_love);
        backgroundsList = findViewById(R.id.love_backgroundslist);
        // Everything unpacked beside the copied archive, less the archive itself.
        for (File file : getFilesDir().listFiles()) {
            if (!file.getName().endsWith(".zip")) {
                backgroundPaths.add(file.getAbsolutePath());
            }
        }
        backgroundsList.setLayoutManager(new GridLayoutManager(this, 2));
        backgroundsList.setAdapter(new BackgroundsAdapter());
        backButton.setOnClickListener(new BackgroundsBackClick(this));
    }
}
