/*
 * Exercises the main screen's recording controls under Robolectric (record, pause, resume, delete
 * and done) and checks the timer text and the rows written to the history table. Time passes only
 * by idling the main looper for a given number of milliseconds after each click, so the timer
 * follows looper time, not wall time. RECORD_AUDIO is granted through the shadow application
 * before recording, except in the test where it is left refused.
 */
package com.MelnoNex.MyVoiceRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import com.MelnoNex.MyVoiceRecorder.activity.ActivityMain;
import com.MelnoNex.MyVoiceRecorder.data.ThisApp;
import com.MelnoNex.MyVoiceRecorder.room.table.EntityHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        main = StartTest.start();
    }

    private void clickAndWait(int id, long millis) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String timer() {
        return ((TextView) main.findViewById(R.id.timerView)).getText().toString();
    }

    @Test
    public void recordPauseResumeAndSaveGivesOneRow() {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A trace of the timer: 2200 ms of recording shows 00:02. The next click pauses, so 3000
        // ms more leave it at 00:02. Resuming for 1000 ms brings it to 00:03, and 3 is also the
        // saved duration in whole seconds.
        clickAndWait(R.id.recordBtn, 2200);
        assertEquals("00:02", timer());
        clickAndWait(R.id.recordBtn, 3000);
        assertEquals("00:02", timer());
        clickAndWait(R.id.recordBtn, 1000);
        assertEquals("00:03", timer());
        clickAndWait(R.id.doneBtn, 0);

        List<EntityHistory> rows = ThisApp.dao().getHistoryByPage(10, 0);
        assertEquals(1, rows.size());
        EntityHistory row = rows.get(0);
        assertTrue(row.title, row.title.startsWith("record_") && row.title.endsWith(".mp3"));
        // content holds the folder path and title the file name, so their concatenation must equal
        // the file under recordings in the app's files directory.
        assertEquals(new File(main.getFilesDir(), "recordings/" + row.title).getAbsolutePath(), row.content + row.title);
        assertEquals(3, row.duration / 1000);
        // After done, the timer is back at zero, ready for a new recording.
        assertEquals("00:00", timer());
    }

    @Test
    public void recordThenDeleteSavesNothing() {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        clickAndWait(R.id.recordBtn, 1000);
        clickAndWait(R.id.deleteBtn, 0);
        clickAndWait(R.id.doneBtn, 0);
        assertEquals(0, ThisApp.dao().getHistoryCount());
    }

    @Test
    public void refusedPermissionRecordsNothing() {
        clickAndWait(R.id.recordBtn, 2000);
        assertEquals("00:00", timer());
        clickAndWait(R.id.doneBtn, 0);
        assertEquals(0, ThisApp.dao().getHistoryCount());
    }
}
