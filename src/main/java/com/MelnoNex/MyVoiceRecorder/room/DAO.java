/*
 * Room access to the history table, which the screens call directly on the main thread.
 */
package com.MelnoNex.MyVoiceRecorder.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.MelnoNex.MyVoiceRecorder.room.table.EntityHistory;

import java.util.List;

@Dao
public interface DAO {

    // Replaces on conflict, so a renamed row is saved through it too.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertHistory(EntityHistory history);

    @Query("DELETE FROM history WHERE id = :id")
    void deleteHistory(long id);

    /**
     * id DESC breaks ties between equal dates, so the order is total and consecutive pages neither
     * overlap nor skip rows while the table is unchanged. offset is the number of rows already
     * read.
     */
    @Query("SELECT * FROM history ORDER BY date DESC, id DESC LIMIT :limit OFFSET :offset")
    List<EntityHistory> getHistoryByPage(int limit, int offset);

    @Query("SELECT COUNT(*) FROM history")
    int getHistoryCount();
}
