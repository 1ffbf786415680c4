/*
 * Plays, renames and deletes one saved recording, passed in as a serialized EntityHistory.
 * Playback and delete address the file as content followed by title, so content acts as a
 * directory prefix and title as the file name. onCreate closes at once without an entity;
 * otherwise it wires the toolbar, the edit and delete buttons, and a MediaPlayer that starts
 * playing immediately. While playing, a main-looper handler runs a 100 ms tick that moves the seek
 * bar and spins the disk. playPausePlayer starts and removes that tick, stopPlayer removes it on
 * completion, and onDestroy releases the player.
 */
package com.MelnoNex.MyVoiceRecorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.MelnoNex.MyVoiceRecorder.AppConfig;
import com.MelnoNex.MyVoiceRecorder.R;
import com.MelnoNex.MyVoiceRecorder.advertise.AdNetworkHelper;
import com.MelnoNex.MyVoiceRecorder.data.ThisApp;
import com.MelnoNex.MyVoiceRecorder.databinding.ActivityHistoryDetailsBinding;
import com.MelnoNex.MyVoiceRecorder.fragment.FragmentHistory;
import com.MelnoNex.MyVoiceRecorder.room.table.EntityHistory;
import com.MelnoNex.MyVoiceRecorder.utils.Tools;

import java.io.File;

public class ActivityHistoryDetails extends AppCompatActivity {

    private static final String EXTRA_OBJECT = "key.EXTRA_OBJECT";
    private ActivityHistoryDetailsBinding binding;
    private Handler handler;
    private Runnable runnable;
    private MediaPlayer mediaPlayer;
    /**
     * Tick interval in ms, used both for rescheduling and as the disk animation duration. Each 3
     * degree step therefore lasts one tick, which is 30 degrees a second.
     */
    private final long delay = 100;
    /**
     * Cycles 1.0, 1.5, 2.0, 0.5 and back to 1.0 on each chip tap; these values are exact in float,
     * so the == checks match.
     */
    private float playbackSpeed = 1.0f;
    private EntityHistory entityHistory;
    /**
     * True while the title is shown as an editable field; the same edit button both enters edit
     * mode and confirms the new name.
     */
    private boolean editMode = false;

    public static void navigate(Activity activity, EntityHistory obj) {
        Intent intent = new Intent(activity, ActivityHistoryDetails.class);
        intent.putExtra(EXTRA_OBJECT, obj);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without an entity there is nothing to show, so the activity closes before any view
        // refers to it.
        entityHistory = (EntityHistory) getIntent().getSerializableExtra(EXTRA_OBJECT);
        if (entityHistory == null) {
            finish();
            return;
        }

        initToolbar();
        initComponent();

        prepareAds();
        Tools.RTLMode(getWindow());

    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(null);
        binding.title.setText(entityHistory.title);
        binding.btBack.setOnClickListener(view -> finish());
    }

    private void initComponent() {
        binding.btDelete.setOnClickListener(v -> dialogDeleteConfirmation());
        binding.btEdit.setOnClickListener(v -> {

            // The assignment flips editMode and tests its new value: true means enter edit mode,
            // false means save.
            if (editMode = !editMode) {
                // Strips only the last extension: "memo.mp3" becomes "memo" and "a.b.mp3" becomes
                // "a.b".
                String newFileName = binding.title.getText().toString().replaceFirst("\\.[^.]*$", "");
                binding.titleInput.setText(newFileName);
                binding.titleInput.setVisibility(View.VISIBLE);
                binding.title.setVisibility(View.GONE);
                binding.btEdit.setImageResource(R.drawable.ic_done);
                binding.titleInput.requestFocus();
                Tools.showKeyboard(this, binding.titleInput);
            } else {
                String newFileName = binding.titleInput.getText().toString().trim();
                if (TextUtils.isEmpty(newFileName)) {
                    Toast.makeText(this, R.string.please_fill, Toast.LENGTH_SHORT).show();
                    // editMode is set back to true so the field stays open and the next tap tries
                    // the save again.
                    editMode = true;
                    return;
                }
                // Every saved name gets ".mp3" appended, so typing "talk" yields "talk.mp3"
                // whatever the old extension was.
                newFileName += ".mp3";

                File file = new File(entityHistory.content + entityHistory.title);
                // The old file is addressed as content + title, the new one with content as the
                // parent and the new name as the child. The entity and database are only changed
                // after this rename reports success.
                boolean renameResult = file.renameTo(new File(entityHistory.content, newFileName));
                if (!renameResult) {
                    Toast.makeText(this, R.string.failed_rename_file, Toast.LENGTH_SHORT).show();
                    editMode = true;
                    return;
                }
                binding.titleInput.setVisibility(View.GONE);
                binding.title.setVisibility(View.VISIBLE);
                binding.btEdit.setImageResource(R.drawable.ic_edit);

                entityHistory.title = newFileName;
                // The stored record is updated to the new name only here, after the file itself
                // was renamed.
                ThisApp.dao().insertHistory(entityHistory);
                FragmentHistory.last_count = -1;

                binding.title.setText(entityHistory.title);
                Tools.hideKeyboard(this, binding.titleInput);
                Toast.makeText(this, R.string.success_rename_file, Toast.LENGTH_SHORT).show();
            }

        });

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(entityHistory.content + entityHistory.title);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            // The player is not prepared, so playback and its controls are left unset; delete and
            // rename still work.
            Toast.makeText(this, R.string.failed_text, Toast.LENGTH_SHORT).show();
            return;
        }
        // The seek bar works in milliseconds of the track, so its progress and the player position
        // share one scale.
        binding.seekBar.setMax(mediaPlayer.getDuration());
        handler = new Handler(Looper.getMainLooper());
        // Playback begins as soon as the screen opens.
        playPausePlayer();

