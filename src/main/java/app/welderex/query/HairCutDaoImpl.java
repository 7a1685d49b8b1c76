/*
 * Implements HairCutDao on a Room database, storing each HairCutEntity as one HairCut row whose
 * ImageSource is spread over the original, fileName, type and thumbnail columns. Writes go through
 * the insert, update and delete adapters or two shared flag statements, which bind entity fields
 * to numbered SQL parameters. Reads bind their filters, run a SELECT and rebuild entities from
 * cursor columns looked up by name. Each method returns what CoroutinesRoom.execute returns, so a
 * suspending caller gets the Callable's result. Update, delete and the flag statements all pick
 * rows by createTime.
 */
package app.welderex.query;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britefen.welderex.data.HairCutCategory;
import com.britefen.welderex.data.HairCutEntity;
import com.britefen.welderex.data.ImageSource;
import com.britefen.welderex.data.local.HairCutDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Booleans are stored as 1 or 0 and read back as true for any nonzero value, so every flag column
 * holds an integer.
 */
public final class HairCutDaoImpl implements HairCutDao {
    /**
     * Converts HairCutCategory to and from the long in hairLengthStyle on both bind and read, and
     * turns the stored type integer back into an image source type on read; the write side of type
     * uses the enum ordinal instead.
     */
    public final Converters converter;

    /**
     * Owner of every transaction and cursor opened here; the adapters and shared statements are
     * all built against this same instance.
     */
    public final RoomDatabase database;

    /**
     * Writes with INSERT OR REPLACE, so an entity that conflicts with a stored row on a unique or
     * primary key replaces that row instead of failing the insert.
     */
    public final EntityInsertionAdapter insertAdapter;

    /**
     * Removes one row per entity, matched on createTime only; the other fields of the passed
     * entity play no part.
     */
    public final HairCutDeleteAdapter deleteAdapter;

    /**
     * Rewrites all fifteen columns of the row whose createTime equals the entity's; with OR
     * REPLACE a constraint conflict removes the conflicting row rather than aborting.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Shared statement that sets isUnlock; only updateUnlock uses it, binding the flag first and
     * createTime second.
     */
    public final UnlockStatement unlockStatement;

    /**
     * Shared statement that sets isCollected; only updateCollected uses it, bound in the same
     * order as unlockStatement.
     */
    public final CollectedStatement collectedStatement;

