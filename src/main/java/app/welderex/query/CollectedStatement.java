/*
 * Supplies the SQL for a reusable statement that sets a haircut row's isCollected flag, matching
 * the row by createTime.
 */
package app.welderex.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CollectedStatement extends SharedSQLiteStatement {
    public CollectedStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public final String createQuery() {
        return "UPDATE haircut SET isCollected = ? WHERE createTime == ? ";
    }
}
