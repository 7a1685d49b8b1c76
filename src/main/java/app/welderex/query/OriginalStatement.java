/*
 * Supplies the SQL for a reusable update statement on the haircut table with five parameters, the
 * last choosing the row by createTime.
 */
package app.welderex.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OriginalStatement extends SharedSQLiteStatement {
    public OriginalStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public final String createQuery() {
        return "UPDATE haircut SET original = ? AND fileName = ? AND thumbnail = ? AND type = ? WHERE createTime == ? ";
    }
}