    /**
     * Builds every adapter and statement once, so all calls on this DAO instance share the same
     * statement objects.
     */
    public HairCutDaoImpl(final RoomDatabase database) {
        this.converter = new Converters();
        this.database = database;
        // Serves both single and batch inserts; insert and insertAndReturnId call bind for each
        // entity before executing.
        this.insertAdapter = new EntityInsertionAdapter<HairCutEntity>(database) {
            public final String createQuery() {
                // The column order fixes the bind indexes below: flags at 1, 3 to 7, 10 and 11,
                // priority at 2, hairLengthStyle at 8, createTime at 9, image fields at 12 to 15.
                // nullif(?, 0) turns a createTime of 0 into NULL, so an entity built with
                // createTime 0 is never written with a literal 0 in that column.
                return "INSERT OR REPLACE INTO `HairCut` (`isFemale`,`priority`,`isTop`,`canTry`,`isFromNet`,`isFree`,`isPersonal`,`hairLengthStyle`,`createTime`,`isUnlock`,`isCollected`,`original`,`fileName`,`type`,`thumbnail`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?)";
            }

            // Binds every placeholder on each call, so no value from an earlier entity in a batch
            // can carry over into the next row.
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, HairCutEntity hairCutEntity) {
                HairCutEntity hairCutEntity2 = hairCutEntity;
                supportSQLiteStatement.bindLong(1, hairCutEntity2.isFemale() ? 1 : 0);
                supportSQLiteStatement.bindDouble(2, hairCutEntity2.getPriority());
                supportSQLiteStatement.bindLong(3, hairCutEntity2.isTop() ? 1 : 0);
                supportSQLiteStatement.bindLong(4, hairCutEntity2.getCanTry() ? 1 : 0);
                supportSQLiteStatement.bindLong(5, hairCutEntity2.isFromNet() ? 1 : 0);
                supportSQLiteStatement.bindLong(6, hairCutEntity2.isFree() ? 1 : 0);
                supportSQLiteStatement.bindLong(7, hairCutEntity2.isPersonal() ? 1 : 0);
                // Encoded with the shared converter, the same encoding
                // getHairCutsByGenderAndCategory binds for its category filter.
                supportSQLiteStatement.bindLong(8, HairCutDaoImpl.this.converter.categoryToLong(hairCutEntity2.getHairLengthStyle()));
                // Passes through nullif in the SQL, e.g. createTime 0 is stored as NULL while 42
                // stays 42.
                supportSQLiteStatement.bindLong(9, hairCutEntity2.getCreateTime());
                supportSQLiteStatement.bindLong(10, hairCutEntity2.isUnlock() ? 1 : 0);
                supportSQLiteStatement.bindLong(11, hairCutEntity2.isCollected() ? 1 : 0);
                // A null source and a source whose strings are all null bind differently: the
                // first leaves all four columns NULL, while the second still writes the type
                // ordinal.
                ImageSource imageSource = hairCutEntity2.getSource();
                if (imageSource != null) {
                    String str = imageSource.getOriginal();
                    // Each string field is nullable on its own, and bindNull keeps a missing value
                    // as SQL NULL.
                    if (str == null) {
                        supportSQLiteStatement.bindNull(12);
                    } else {
                        supportSQLiteStatement.bindString(12, str);
                    }
                    String str2 = imageSource.getFileName();
                    if (str2 == null) {
                        supportSQLiteStatement.bindNull(13);
                    } else {
                        supportSQLiteStatement.bindString(13, str2);
                    }
                    // The image source type is stored by its ordinal
                    supportSQLiteStatement.bindLong(14, (long) imageSource.getType().ordinal());
                    String str3 = imageSource.getThumbnail();
                    if (str3 == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindString(15, str3);
                    }
                } else {
                    // All four columns NULL is exactly the pattern the read paths treat as no
                    // ImageSource, so a null source reads back as null.
                    supportSQLiteStatement.bindNull(12);
                    supportSQLiteStatement.bindNull(13);
                    supportSQLiteStatement.bindNull(14);
                    supportSQLiteStatement.bindNull(15);
                }
            }
        };
        this.deleteAdapter = new HairCutDeleteAdapter(database);
        // Serves both update overloads; handleMultiple binds and executes it once per entity and
        // sums the changed-row counts.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HairCutEntity>(database) {
            public final String createQuery() {
                // Placeholders 1 to 15 carry the same columns as the insert and the sixteenth is
                // the WHERE key; unlike the insert, createTime is set here without nullif.
                return "UPDATE OR REPLACE `HairCut` SET `isFemale` = ?,`priority` = ?,`isTop` = ?,`canTry` = ?,`isFromNet` = ?,`isFree` = ?,`isPersonal` = ?,`hairLengthStyle` = ?,`createTime` = ?,`isUnlock` = ?,`isCollected` = ?,`original` = ?,`fileName` = ?,`type` = ?,`thumbnail` = ? WHERE `createTime` = ?";
            }