        // On completion only the button and tick are reset; nothing else is done to the player.
        mediaPlayer.setOnCompletionListener(mp -> stopPlayer());

        binding.btnPlay.setOnClickListener(v -> playPausePlayer());

        binding.btnForward.setOnClickListener(v -> {
            // Skips five seconds; the seek bar is moved by the same 5000 ms so it stays in step
            // before the next tick redraws it.
            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 5000);
            binding.seekBar.setProgress(binding.seekBar.getProgress() + 5000);
        });

        binding.btnBackward.setOnClickListener(v -> {
            // Backward skip of five seconds, mirrored on the seek bar in the same way as the
            // forward skip.
            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 5000);
            binding.seekBar.setProgress(binding.seekBar.getProgress() - 5000);
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. Progress set by the tick or the skip buttons
                // must not seek again, or each tick would feed back into playback.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.chip.setOnClickListener(view -> {
            // For example, 1.5 becomes 2.0 and 2.0 wraps to 0.5; any other value would leave the
            // speed unchanged.
            if (playbackSpeed == 0.5f || playbackSpeed == 1f || playbackSpeed == 1.5f) {
                playbackSpeed = playbackSpeed + 0.5f;
            } else if (playbackSpeed == 2f) {
                playbackSpeed = 0.5f;
            }

            PlaybackParams params = new PlaybackParams();
            params.setSpeed(playbackSpeed);
            // On the platform player, setting a nonzero speed on a paused player starts playback,
            // so a player that was paused is paused again via playPausePlayer to restore the button
            // and tick state; a playing one keeps playing.
            boolean wasPlaying = mediaPlayer.isPlaying();
            mediaPlayer.setPlaybackParams(params);
            if (!wasPlaying && mediaPlayer.isPlaying()) {
                playPausePlayer();
            }

            binding.chip.setText("x " + playbackSpeed);
        });
    }

    /**
     * Each start builds a new tick runnable and keeps it in the field, so pause, stopPlayer and
     * onDestroy can remove that exact callback. The tick reads the player position, sets the seek
     * bar to it, turns the disk 3 degrees and reschedules itself every 100 ms until it is removed.
     */
    private void playPausePlayer() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            binding.btnPlay.setImageResource(R.drawable.ic_pause_circle);
            runnable = () -> {
                int currentPosition = mediaPlayer.getCurrentPosition();
                ((SeekBar) findViewById(R.id.seekBar)).setProgress(currentPosition);
                binding.disk.animate().rotation(binding.disk.getRotation() + 3).setDuration(delay).start();
                handler.postDelayed(runnable, delay);
            };
            handler.postDelayed(runnable, delay);
        } else {
            mediaPlayer.pause();
            binding.btnPlay.setImageResource(R.drawable.ic_play_circle);
            handler.removeCallbacks(runnable);
        }
    }

    private void stopPlayer() {
        binding.btnPlay.setImageResource(R.drawable.ic_play_circle);
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.stop();
        mediaPlayer.release();
        // handler is still null when preparing the player failed, so the tick removal is guarded.
        if (handler != null) handler.removeCallbacks(runnable);
    }

    public void dialogDeleteConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_delete_confirm);
        builder.setMessage(getString(R.string.content_delete_confirm));
        builder.setPositiveButton(R.string.YES, (dialogInterface, i) -> {
            dialogInterface.dismiss();

            // Removes the database row by id first, then deletes the file at content + title, then
            // closes the screen and shows the toast.
            ThisApp.dao().deleteHistory(entityHistory.id);
            File file = new File(entityHistory.content + entityHistory.title);
            file.delete();
            finish();
            Tools.showToastCenter(this, R.string.delete_success);
        });
        builder.setNegativeButton(R.string.CANCEL, null);
        builder.show();
    }

    /**
     * Loads this screen's banner using the ad unit configured in AppConfig.
     */
    private void prepareAds() {
        AdNetworkHelper adNetworkHelper = new AdNetworkHelper(this);
        adNetworkHelper.loadBannerAd(AppConfig.ads.ad_history_details_banner);
    }

}
