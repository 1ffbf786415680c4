/*
 * Finds the recording details screen's views once by id after inflating its layout and exposes
 * them as public final fields: the toolbar actions, the playback controls with their seek bar and
 * speed chip, and the title text with its input field. inflate is the only way to build one, and
 * getRoot returns the detached top view.
 */
package com.MelnoNex.MyVoiceRecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.MelnoNex.MyVoiceRecorder.R;
import com.google.android.material.chip.Chip;

/**
 * View binding of activity_history_details, written by hand as no Android Gradle plugin generates
 * it here.
 */
public final class ActivityHistoryDetailsBinding {
    private final LinearLayout rootView;
    public final ImageButton btBack;
    public final ImageButton btDelete;
    public final ImageButton btEdit;
    public final ImageButton btnBackward;
    public final ImageButton btnForward;
    public final ImageButton btnPlay;
    public final Chip chip;
    public final ImageView disk;
    public final SeekBar seekBar;
    public final TextView title;
    public final EditText titleInput;
    public final Toolbar toolbar;

    private ActivityHistoryDetailsBinding(View root) {
        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        rootView = (LinearLayout) root;
        // An id the layout lacks leaves its field null, with no error until the field is used.
        btBack = root.findViewById(R.id.bt_back);
        btDelete = root.findViewById(R.id.bt_delete);
        btEdit = root.findViewById(R.id.bt_edit);
        btnBackward = root.findViewById(R.id.btnBackward);
        btnForward = root.findViewById(R.id.btnForward);
        btnPlay = root.findViewById(R.id.btnPlay);
        chip = root.findViewById(R.id.chip);
        disk = root.findViewById(R.id.disk);
        seekBar = root.findViewById(R.id.seekBar);
        title = root.findViewById(R.id.title);
        titleInput = root.findViewById(R.id.title_input);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public static ActivityHistoryDetailsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the returned root has no parent.
        return new ActivityHistoryDetailsBinding(inflater.inflate(R.layout.activity_history_details, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
