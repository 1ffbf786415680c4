/*
 * Room database with the single history table at schema version 1; exportSchema false means no
 * schema file is written at build time.
 */
package com.MelnoNex.MyVoiceRecorder.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.MelnoNex.MyVoiceRecorder.room.table.EntityHistory;

@Database(entities = {EntityHistory.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract DAO dao();
}
