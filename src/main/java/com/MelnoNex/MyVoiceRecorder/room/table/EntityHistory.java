package com.MelnoNex.MyVoiceRecorder.room.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "history")
public class EntityHistory implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public long id;
    // The file name of the recording.
    public String title;
    // The folder of the recording, ending with a separator, so content + title is its path.
    public String content;
    public long date;
    // In milliseconds.
    public long duration;
}
