/*
 * Persists draft rows, each a single_template_json string keyed by template_id, in a Room database
 * for the DraftDao interface. Three adapters built once in the constructor supply the insert,
 * delete and update SQL and bind an entity's fields into it. Each write runs its adapter in its
 * own transaction, committing only when the adapter returns normally. The reads bind a pooled
 * statement, copy each cursor row into a new SaveDraftEntity, and close the cursor and release the
 * statement whether or not mapping throws.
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

import com.teldetra.jubenyu.model.bean.SaveDraftEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftDao_Impl implements DraftDao {
  // Database shared by all adapters and queries; adapters compile their SQL against it and reuse
  // it on each call.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SaveDraftEntity> __insertionAdapterOfSaveDraftEntity;

  private final EntityDeletionOrUpdateAdapter<SaveDraftEntity> __deletionAdapterOfSaveDraftEntity;

  private final EntityDeletionOrUpdateAdapter<SaveDraftEntity> __updateAdapterOfSaveDraftEntity;

  public DraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE lets saving a draft for an existing template overwrite that row when the
    // new row conflicts with a uniqueness constraint, rather than raising an error.
    this.__insertionAdapterOfSaveDraftEntity = new EntityInsertionAdapter<SaveDraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SaveDraftEntity` (`single_template_json`,`template_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveDraftEntity value) {
        // Placeholder 1 takes the JSON and 2 the template_id; a null field binds SQL NULL since
        // bindString does not accept null.
        if (value.getSingle_template_json() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSingle_template_json());
        }
        if (value.getTemplate_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplate_id());
        }
      }
    };
    // Only template_id is bound, so the draft JSON on the passed entity plays no part in which row
    // is deleted; a null id matches no row under SQL comparison rules.
    this.__deletionAdapterOfSaveDraftEntity = new EntityDeletionOrUpdateAdapter<SaveDraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SaveDraftEntity` WHERE `template_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveDraftEntity value) {
        if (value.getTemplate_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTemplate_id());
        }
      }
    };
    // The same template_id fills the new value at 2 and the WHERE key at 3, so an update can
    // change the JSON but never moves a draft to another id; OR ABORT throws on a constraint
    // violation.
    this.__updateAdapterOfSaveDraftEntity = new EntityDeletionOrUpdateAdapter<SaveDraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SaveDraftEntity` SET `single_template_json` = ?,`template_id` = ? WHERE `template_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveDraftEntity value) {
        if (value.getSingle_template_json() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSingle_template_json());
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

  // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls the
  // write back.
  @Override
  public void insertDraftBean(final SaveDraftEntity saveDraftEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveDraftEntity.insert(saveDraftEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDraftBean(final SaveDraftEntity saveDraftEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows from handle is discarded, so callers cannot tell whether a
      // draft existed.
      __deletionAdapterOfSaveDraftEntity.handle(saveDraftEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDraftBean(final SaveDraftEntity saveDraftEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updating a draft whose template_id has no row changes nothing and raises no error;
      // insertDraftBean is the call that creates rows.
      __updateAdapterOfSaveDraftEntity.handle(saveDraftEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up the draft for one template_id and returns null when there is none, including when the
  // argument is null.
  @Override
  public SaveDraftEntity getDraftBean(final String template_id) {
    final String _sql = "select * from SaveDraftEntity where template_id= ?";
    // Acquired with one argument slot from Room's statement pool; the finally block releases it so
    // the pooled object can be reused.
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
      // Index lookups by column name throw right away if the table no longer has these columns,
      // instead of reading a wrong position.
      final int _cursorIndexOfSingleTemplateJson = CursorUtil.getColumnIndexOrThrow(_cursor, "single_template_json");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final SaveDraftEntity _result;
      // Just the first matching row becomes the result; any further rows with the same template_id
      // are skipped.
      if(_cursor.moveToFirst()) {
        _result = new SaveDraftEntity();
        final String _tmpSingle_template_json;
        _tmpSingle_template_json = _cursor.getString(_cursorIndexOfSingleTemplateJson);
        _result.setSingle_template_json(_tmpSingle_template_json);
        final String _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getString(_cursorIndexOfTemplateId);
        _result.setTemplate_id(_tmpTemplate_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all drafts in the order the database yields them; with no rows the list is empty
  // rather than null.
  @Override
  public List<SaveDraftEntity> loadAllDraftBean() {
    final String _sql = "select * from SaveDraftEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSingleTemplateJson = CursorUtil.getColumnIndexOrThrow(_cursor, "single_template_json");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      // Capacity is set to the cursor's row count, so for example 5 drafts fill the list with no
      // reallocation.
      final List<SaveDraftEntity> _result = new ArrayList<SaveDraftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SaveDraftEntity _item;
        _item = new SaveDraftEntity();
        final String _tmpSingle_template_json;
        // getString returns null for a NULL column, so a stored null JSON comes back as a null
        // field.
        _tmpSingle_template_json = _cursor.getString(_cursorIndexOfSingleTemplateJson);
        _item.setSingle_template_json(_tmpSingle_template_json);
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
