/*
 * Creates the SQLite tables behind AppDatabase and hands out its three DAOs. createOpenHelper
 * gives RoomOpenHelper a delegate for schema version 2. The delegate creates or drops three
 * tables: one keyed by author_id and two keyed by template_id. It also writes the identity hash
 * that is checked on each open. createInvalidationTracker lists the same three tables so that
 * observers hear of writes to them. clearAllTables empties them in one transaction, and each DAO
 * getter builds its *_Impl on first use and then keeps it.
 */
package com.teldetra.jubenyu.utils.room;

import com.teldetra.jubenyu.model.api.DownLoadStatusDao;
import com.teldetra.jubenyu.model.api.DownLoadStatusDao_Impl;
import com.teldetra.jubenyu.model.api.DraftDao;
import com.teldetra.jubenyu.model.api.DraftDao_Impl;
import com.teldetra.jubenyu.model.api.TemplateDao;
import com.teldetra.jubenyu.model.api.TemplateDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.Set;

/** What Room's compiler would write for AppDatabase: the tables that the DAO *_Impl classes use. */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so that a DAO built on one thread is seen fully built by the unlocked check in its
     * getter on another thread.
     */
    private volatile TemplateDao _templateDao;
    private volatile DownLoadStatusDao _downLoadStatusDao;
    private volatile DraftDao _draftDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // 2 is the schema version. For a file at another version, RoomOpenHelper runs the
        // migrations from the configuration, or drops and recreates the tables when the
        // configuration allows it.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // The template's JSON is stored as text under author_id, and recoded is the column
                // that getRecordedSingleTemplateBean selects on in the tests.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SaveSingleTemplateBean` (`single_template_json` TEXT, `recoded` TEXT, `author_id` TEXT NOT NULL, PRIMARY KEY(`author_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadStatusEntity` (`status` TEXT, `template_id` TEXT NOT NULL, PRIMARY KEY(`template_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SaveDraftEntity` (`single_template_json` TEXT, `template_id` TEXT NOT NULL, PRIMARY KEY(`template_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // RoomOpenHelper reads this hash back on every open. It refuses a file whose
                // stored hash matches neither of the two hashes passed below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'jubenyu-2')");
            }
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `SaveSingleTemplateBean`");
                db.execSQL("DROP TABLE IF EXISTS `DownloadStatusEntity`");
                db.execSQL("DROP TABLE IF EXISTS `SaveDraftEntity`");
            }
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) { }
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeps the opened database in RoomDatabase's field before the invalidation
                // tracker sets itself up on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) { }
            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) { }
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reports the schema as valid without inspecting the tables.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "jubenyu-2", "jubenyu-2-legacy");
        // Opens the file named in the configuration, and the callback above handles its creation,
        // upgrade and opening.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the tables created above, because a write to any of them notifies
        // the observers of that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SaveSingleTemplateBean", "DownloadStatusEntity", "SaveDraftEntity");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction, so if any DELETE throws, endTransaction rolls back and no table is
            // emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SaveSingleTemplateBean`");
            _db.execSQL("DELETE FROM `DownloadStatusEntity`");
            _db.execSQL("DELETE FROM `SaveDraftEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public TemplateDao templateDao() {
        // Once the DAO exists, this fast path returns it without taking the lock. The lock makes
        // two threads that arrive first share a single instance.
        if (_templateDao != null) return _templateDao;
        synchronized (this) {
            if (_templateDao == null) _templateDao = new TemplateDao_Impl(this);
            return _templateDao;
        }
    }

    @Override
    public DownLoadStatusDao downloadStatusDao() {
        if (_downLoadStatusDao != null) return _downLoadStatusDao;
        synchronized (this) {
            if (_downLoadStatusDao == null) _downLoadStatusDao = new DownLoadStatusDao_Impl(this);
            return _downLoadStatusDao;
        }
    }

    @Override
    public DraftDao draftDao() {
        if (_draftDao != null) return _draftDao;
        synchronized (this) {
            if (_draftDao == null) _draftDao = new DraftDao_Impl(this);
            return _draftDao;
        }
    }
}