            // Mirrors the insert binding for positions 1 to 15, so a change to either column list
            // has to be made in both.
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, HairCutEntity hairCutEntity) {
                HairCutEntity hairCutEntity2 = hairCutEntity;
                supportSQLiteStatement.bindLong(1, hairCutEntity2.isFemale() ? 1 : 0);
                supportSQLiteStatement.bindDouble(2, hairCutEntity2.getPriority());
                supportSQLiteStatement.bindLong(3, hairCutEntity2.isTop() ? 1 : 0);
                supportSQLiteStatement.bindLong(4, hairCutEntity2.getCanTry() ? 1 : 0);
                supportSQLiteStatement.bindLong(5, hairCutEntity2.isFromNet() ? 1 : 0);
                supportSQLiteStatement.bindLong(6, hairCutEntity2.isFree() ? 1 : 0);
                supportSQLiteStatement.bindLong(7, hairCutEntity2.isPersonal() ? 1 : 0);
                supportSQLiteStatement.bindLong(8, HairCutDaoImpl.this.converter.categoryToLong(hairCutEntity2.getHairLengthStyle()));
                // Bound raw here: a createTime of 0 writes 0, where the insert path would write
                // NULL.
                supportSQLiteStatement.bindLong(9, hairCutEntity2.getCreateTime());
                supportSQLiteStatement.bindLong(10, hairCutEntity2.isUnlock() ? 1 : 0);
                supportSQLiteStatement.bindLong(11, hairCutEntity2.isCollected() ? 1 : 0);
                // Same null handling as the insert: a missing source clears all four image columns
                // of the matched row.
                ImageSource imageSource = hairCutEntity2.getSource();
                if (imageSource != null) {
                    String str = imageSource.getOriginal();
                    if (str == null) {
                        supportSQLiteStatement.bindNull(12);
                    } else {
                        supportSQLiteStatement.bindString(12, str);
                    }
                    String str2 = imageSource.getFileName();
                    if (str2 == null) {
                        supportSQLiteStatement.bindNull(13);
                    } else {
                        supportSQLiteStatement.bindString(13, str2);
                    }
                    // The image source type is stored by its ordinal
                    supportSQLiteStatement.bindLong(14, (long) imageSource.getType().ordinal());
                    String str3 = imageSource.getThumbnail();
                    if (str3 == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindString(15, str3);
                    }
                } else {
                    // Clearing all four columns makes later reads of this row return a null
                    // ImageSource.
                    supportSQLiteStatement.bindNull(12);
                    supportSQLiteStatement.bindNull(13);
                    supportSQLiteStatement.bindNull(14);
                    supportSQLiteStatement.bindNull(15);
                }
                // The WHERE key is the entity's own createTime, the same value bound at position
                // 9, so this adapter can rewrite every column but cannot move a row to a different
                // createTime; an entity whose createTime matches no row changes nothing.
                supportSQLiteStatement.bindLong(16, hairCutEntity2.getCreateTime());
            }
        };
        // Created but not kept; no query uses it
        new OriginalStatement(database);
        this.unlockStatement = new UnlockStatement(database);
        this.collectedStatement = new CollectedStatement(database);
    }

    /**
     * Deletes each entity's row inside one transaction and returns the total number of rows
     * removed; e.g. three entities of which only two have a stored createTime yield 2.
     */
    @Override
    public Object delete(final HairCutEntity[] hairCutEntityArr, Continuation<? super Integer> continuation) {
        // true marks the callable as a write that runs in a transaction, which Room dispatches on
        // its transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            public Integer call() throws Exception {
                // Opening the transaction before the batch makes it all-or-nothing: if any row
                // fails, endTransaction runs without setTransactionSuccessful and every deletion
                // in the batch is rolled back.
                HairCutDaoImpl.this.database.beginTransaction();
                try {
                    // handleMultiple sums executeUpdateDelete over the entities; adding 0 leaves
                    // that sum unchanged.
                    Integer valueOf = Integer.valueOf(HairCutDaoImpl.this.deleteAdapter.handleMultiple(hairCutEntityArr) + 0);
                    HairCutDaoImpl.this.database.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    // In finally so the transaction is always closed, committing only when
                    // setTransactionSuccessful was reached.
                    HairCutDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites each entity's row by createTime in one transaction and returns how many rows
     * changed; entities with no matching row add 0, and an empty array returns 0.
     */
    @Override
    public Object update(final HairCutEntity[] hairCutEntityArr, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            public Integer call() throws Exception {
                HairCutDaoImpl.this.database.beginTransaction();
                try {
                    // The count is the update adapter's sum over all entities; the 0 + only adds
                    // nothing before boxing.
                    Integer num = 0 + HairCutDaoImpl.this.updateAdapter.handleMultiple(hairCutEntityArr);
                    HairCutDaoImpl.this.database.setTransactionSuccessful();
                    return num;
                } finally {
                    HairCutDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one entity and returns SQLite's row id for the newly written row, including when OR
     * REPLACE first removed a conflicting row.
     */
    @Override
    public Object insert(final HairCutEntity hairCutEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            public Long call() throws Exception {
                HairCutDaoImpl.this.database.beginTransaction();
                try {
                    // insertAndReturnId binds the entity through the insert adapter and executes
                    // it once.
                    Long valueOf = Long.valueOf(HairCutDaoImpl.this.insertAdapter.insertAndReturnId(hairCutEntity));
                    HairCutDaoImpl.this.database.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    HairCutDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same per-row rewrite as the array overload, but the changed-row count is dropped and Unit
     * returned, so callers cannot tell whether any row matched.
     */
    @Override
    public Object update(final List<? extends HairCutEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                HairCutDaoImpl.this.database.beginTransaction();
                try {
                    // handleMultiple still computes a count, which is not returned.
                    HairCutDaoImpl.this.updateAdapter.handleMultiple(list);
                    HairCutDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HairCutDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole list in one transaction; two entities that conflict on the same key leave
     * only the later one stored.
     */
    @Override
    public Object insert(final List<? extends HairCutEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                HairCutDaoImpl.this.database.beginTransaction();
                try {
                    // insert binds and executes once per list element; an empty list writes
                    // nothing and still commits.
                    HairCutDaoImpl.this.insertAdapter.insert(list);
                    HairCutDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HairCutDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Array form of the list insert, with the same transaction and replace rules and no row ids
     * returned.
     */
    @Override
    public Object insert(final HairCutEntity[] hairCutEntityArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                HairCutDaoImpl.this.database.beginTransaction();
                try {
                    // Same per-element loop as the list overload, over the array.
                    HairCutDaoImpl.this.insertAdapter.insert(hairCutEntityArr);
                    HairCutDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HairCutDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Sets isCollected on the rows whose createTime equals j and returns how many rows changed, 0
     * when none match; e.g. updateCollected(42, true) binds 1 and then 42.
     */
    @Override
    public final Object updateCollected(final long j, final boolean z, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            public Integer call() throws Exception {
                // acquire hands out the shared statement; it is bound before the transaction
                // starts and released only in finally, so an exception during execution still
                // gives it back.
                SupportSQLiteStatement acquire = HairCutDaoImpl.this.collectedStatement.acquire();
                // Argument order follows CollectedStatement's SQL: flag first, createTime second.
                acquire.bindLong(1, z ? 1 : 0);
                acquire.bindLong(2, j);
                HairCutDaoImpl.this.database.beginTransaction();
                try {
                    Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                    HairCutDaoImpl.this.database.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    HairCutDaoImpl.this.database.endTransaction();
                    // Runs even when execution throws; leaving the shared statement checked out
                    // would force later acquires to build a fresh statement.
                    HairCutDaoImpl.this.collectedStatement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Same flow as updateCollected against unlockStatement, setting isUnlock; the changed-row
     * count is discarded, so a createTime with no row passes silently.
     */
    @Override
    public final Object updateUnlock(final long j, final boolean z, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = HairCutDaoImpl.this.unlockStatement.acquire();
                // Flag first, then createTime, matching UnlockStatement's placeholders.
                acquire.bindLong(1, z ? 1 : 0);
                acquire.bindLong(2, j);
                HairCutDaoImpl.this.database.beginTransaction();
                try {
                    // The changed-row count from executeUpdateDelete is ignored.
                    acquire.executeUpdateDelete();
                    HairCutDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HairCutDaoImpl.this.database.endTransaction();
                    // Gives the shared statement back even on failure, as in updateCollected.
                    HairCutDaoImpl.this.unlockStatement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Returns every row for one gender and one category, as a list that is empty, not null, when
     * nothing matches.
     */
    @Override
    public final Object getHairCutsByGenderAndCategory(boolean z, HairCutCategory hairCutCategory, Continuation<? super List<HairCutEntity>> continuation) {
        // acquire takes a query from Room's pool sized for two arguments; it is bound here on the
        // caller's thread and released in the callable's finally once the rows are read.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HAIRCUT WHERE isFemale = ? AND hairLengthStyle = ?", 2);
        acquire.bindLong(1, z ? 1 : 0);
        // Bound through the same converter as the inserts, so stored rows match.
        acquire.bindLong(2, this.converter.categoryToLong(hairCutCategory));
        // false runs the read outside a transaction, and the cancellation signal lets a cancelled
        // coroutine abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<HairCutEntity>>() {
            public List<HairCutEntity> call() throws Exception {
                ImageSource imageSource;
                // false means the cursor is used as returned rather than copied; it is read in
                // place and closed in finally.
                Cursor query = DBUtil.query(HairCutDaoImpl.this.database, acquire, false, null);
                try {
                    // Indexes are looked up once by column name before the loop, so SELECT *
                    // column order does not matter, and a missing column throws before any row is
                    // read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "isFemale");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isTop");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "canTry");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isFromNet");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isFree");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isPersonal");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "hairLengthStyle");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isUnlock");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isCollected");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "original");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
                    // Pre-sized to the cursor's row count so the list does not grow during the
                    // loop.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Any nonzero stored value reads as true, e.g. 1 or 2 give true and 0
                        // gives false.
                        boolean z2 = query.getInt(columnIndexOrThrow) != 0;
                        double d = query.getDouble(columnIndexOrThrow2);
                        boolean z3 = query.getInt(columnIndexOrThrow3) != 0;
                        boolean z4 = query.getInt(columnIndexOrThrow4) != 0;
                        boolean z5 = query.getInt(columnIndexOrThrow5) != 0;
                        boolean z6 = query.getInt(columnIndexOrThrow6) != 0;
                        boolean z = query.getInt(columnIndexOrThrow7) != 0;
                        // Decoded with the same converter that encoded the category on insert.
                        HairCutCategory hairCutCategory = HairCutDaoImpl.this.converter.toHairCutCategory(query.getInt(columnIndexOrThrow8));
                        long j = query.getLong(columnIndexOrThrow9);
                        boolean z7 = query.getInt(columnIndexOrThrow10) != 0;
                        boolean z8 = query.getInt(columnIndexOrThrow11) != 0;
                        // ImageSource is null only when all four image columns are NULL; if any
                        // one holds a value an ImageSource is built, e.g. a stored type with all
                        // three strings NULL still yields a non-null ImageSource whose strings are
                        // null.
                        if (query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15)) {
                            imageSource = null;
                        } else {
                            // Each string column is checked with isNull first, so a NULL column
                            // becomes a null field.
                            imageSource = new ImageSource(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), HairCutDaoImpl.this.converter.toImageSourceType(query.getInt(columnIndexOrThrow14)), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        }
                        // The constructor takes the source first and then the columns in table
                        // order from isFemale to isCollected, so the locals must be passed in that
                        // order.
                        arrayList.add(new HairCutEntity(imageSource, z2, d, z3, z4, z5, z6, z, hairCutCategory, j, z7, z8));
                    }
                    return arrayList;
                } finally {
                    // Both run even if mapping throws: the cursor is closed and the pooled query
                    // returned.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Finds one row whose fileName matches str directly or after a female/ or male/ prefix, e.g.
     * str a.png matches a.png, female/a.png or male/a.png; returns null when nothing matches.
     */
    @Override
    public final Object getHairCutByFileNameMatch(final String str, Continuation<? super HairCutEntity> continuation) {
        // The same value fills all three placeholders; LIKE applies its own wildcards, so % or _
        // inside str match any run of text or any single character, and ASCII letters compare
        // without regard to case.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HAIRCUT where fileName LIKE ? or fileName LIKE ( 'female/' || ?) or fileName LIKE ( 'male/' || ?)", 3);
        // A null str binds NULL everywhere; fileName LIKE NULL is never true, so no row is found
        // and the result is null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        if (str == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str);
        }
        // Read-only and cancellable, like the list queries.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<HairCutEntity>() {
            public HairCutEntity call() throws Exception {
                HairCutEntity hairCutEntity;
                Cursor query = DBUtil.query(HairCutDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "isFemale");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isTop");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "canTry");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isFromNet");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isFree");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isPersonal");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "hairLengthStyle");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isUnlock");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isCollected");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "original");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
                    // Only the first result row is mapped; with no ORDER BY, which of several
                    // matching rows comes first is not fixed by the query.
                    if (query.moveToFirst()) {
                        boolean z2 = query.getInt(columnIndexOrThrow) != 0;
                        double d = query.getDouble(columnIndexOrThrow2);
                        boolean z = query.getInt(columnIndexOrThrow3) != 0;
                        boolean z3 = query.getInt(columnIndexOrThrow4) != 0;
                        boolean z4 = query.getInt(columnIndexOrThrow5) != 0;
                        boolean z5 = query.getInt(columnIndexOrThrow6) != 0;
                        boolean z6 = query.getInt(columnIndexOrThrow7) != 0;
                        HairCutCategory hairCutCategory = HairCutDaoImpl.this.converter.toHairCutCategory(query.getInt(columnIndexOrThrow8));
                        long j = query.getLong(columnIndexOrThrow9);
                        boolean z7 = query.getInt(columnIndexOrThrow10) != 0;
                        boolean z8 = query.getInt(columnIndexOrThrow11) != 0;
                        ImageSource imageSource;
                        // The same all-four-NULL rule as in the list readers decides whether the
                        // entity gets an ImageSource.
                        if (query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15)) {
                            imageSource = null;
                        } else {
                            imageSource = new ImageSource(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), HairCutDaoImpl.this.converter.toImageSourceType(query.getInt(columnIndexOrThrow14)), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        }
                        hairCutEntity = new HairCutEntity(imageSource, z2, d, z, z3, z4, z5, z6, hairCutCategory, j, z7, z8);
                    } else {
                        // No row found, so the suspend call completes with null.
                        hairCutEntity = null;
                    }
                    return hairCutEntity;
                } finally {
                    // Closed and released in finally on both the found and not-found paths.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Picks up to nine free rows of one gender in random order; isFree and the limit are bound as
     * the constants 1 and 9, and fewer rows come back if fewer match. Row reading is handed to
     * HairCutListQueryOne along with this DAO and the bound query.
     */
    @Override
    public final Object getRandomFreeHairCuts(boolean z, Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HAIRCUT WHERE isFemale = ? AND isFree = ? ORDER BY RANDOM() limit ?", 3);
        acquire.bindLong(1, z ? 1 : 0);
        acquire.bindLong(2, 1);
        acquire.bindLong(3, 9);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new HairCutListQueryOne(this, acquire), continuation);
    }

    /**
     * Up to nine rows of one gender in random order, with no isFree filter; reading goes to
     * HairCutListQueryTwo with the bound query.
     */
    @Override
    public final Object getRandomHairCuts(boolean z, Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HAIRCUT WHERE isFemale = ? ORDER BY RANDOM() limit ?", 2);
        acquire.bindLong(1, z ? 1 : 0);
        // The limit is bound as a parameter, 9 here, rather than written into the SQL.
        acquire.bindLong(2, 9);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new HairCutListQueryTwo(this, acquire), continuation);
    }

    /**
     * All rows of one gender with isPersonal set, bound as 1; reading goes to
     * HairCutListQueryThree with the bound query.
     */
    @Override
    public final Object getPersonalHairCuts(boolean z, Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HAIRCUT WHERE isFemale = ? AND isPersonal = ?", 2);
        acquire.bindLong(1, z ? 1 : 0);
        acquire.bindLong(2, 1);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new HairCutListQueryThree(this, acquire), continuation);
    }

    /**
     * Rows of one gender that are both free and top; those two filters are literals in the SQL, so
     * only the gender is bound.
     */
    @Override
    public final Object getFreeTopHairCuts(boolean z, Continuation<? super List<HairCutEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HAIRCUT WHERE isFemale = ? AND isFree = 1 AND isTop = 1", 1);
        acquire.bindLong(1, z ? 1 : 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<HairCutEntity>>() {
            public List<HairCutEntity> call() throws Exception {
                ImageSource imageSource;
                Cursor query = DBUtil.query(HairCutDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "isFemale");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isTop");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "canTry");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isFromNet");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isFree");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isPersonal");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "hairLengthStyle");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isUnlock");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isCollected");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "original");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // The result follows whatever order SQLite returns, since this query has no
                    // ORDER BY.
                    while (query.moveToNext()) {
                        boolean z2 = query.getInt(columnIndexOrThrow) != 0;
                        double d = query.getDouble(columnIndexOrThrow2);
                        boolean z3 = query.getInt(columnIndexOrThrow3) != 0;
                        boolean z4 = query.getInt(columnIndexOrThrow4) != 0;
                        boolean z5 = query.getInt(columnIndexOrThrow5) != 0;
                        boolean z6 = query.getInt(columnIndexOrThrow6) != 0;
                        boolean z = query.getInt(columnIndexOrThrow7) != 0;
                        HairCutCategory hairCutCategory = HairCutDaoImpl.this.converter.toHairCutCategory(query.getInt(columnIndexOrThrow8));
                        long j = query.getLong(columnIndexOrThrow9);
                        boolean z7 = query.getInt(columnIndexOrThrow10) != 0;
                        boolean z8 = query.getInt(columnIndexOrThrow11) != 0;
                        if (query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15)) {
                            imageSource = null;
                        } else {
                            imageSource = new ImageSource(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), HairCutDaoImpl.this.converter.toImageSourceType(query.getInt(columnIndexOrThrow14)), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        }
                        arrayList.add(new HairCutEntity(imageSource, z2, d, z3, z4, z5, z6, z, hairCutCategory, j, z7, z8));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Rows of one gender whose fileName contains Cu followed by at least one more character: in
     * LIKE, % matches any run and _ exactly one character, and ASCII case is ignored, so
     * female/cute.png and CURL match but acu does not.
     */
    @Override
    public final Object getHairCutsLikeCu(boolean z, Continuation<? super List<HairCutEntity>> continuation) {
        // The pattern is a literal in the SQL, so only the gender is bound and the query declares
        // one argument.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HAIRCUT WHERE isFemale = ? AND fileName LIKE '%Cu_%'", 1);
        acquire.bindLong(1, z ? 1 : 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<HairCutEntity>>() {
            public List<HairCutEntity> call() throws Exception {
                ImageSource imageSource;
                Cursor query = DBUtil.query(HairCutDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "isFemale");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isTop");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "canTry");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isFromNet");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isFree");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isPersonal");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "hairLengthStyle");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isUnlock");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isCollected");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "original");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        boolean z2 = query.getInt(columnIndexOrThrow) != 0;
                        double d = query.getDouble(columnIndexOrThrow2);
                        boolean z3 = query.getInt(columnIndexOrThrow3) != 0;
                        boolean z4 = query.getInt(columnIndexOrThrow4) != 0;
                        boolean z5 = query.getInt(columnIndexOrThrow5) != 0;
                        boolean z6 = query.getInt(columnIndexOrThrow6) != 0;
                        boolean z = query.getInt(columnIndexOrThrow7) != 0;
                        HairCutCategory hairCutCategory = HairCutDaoImpl.this.converter.toHairCutCategory(query.getInt(columnIndexOrThrow8));
                        long j = query.getLong(columnIndexOrThrow9);
                        boolean z7 = query.getInt(columnIndexOrThrow10) != 0;
                        boolean z8 = query.getInt(columnIndexOrThrow11) != 0;
                        if (query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15)) {
                            imageSource = null;
                        } else {
                            imageSource = new ImageSource(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), HairCutDaoImpl.this.converter.toImageSourceType(query.getInt(columnIndexOrThrow14)), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        }
                        arrayList.add(new HairCutEntity(imageSource, z2, d, z3, z4, z5, z6, z, hairCutCategory, j, z7, z8));
                    }
                    // An empty list, not null, when no file name matches.
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * All collected rows of either gender, ordered by ascending priority; the query has no
     * placeholders, so nothing is bound before execution.
     */
    @Override
    public final Object getCollectedHairCutsSorted(Continuation<? super List<HairCutEntity>> continuation) {
        // The argument count of 0 matches the SQL, which has no placeholders.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HAIRCUT WHERE isCollected = 1 ORDER BY priority", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<HairCutEntity>>() {
            public List<HairCutEntity> call() throws Exception {
                ImageSource imageSource;
                Cursor query = DBUtil.query(HairCutDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "isFemale");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isTop");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "canTry");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isFromNet");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isFree");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isPersonal");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "hairLengthStyle");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isUnlock");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isCollected");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "original");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        boolean z2 = query.getInt(columnIndexOrThrow) != 0;
                        // priority is read as a double, the same value the ORDER BY sorted on.
                        double d = query.getDouble(columnIndexOrThrow2);
                        boolean z3 = query.getInt(columnIndexOrThrow3) != 0;
                        boolean z4 = query.getInt(columnIndexOrThrow4) != 0;
                        boolean z5 = query.getInt(columnIndexOrThrow5) != 0;
                        boolean z6 = query.getInt(columnIndexOrThrow6) != 0;
                        boolean z = query.getInt(columnIndexOrThrow7) != 0;
                        HairCutCategory hairCutCategory = HairCutDaoImpl.this.converter.toHairCutCategory(query.getInt(columnIndexOrThrow8));
                        long j = query.getLong(columnIndexOrThrow9);
                        boolean z7 = query.getInt(columnIndexOrThrow10) != 0;
                        boolean z8 = query.getInt(columnIndexOrThrow11) != 0;
                        if (query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15)) {
                            imageSource = null;
                        } else {
                            imageSource = new ImageSource(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), HairCutDaoImpl.this.converter.toImageSourceType(query.getInt(columnIndexOrThrow14)), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        }
                        arrayList.add(new HairCutEntity(imageSource, z2, d, z3, z4, z5, z6, z, hairCutCategory, j, z7, z8));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Rows of one gender sorted by ascending priority, e.g. priorities 2.5, 0.5 and 1.0 come back
     * as 0.5, 1.0, 2.5; rows with equal priority have no fixed order.
     */
    @Override
    public final Object getHairCutsSortedByPriority(boolean z, Continuation<? super List<HairCutEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HAIRCUT WHERE isFemale = ? ORDER BY priority", 1);
        acquire.bindLong(1, z ? 1 : 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<HairCutEntity>>() {
            public List<HairCutEntity> call() throws Exception {
                ImageSource imageSource;
                Cursor query = DBUtil.query(HairCutDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "isFemale");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isTop");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "canTry");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isFromNet");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isFree");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isPersonal");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "hairLengthStyle");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isUnlock");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isCollected");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "original");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        boolean z2 = query.getInt(columnIndexOrThrow) != 0;
                        double d = query.getDouble(columnIndexOrThrow2);
                        boolean z3 = query.getInt(columnIndexOrThrow3) != 0;
                        boolean z4 = query.getInt(columnIndexOrThrow4) != 0;
                        boolean z5 = query.getInt(columnIndexOrThrow5) != 0;
                        boolean z6 = query.getInt(columnIndexOrThrow6) != 0;
                        boolean z = query.getInt(columnIndexOrThrow7) != 0;
                        HairCutCategory hairCutCategory = HairCutDaoImpl.this.converter.toHairCutCategory(query.getInt(columnIndexOrThrow8));
                        long j = query.getLong(columnIndexOrThrow9);
                        boolean z7 = query.getInt(columnIndexOrThrow10) != 0;
                        boolean z8 = query.getInt(columnIndexOrThrow11) != 0;
                        if (query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15)) {
                            imageSource = null;
                        } else {
                            imageSource = new ImageSource(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), HairCutDaoImpl.this.converter.toImageSourceType(query.getInt(columnIndexOrThrow14)), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        }
                        arrayList.add(new HairCutEntity(imageSource, z2, d, z3, z4, z5, z6, z, hairCutCategory, j, z7, z8));
                    }
                    // Built in cursor order, so the priority sort from the SQL is kept.
                    return arrayList;
                } finally {
                    // Closed and released in finally, as in the other queries here.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
