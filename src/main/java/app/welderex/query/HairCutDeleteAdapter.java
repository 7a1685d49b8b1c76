/*
 * Deletes HairCut rows by createTime: Room binds each entity's createTime as the only parameter
 * and runs the DELETE once per entity, so no other field is compared.
 */
package app.welderex.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britefen.welderex.data.HairCutEntity;

public final class HairCutDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public HairCutDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public final String createQuery() {
        return "DELETE FROM `HairCut` WHERE `createTime` = ?";
    }

    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.bindLong(1, ((HairCutEntity) obj).getCreateTime());
    }
}
