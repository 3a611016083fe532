/*
 * Keeps SaveSingleTemplateBean rows, each holding single_template_json, a recoded string and an
 * author_id, in a Room database for the TemplateDao interface. Rows are identified by author_id:
 * delete, update and the single lookup all match on it, while one more query selects every row
 * whose recoded value equals a given string. The constructor prepares the insert, delete and
 * update adapters once; each write method runs one adapter inside its own transaction that commits
 * only on a normal return. The three reads acquire a pooled statement, copy cursor rows into new
 * beans by column name, and close the cursor and release the statement in finally.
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

import com.teldetra.jubenyu.model.bean.SaveSingleTemplateBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateDao_Impl implements TemplateDao {
  // Single database handle shared by the adapters and the read queries for the life of this
  // object.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SaveSingleTemplateBean> __insertionAdapterOfSaveSingleTemplateBean;

  private final EntityDeletionOrUpdateAdapter<SaveSingleTemplateBean> __deletionAdapterOfSaveSingleTemplateBean;

  private final EntityDeletionOrUpdateAdapter<SaveSingleTemplateBean> __updateAdapterOfSaveSingleTemplateBean;

  public TemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row that conflicts on a uniqueness constraint, such as an author_id
    // already stored, replaces the old row instead of failing the insert.
    this.__insertionAdapterOfSaveSingleTemplateBean = new EntityInsertionAdapter<SaveSingleTemplateBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SaveSingleTemplateBean` (`single_template_json`,`recoded`,`author_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveSingleTemplateBean value) {
        // Placeholders follow the column list: 1 is the JSON, 2 is recoded, 3 is author_id; each
        // null field binds SQL NULL, as bindString refuses null.
        if (value.getSingle_template_json() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSingle_template_json());
        }
        if (value.getRecoded() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecoded());
        }
        if (value.getAuthor_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor_id());
        }
      }
    };
    // Only author_id decides which row goes, so the JSON and recoded values on the passed bean are
    // ignored; a null author_id binds NULL and deletes nothing, since NULL = NULL is not true in
    // SQL.
    this.__deletionAdapterOfSaveSingleTemplateBean = new EntityDeletionOrUpdateAdapter<SaveSingleTemplateBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SaveSingleTemplateBean` WHERE `author_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveSingleTemplateBean value) {
        if (value.getAuthor_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAuthor_id());
        }
      }
    };
    // Four placeholders: three SET values, then author_id again as the WHERE key; because
    // placeholders 3 and 4 always carry the same value, an update never changes a row's author_id.
    // OR ABORT makes a constraint violation throw.
    this.__updateAdapterOfSaveSingleTemplateBean = new EntityDeletionOrUpdateAdapter<SaveSingleTemplateBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SaveSingleTemplateBean` SET `single_template_json` = ?,`recoded` = ?,`author_id` = ? WHERE `author_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveSingleTemplateBean value) {
        if (value.getSingle_template_json() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSingle_template_json());
        }
        if (value.getRecoded() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecoded());
        }
        if (value.getAuthor_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor_id());
        }
        if (value.getAuthor_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor_id());
        }
      }
    };
  }

  // setTransactionSuccessful runs only after insert returns; if insert throws, endTransaction in
  // finally rolls back instead of committing.
  @Override
  public void insertSingleTemplateBean(final SaveSingleTemplateBean saveSingleTemplateBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveSingleTemplateBean.insert(saveSingleTemplateBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A bean whose author_id matches no row deletes nothing and raises no error; the deleted-row
  // count from handle is not passed back.
  @Override
  public void deleteSingleTemplateBean(final SaveSingleTemplateBean saveSingleTemplateBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSaveSingleTemplateBean.handle(saveSingleTemplateBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike insert, an update never creates a row: with no matching author_id it changes zero rows
  // and still commits.
  @Override
  public void updateSingleTemplateBean(final SaveSingleTemplateBean saveSingleTemplateBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSaveSingleTemplateBean.handle(saveSingleTemplateBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row for one author_id, or null when none matches; a null argument always gives
  // null because NULL never compares equal.
  @Override
  public SaveSingleTemplateBean getSingleTemplateBean(final String author_id) {
    final String _sql = "select * from SaveSingleTemplateBean where author_id= ?";
    // Taken from Room's pool with one argument slot; the finally block must release it so the
    // pooled statement can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (author_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, author_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name before any row is read, so a schema without one of these columns
      // throws here rather than yielding misplaced values.
      final int _cursorIndexOfSingleTemplateJson = CursorUtil.getColumnIndexOrThrow(_cursor, "single_template_json");
      final int _cursorIndexOfRecoded = CursorUtil.getColumnIndexOrThrow(_cursor, "recoded");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final SaveSingleTemplateBean _result;
      // Only the first row is mapped; other rows sharing the author_id, if any, are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SaveSingleTemplateBean();
        final String _tmpSingle_template_json;
        _tmpSingle_template_json = _cursor.getString(_cursorIndexOfSingleTemplateJson);
        _result.setSingle_template_json(_tmpSingle_template_json);
        final String _tmpRecoded;
        _tmpRecoded = _cursor.getString(_cursorIndexOfRecoded);
        _result.setRecoded(_tmpRecoded);
        final String _tmpAuthor_id;
        _tmpAuthor_id = _cursor.getString(_cursorIndexOfAuthorId);
        _result.setAuthor_id(_tmpAuthor_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose recoded column equals the given string, compared as text; for example
  // passing a value matches only rows holding that exact string. A null argument binds NULL, which
  // matches no row and gives an empty list.
  @Override
  public List<SaveSingleTemplateBean> getRecordedSingleTemplateBean(final String isRecoded) {
    final String _sql = "select * from SaveSingleTemplateBean where recoded= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (isRecoded == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isRecoded);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSingleTemplateJson = CursorUtil.getColumnIndexOrThrow(_cursor, "single_template_json");
      final int _cursorIndexOfRecoded = CursorUtil.getColumnIndexOrThrow(_cursor, "recoded");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      // Sized from the cursor's row count up front, so adding each matching row never grows the
      // list.
      final List<SaveSingleTemplateBean> _result = new ArrayList<SaveSingleTemplateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SaveSingleTemplateBean _item;
        _item = new SaveSingleTemplateBean();
        final String _tmpSingle_template_json;
        _tmpSingle_template_json = _cursor.getString(_cursorIndexOfSingleTemplateJson);
        _item.setSingle_template_json(_tmpSingle_template_json);
        final String _tmpRecoded;
        // getString returns null for a NULL column, so rows stored without a recoded value come
        // back with a null field.
        _tmpRecoded = _cursor.getString(_cursorIndexOfRecoded);
        _item.setRecoded(_tmpRecoded);
        final String _tmpAuthor_id;
        _tmpAuthor_id = _cursor.getString(_cursorIndexOfAuthorId);
        _item.setAuthor_id(_tmpAuthor_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every exit, including when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the whole table regardless of recoded; an empty table returns an empty list, never null.
  @Override
  public List<SaveSingleTemplateBean> loadAllSingleTemplateBean() {
    final String _sql = "select * from SaveSingleTemplateBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSingleTemplateJson = CursorUtil.getColumnIndexOrThrow(_cursor, "single_template_json");
      final int _cursorIndexOfRecoded = CursorUtil.getColumnIndexOrThrow(_cursor, "recoded");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      // Presized from the row count, so for example 3 rows fill a 3-slot list with no
      // reallocation.
      final List<SaveSingleTemplateBean> _result = new ArrayList<SaveSingleTemplateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SaveSingleTemplateBean _item;
        _item = new SaveSingleTemplateBean();
        final String _tmpSingle_template_json;
        _tmpSingle_template_json = _cursor.getString(_cursorIndexOfSingleTemplateJson);
        _item.setSingle_template_json(_tmpSingle_template_json);
        final String _tmpRecoded;
        _tmpRecoded = _cursor.getString(_cursorIndexOfRecoded);
        _item.setRecoded(_tmpRecoded);
        final String _tmpAuthor_id;
        _tmpAuthor_id = _cursor.getString(_cursorIndexOfAuthorId);
        _item.setAuthor_id(_tmpAuthor_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
