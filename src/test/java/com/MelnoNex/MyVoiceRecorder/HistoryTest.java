/*
 * Robolectric tests of the history flow. Rows are inserted directly through the DAO, each with an
 * empty file in the recordings folder. The history tab is opened from a started main screen, and
 * the details screen is built from the intent the list click started. ShadowMediaPlayer is given
 * each file's length, so playback prepares without real audio.
 */
package com.MelnoNex.MyVoiceRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MelnoNex.MyVoiceRecorder.activity.ActivityHistoryDetails;
import com.MelnoNex.MyVoiceRecorder.activity.ActivityMain;
import com.MelnoNex.MyVoiceRecorder.data.ThisApp;
import com.MelnoNex.MyVoiceRecorder.room.table.EntityHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private ActivityMain main;

    private static void idle() {
        // Advances the main looper's clock by 500 ms, running every task that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private EntityHistory save(String title, long date) throws Exception {
        File folder = new File(ThisApp.get().getFilesDir(), "recordings");
        folder.mkdirs();
        // The file must exist on disk for the rename and delete checks, though it holds no audio.
        new File(folder, title).createNewFile();
        // Registers a 60000 ms duration with no preparation delay for this path, so the fake
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(folder + "/" + title), new ShadowMediaPlayer.MediaInfo(60000, 0));
        EntityHistory row = new EntityHistory();
        row.title = title;
        // The same folder-plus-separator form the recorder saves.
        row.content = folder + File.separator;
        row.date = date;
        // insertHistory returns the new row id, which is kept on the row for later use.
        row.id = ThisApp.dao().insertHistory(row);
        return row;
    }

    private RecyclerView openHistory() throws Exception {
        main = StartTest.start();
        main.findViewById(R.id.nav_history).performClick();
        idle();
        return main.findViewById(R.id.recycler_view);
    }

    private ActivityHistoryDetails openDetails() throws Exception {
        save("memo.mp3", 1000);
        openHistory().getChildAt(0).performClick();
        // Robolectric does not launch started activities by itself, so the intent the list click
        // fired is taken from the shadow and built into a live details activity.
        return Robolectric.buildActivity(ActivityHistoryDetails.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int icon(View root, int id) {
        // Identifies the button's current icon by the resource id its drawable was created from.
        return shadowOf(((ImageButton) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsRowsNewestFirstOrEmptyState() throws Exception {
        RecyclerView list = openHistory();
        // An empty database shows the empty-state view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_failed).getVisibility());

        save("old.mp3", 1000);
        save("new.mp3", 2000);
        // Switching away and back makes the list pick up the two new rows.
        main.findViewById(R.id.nav_home).performClick();
        main.findViewById(R.id.nav_history).performClick();
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.lyt_failed).getVisibility());
        assertEquals(2, list.getChildCount());
        // Date 2000 sorts above date 1000, so the newest row is first.
        assertEquals("new.mp3", text(list.getChildAt(0), R.id.title));
        assertEquals("old.mp3", text(list.getChildAt(1), R.id.title));
    }

    @Test
    public void renameRefusesEmptyNameAndRenamesFileAndRow() throws Exception {
        ActivityHistoryDetails details = openDetails();
        EditText input = details.findViewById(R.id.title_input);
        details.findViewById(R.id.bt_edit).performClick();
        // The edit field opens with the name minus its .mp3 extension.
        assertEquals("memo", input.getText().toString());

        // A blank name is refused with a toast, and the field stays open.
        input.setText(" ");
        details.findViewById(R.id.bt_edit).performClick();
        assertEquals(details.getString(R.string.please_fill), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, input.getVisibility());

        File folder = new File(ThisApp.get().getFilesDir(), "recordings");
        // With the file gone, the rename fails on disk and the failure is reported.
        new File(folder, "memo.mp3").delete();
        input.setText("talk");
        details.findViewById(R.id.bt_edit).performClick();
        assertEquals(details.getString(R.string.failed_rename_file), ShadowToast.getTextOfLatestToast());

        // Restoring the file lets the same rename succeed, changing the file, the stored row and
        // the shown title.
        new File(folder, "memo.mp3").createNewFile();
        details.findViewById(R.id.bt_edit).performClick();
        assertEquals("talk.mp3", text(details.getWindow().getDecorView(), R.id.title));
        assertEquals("talk.mp3", ThisApp.dao().getHistoryByPage(10, 0).get(0).title);
        assertTrue(new File(folder, "talk.mp3").exists());
        assertFalse(new File(folder, "memo.mp3").exists());
    }

    @Test
    public void deleteAfterConfirmingRemovesFileAndRow() throws Exception {
        ActivityHistoryDetails details = openDetails();
        // Confirming the dialog's positive button removes the row and the file, and finishes the
        // screen.
        details.findViewById(R.id.bt_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, ThisApp.dao().getHistoryCount());
        assertFalse(new File(ThisApp.get().getFilesDir(), "recordings/memo.mp3").exists());
        assertTrue(details.isFinishing());
    }

    @Test
    public void playerControls() throws Exception {
        ActivityHistoryDetails details = openDetails();
        View root = details.getWindow().getDecorView();
        // Playback starts on open, so the button shows the pause icon.
        assertEquals(R.drawable.ic_pause_circle, icon(root, R.id.btnPlay));
        details.findViewById(R.id.chip).performClick();
        // The speed goes from 1.0 to 1.5 without pausing playback.
        assertEquals("x 1.5", text(root, R.id.chip));
        assertEquals(R.drawable.ic_pause_circle, icon(root, R.id.btnPlay));
        details.findViewById(R.id.btnPlay).performClick();
        assertEquals(R.drawable.ic_play_circle, icon(root, R.id.btnPlay));

        SeekBar seekBar = details.findViewById(R.id.seekBar);
        int position = seekBar.getProgress();
        details.findViewById(R.id.btnForward).performClick();
        // Forward adds 5000 to the seek bar, and backward takes the same amount off, returning to
        // the start point.
        assertEquals(position + 5000, seekBar.getProgress());
        details.findViewById(R.id.btnBackward).performClick();
        assertEquals(position, seekBar.getProgress());

        // The remaining steps of the speed cycle, ending back at 1.0.
        for (String speed : new String[]{"x 2.0", "x 0.5", "x 1.0"}) {
            details.findViewById(R.id.chip).performClick();
            assertEquals(speed, text(root, R.id.chip));
        }
    }

    @Test
    public void unreadableRecordingShowsMessage() throws Exception {
        String path = new File(ThisApp.get().getFilesDir(), "recordings/memo.mp3").getPath();
        // Registered before the row exists, so the player fails when preparing this path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException());
        save("memo.mp3", 1000);
        openHistory().getChildAt(0).performClick();
        ActivityController<ActivityHistoryDetails> controller = Robolectric.buildActivity(ActivityHistoryDetails.class, shadowOf(main).getNextStartedActivity()).setup();
        ActivityHistoryDetails details = controller.get();
        // The failure is reported in a toast, and the button shows play because nothing is
        // playing.
        assertEquals(details.getString(R.string.failed_text), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_play_circle, icon(details.getWindow().getDecorView(), R.id.btnPlay));
        // Takes the activity through its teardown with the failed player.
        controller.pause().stop().destroy();
    }
}
