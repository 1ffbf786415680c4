/*
 * Records microphone audio to a timestamped AAC file in the app's recordings folder. The record
 * button starts a recording, asking for microphone permission first if needed, and afterwards
 * toggles pause. Done stores a history row with the measured length, and delete removes the file.
 * While recording and not paused, a 100 ms main-thread tick updates the timer and waveform. A
 * non-null recorder marks an active recording.
 */
package com.MelnoNex.MyVoiceRecorder.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.MelnoNex.MyVoiceRecorder.AppConfig;
import com.MelnoNex.MyVoiceRecorder.R;
import com.MelnoNex.MyVoiceRecorder.data.ThisApp;
import com.MelnoNex.MyVoiceRecorder.room.table.EntityHistory;
import com.MelnoNex.MyVoiceRecorder.utils.Tools;
import com.MelnoNex.MyVoiceRecorder.widget.WaveformView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FragmentHome extends Fragment {

    private static final long TICK = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered as a field initializer, which runs before the fragment is created, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) startRecording();
            });
    private MediaRecorder recorder;
    private File file;
    private boolean paused;
    // Recorded time before the last resume, and when that resume was.
    private long recordedBeforeResume;
    private long resumedAt;
    private TextView timerView;
    private WaveformView waveformView;
    private ImageButton recordBtn;

    // Each tick shows the recorded time, and the recorder's loudest level since the last tick in the
    // waveform.
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timerView.setText(Tools.formatDuration(recordedTime()));
            waveformView.updateAmps(recorder.getMaxAmplitude());
            // Reposts itself, so it keeps running until pause or stop removes it.
            handler.postDelayed(this, TICK);
        }
    };

    public static FragmentHome instance() {
        return new FragmentHome();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        timerView = view.findViewById(R.id.timerView);
        waveformView = view.findViewById(R.id.playerView);
        recordBtn = view.findViewById(R.id.recordBtn);
        recordBtn.setOnClickListener(v -> onRecordClick());
        view.findViewById(R.id.doneBtn).setOnClickListener(v -> saveRecording());
        view.findViewById(R.id.deleteBtn).setOnClickListener(v -> discardRecording());
        return view;
    }

    private void onRecordClick() {
        if (recorder != null) {
            pauseOrResume();
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        } else {
            // The answer arrives in permissionLauncher's callback, which starts recording only if
            // permission was granted.
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
        }
    }

    private void startRecording() {
        File folder = new File(requireContext().getFilesDir(), "recordings");
        folder.mkdirs();
        // Locale.US keeps ASCII digits in the name whatever the device language.
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        file = new File(folder, AppConfig.general.prefix_filename + date + ".mp3");
        recorder = new MediaRecorder();
        // MediaRecorder must get its source, then its output format, then its encoder and file
        // before prepare. Out of that order it throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        // On failure the half-configured recorder is released and cleared, leaving the fragment
        // idle as it was before the click.
        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            return;
        }
        recorder.start();
        paused = false;
        recordedBeforeResume = 0;
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so a
        // clock adjustment does not skew the timer.
        resumedAt = SystemClock.elapsedRealtime();
        waveformView.reset();
        recordBtn.setImageResource(R.drawable.ic_pause);
        handler.postDelayed(tick, TICK);
    }

    private long recordedTime() {
        // While running, the result is the time before the last resume plus the time since it;
        // while paused, it is the frozen sum. For example, 4000 ms recorded, a resume at 10000 and
        // now at 12500 give 6500 ms.
        return paused ? recordedBeforeResume : recordedBeforeResume + SystemClock.elapsedRealtime() - resumedAt;
    }

    private void pauseOrResume() {
        if (!paused) {
            recorder.pause();
            handler.removeCallbacks(tick);
            // This is read while paused is still false, so the running stretch is included before
            // the total is frozen.
            recordedBeforeResume = recordedTime();
        } else {
            recorder.resume();
            handler.postDelayed(tick, TICK);
            // Only resumedAt restarts, because recordedBeforeResume already holds the time up to
            // the pause.
            resumedAt = SystemClock.elapsedRealtime();
        }
        paused = !paused;
        // The icon shows what the next click does.
        recordBtn.setImageResource(paused ? R.drawable.ic_manual_record : R.drawable.ic_pause);
    }

    private boolean stopRecording() {
        // With nothing to stop it returns false, so save and discard do nothing when no recording
        // exists.
        if (recorder == null) return false;
        // Removed first so that no pending tick calls into a released recorder.
        handler.removeCallbacks(tick);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // The platform throws when stopped before any audio was written.
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
        timerView.setText(Tools.formatDuration(0));
        waveformView.reset();
        recordBtn.setImageResource(R.drawable.ic_manual_record);
        return true;
    }

    private void saveRecording() {
        // The length is taken at the moment done is tapped, before the recorder is stopped and
        // released.
        long length = recordedTime();
        if (!stopRecording()) return;
        EntityHistory history = new EntityHistory();
        history.title = file.getName();
        history.content = file.getParent() + File.separator;
        history.date = System.currentTimeMillis();
        history.duration = length;
        ThisApp.dao().insertHistory(history);
        Toast.makeText(getActivity(), R.string.recording_saved, Toast.LENGTH_SHORT).show();
    }

    private void discardRecording() {
        // The file is deleted only when a recording was active; a saved recording's file stays,
        // because recorder is already null by then.
        if (stopRecording()) file.delete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the fragment during a recording discards the unsaved audio.
        discardRecording();
    }
}
