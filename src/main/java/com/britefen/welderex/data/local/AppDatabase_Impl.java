/*
 * Implements the Room database for one HairCut table at schema version 2. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates that table and passes lifecycle events
 * on to registered callbacks. The configuration's factory then builds the helper around that
 * delegate. getHairCutDao creates a single HairCutDaoImpl on first use and shares it. The
 * invalidation tracker watches HairCut so that observers of queries hear of writes. clearAllTables
 * empties the table inside a transaction, then checkpoints the write-ahead log and vacuums.
 */
package com.britefen.welderex.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.welderex.query.HairCutDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile, so that the double-checked creation in getHairCutDao shows a fully built DAO to
    // other threads. Null until the first request.
    public volatile HairCutDaoImpl _hairCutDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables and no views, so HairCut is the only table the tracker
        // watches for changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HairCut");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // createTime is the autoincrementing primary key. All 15 columns are NOT NULL, and
                // boolean-like flags are stored as INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HairCut` (`isFemale` INTEGER NOT NULL, `priority` REAL NOT NULL, `isTop` INTEGER NOT NULL, `canTry` INTEGER NOT NULL, `isFromNet` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `isPersonal` INTEGER NOT NULL, `hairLengthStyle` INTEGER NOT NULL, `createTime` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUnlock` INTEGER NOT NULL, `isCollected` INTEGER NOT NULL, `original` TEXT NOT NULL, `fileName` TEXT NOT NULL, `type` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL)");
                // The master table keeps the schema identity hash in a single row with id 42.
                // INSERT OR REPLACE rewrites that row instead of adding a new one. RoomOpenHelper
                // compares this hash with the one given to its constructor when the database
                // opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd683d02007806b18d642a0b0480bb378')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs during destructive migration. Callbacks are told only after the table has
                // been dropped.
                _db.execSQL("DROP TABLE IF EXISTS `HairCut`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the tracker is set up and before the callbacks
                // run, so that they can use it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS content-sync triggers before a migration changes the tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Expected schema: 15 columns, all NOT NULL. The fourth argument is the
                // primary-key position, which is 1 only for createTime and 0 for all the others.
                final HashMap<String, TableInfo.Column> _columnsHairCut = new HashMap<String, TableInfo.Column>(15);
                _columnsHairCut.put("isFemale", new TableInfo.Column("isFemale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("priority", new TableInfo.Column("priority", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("canTry", new TableInfo.Column("canTry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("isFromNet", new TableInfo.Column("isFromNet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("isPersonal", new TableInfo.Column("isPersonal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("hairLengthStyle", new TableInfo.Column("hairLengthStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("isCollected", new TableInfo.Column("isCollected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("original", new TableInfo.Column("original", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHairCut.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHairCut = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHairCut = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHairCut = new TableInfo("HairCut", _columnsHairCut, _foreignKeysHairCut, _indicesHairCut);
                // Reads the actual table from the database and compares it with the expected one.
                // Any difference in a column's name, type, nullability or key position fails
                // validation, and the message shows both versions.
                final TableInfo _existingHairCut = TableInfo.read(_db, "HairCut");
                if (!_infoHairCut.equals(_existingHairCut)) {
                    return new RoomOpenHelper.ValidationResult(false, "HairCut(com.britefen.welderex.data.HairCutEntity).\n"
                            + " Expected:\n" + _infoHairCut + "\n"
                            + " Found:\n" + _existingHairCut);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d683d02007806b18d642a0b0480bb378", "63dbff2e2c2a2bae0af2bbe5cb1b5fd7");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec>
                    autoMigrationSpecsMap) {
        // Returns an empty list, so no automatic migrations are offered.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // HairCutDao needs no type converters.
        _typeConvertersMap.put(HairCutDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public HairCutDao getHairCutDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock. The second
        // check inside the lock stops two threads from each creating a DAO.
        if (_hairCutDao != null) {
            return _hairCutDao;
        } else {
            synchronized(this) {
                if(_hairCutDao == null) {
                    _hairCutDao = new HairCutDaoImpl(this);
                }
                return _hairCutDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete, the checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes the rows but keeps the table, so the schema and the stored identity hash
            // stay in place.
            _db.execSQL("DELETE FROM `HairCut`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete failed. The full WAL checkpoint writes the log back into the
            // main file. VACUUM runs only when no transaction is open, because SQLite refuses
            // VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
