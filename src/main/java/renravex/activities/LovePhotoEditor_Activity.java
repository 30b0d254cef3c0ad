/*
 * Builds the editor from two static hand-offs: the background path chosen on the backgrounds
 * screen and the cut photo in BitmapHolder. Each tab and button gets its own listener object,
 * which reaches back into this activity's fields. Results arrive through onActivityResult. Request
 * 222 sends a newly picked photo through openCut back to the cut screen. Request 333 puts the
 * chosen quote into both the text input and the caption.
 */
package renravex.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Editor: the chosen background with the cut photo over it and a caption; tabs for reset, colour,
 * a new photo and text, and a save button.
 */
public class LovePhotoEditor_Activity extends Activity {
    View resetTab, effectTab, colorTab, frameTab, editTab, textTab;
    View effectPanel, colorPanel, framePanel, textPanel;
    View photoArea, saveButton, quotesButton, colorCloseButton;
    ImageView backgroundView, photoView;
    RomanticText caption;
    LoveEditText textInput;
    Animation textPanelAnimation;
    Animator textAnimator;

    /**
     * Opens the system image picker, under a chooser titled title, for requestCode.
     */
    void pickImage(int requestCode, String title) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or quotes list returns without RESULT_OK and changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 222) {
                // openCut finishes this editor on success, so the new photo goes through cutting
                // again before editing.
                LoveBackgrounds_Activity.openCut(this, data.getData());
            } else if (requestCode == 333) {
                String quote = data.getStringExtra("quote");
                // Filling both keeps the input and the caption in step, as EditorKeyListener also
                // does when typing ends.
                textInput.setText(quote);
                caption.setText(quote);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_photoeditor_activity);
        resetTab = findViewById(R.id.reset_tab);
        effectTab = findViewById(R.id.effect_tab);
        colorTab = findViewById(R.id.color_tab);
        frameTab = findViewById(R.id.frame_tab);
        editTab = findViewById(R.id.edit_tab);
        textTab = findViewById(R.id.text_tab);
        effectPanel = findViewById(R.id.effect_panel);
        colorPanel = findViewById(R.id.color_panel);
        framePanel = findViewById(R.id.frame_panel);
        textPanel = findViewById(R.id.text_panel);
        photoArea = findViewById(R.id.photo_area);
        saveButton = findViewById(R.id.save_love);
        quotesButton = findViewById(R.id.quotes_love);
        colorCloseButton = findViewById(R.id.close_color);
        backgroundView = findViewById(R.id.background_love);
        photoView = findViewById(R.id.photo_love);
        caption = findViewById(R.id.caption_love);
        textInput = findViewById(R.id.textinput_love);

        // The background is decoded from its file at full size each time the editor is created.
        backgroundView.setImageBitmap(BitmapFactory.decodeFile(LoveBackgrounds_Activity.backgroundPath));
        photoView.setImageBitmap(BitmapHolder.bitmap);
        // A half-second fade-in of the text panel, from alpha 0 to 1; it is created here but not
        // started.
        textAnimator = ObjectAnimator.ofFloat(textPanel, View.ALPHA, 0f, 1f).setDuration(500);
        textInput.setKeyImeChangeListener(new EditorKeyListener(this));

        // Each listener keeps this activity and edits its views directly when tapped.
        resetTab.setOnClickListener(new EditorResetClick(this));
        colorTab.setOnClickListener(new ToggleColorClick(this));
        editTab.setOnClickListener(new EditClick(this));
        textTab.setOnClickListener(new EditTextClick(this));
        colorCloseButton.setOnClickListener(new HideColorClick(this));
        quotesButton.setOnClickListener(new EditorQuotesClick(this));
        saveButton.setOnClickListener(new EditorSaveClick(this));
    }
}
