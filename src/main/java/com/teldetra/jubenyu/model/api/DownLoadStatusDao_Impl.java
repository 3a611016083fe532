/*
 * Stores and reads DownloadStatusEntity rows, each a status string plus a template_id, in a Room
 * database on behalf of the DownLoadStatusDao interface. The constructor builds three statement
 * adapters once over the shared database, and each write method runs its adapter inside a
 * transaction that commits only if the adapter returns without throwing. The two reads bind a
 * pooled query, map cursor columns by name into fresh entities, and free the cursor and statement
 * in a finally block. Delete, update and the single-row lookup all match rows by template_id.
 */
package com.teldetra.jubenyu.model.api;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldetra.jubenyu.model.bean.DownloadStatusEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownLoadStatusDao_Impl implements DownLoadStatusDao {
  // Shared database handle; the three adapters are built over it once and reused for every call,
  // and both reads query through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadStatusEntity> __insertionAdapterOfDownloadStatusEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadStatusEntity> __deletionAdapterOfDownloadStatusEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadStatusEntity> __updateAdapterOfDownloadStatusEntity;

  public DownLoadStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row that breaks a uniqueness constraint, such as a repeated key, is
    // removed and the new one written instead of the insert failing, so insert doubles as an
    // upsert.
    this.__insertionAdapterOfDownloadStatusEntity = new EntityInsertionAdapter<DownloadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DownloadStatusEntity` (`status`,`template_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadStatusEntity value) {
        // Null fields bind SQL NULL because bindString rejects null; placeholders are 1-based, so
        // status is 1 and template_id is 2, matching the column list order.
        if (value.getStatus() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStatus());
        }
        if (value.getTemplate_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplate_id());
        }
      }
    };
    // Deletes by template_id alone, so the entity's status is ignored; a null id binds NULL, and
    // since NULL = NULL is never true in SQL, nothing is removed.
    this.__deletionAdapterOfDownloadStatusEntity = new EntityDeletionOrUpdateAdapter<DownloadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DownloadStatusEntity` WHERE `template_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadStatusEntity value) {
        if (value.getTemplate_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTemplate_id());
        }
      }
    };
    // template_id is bound both as the new value and as the WHERE key, so the id itself never
    // changes and in effect only status is rewritten; OR ABORT turns a constraint violation into
    // an exception.
    this.__updateAdapterOfDownloadStatusEntity = new EntityDeletionOrUpdateAdapter<DownloadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DownloadStatusEntity` SET `status` = ?,`template_id` = ? WHERE `template_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadStatusEntity value) {
        if (value.getStatus() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStatus());
        }
        if (value.getTemplate_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplate_id());
        }
        if (value.getTemplate_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemplate_id());
        }
      }
    };
  }

  // setTransactionSuccessful is reached only if insert returns, so endTransaction in finally
  // commits on success and rolls back when an exception escapes.
  @Override
  public void insertDownLoadStatusBean(final DownloadStatusEntity downloadStatusEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadStatusEntity.insert(downloadStatusEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDownLoadStatusBean(final DownloadStatusEntity downloadStatusEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle yields the count of deleted rows, which this void method drops; an id with no
      // matching row is not an error.
      __deletionAdapterOfDownloadStatusEntity.handle(downloadStatusEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownLoadStatusBean(final DownloadStatusEntity downloadStatusEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no row updates zero rows silently; unlike insert, this never creates the row.
      __updateAdapterOfDownloadStatusEntity.handle(downloadStatusEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row whose template_id equals the argument, or null when none match; a null
  // argument always gives null because NULL never compares equal.
  @Override
  public DownloadStatusEntity getDownLoadStatusBean(final String template_id) {
    final String _sql = "select * from DownloadStatusEntity where template_id= ?";
    // The statement is taken from Room's pool, sized for one argument, and must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (template_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, template_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before reading and throw if the table lacks a
      // column, since select * follows the table's actual schema.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final DownloadStatusEntity _result;
      // Only the first row is read; if several rows shared a template_id, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new DownloadStatusEntity();
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getString(_cursorIndexOfTemplateId);
        _result.setTemplate_id(_tmpTemplate_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool, on both normal and
      // exceptional exits.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row into new entities; an empty table gives an empty list, never null.
  @Override
  public List<DownloadStatusEntity> loadAllDownLoadStatusBean() {
    final String _sql = "select * from DownloadStatusEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      // Presized from the row count so adding each row never has to grow the backing array.
      final List<DownloadStatusEntity> _result = new ArrayList<DownloadStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadStatusEntity _item;
        _item = new DownloadStatusEntity();
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getString(_cursorIndexOfTemplateId);
        _item.setTemplate_id(_tmpTemplate_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
