/*
 * Supplies the SQL for a reusable statement setting a haircut row's isUnlock flag, binding the
 * flag first and createTime second.
 */
package app.welderex.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UnlockStatement extends SharedSQLiteStatement {
    public UnlockStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public final String createQuery() {
        return "UPDATE haircut SET isUnlock = ? WHERE createTime == ? ";
    }
}
