/*
 * Implements the DAO with Room primitives. The constructor prepares reusable insert, delete,
 * update and clear statements on the given RoomDatabase, and each write wraps its adapter call in
 * a transaction. Each read acquires a RoomSQLiteQuery, binds its arguments by position and runs it
 * through DBUtil.query. It resolves the column indexes once, then copies the rows into new
 * MeldanorEntry objects. List reads return an empty list when nothing matches and single-row reads
 * return null; isSelect is carried as 1 or 0 in both directions.
 */
package app.meldanor.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps MeldanorEntry to the meldanor table. Every read binds its arguments, runs the query, copies
 * each row into a new MeldanorEntry and closes the cursor and statement in a finally block, so both
 * are released even if mapping throws.
 */
public final class MeldanorDaoImpl implements MeldanorDao {
  /**
   * Every statement and query runs against this database, and it also supplies the transaction
   * calls used by insert and update.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MeldanorEntry> __insertionAdapterOfMeldanorEntry;

  private final EntityDeletionOrUpdateAdapter<MeldanorEntry> __deletionAdapterOfMeldanorEntry;

  private final EntityDeletionOrUpdateAdapter<MeldanorEntry> __updateAdapterOfMeldanorEntry;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public MeldanorDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The seven placeholders are bound by position in bind, so the column order in this query and
    // the bind indexes must change together.
    this.__insertionAdapterOfMeldanorEntry = new EntityInsertionAdapter<MeldanorEntry>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE turns an insert whose id already exists into a silent no-op: inserting id 5
        // twice keeps the values from the first insert.
        return "INSERT OR IGNORE INTO `meldanor` (`id`,`rowId`,`type`,`source`,`name`,`isSelect`,`instanceWidth`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final MeldanorEntry value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRowId());
        // bindString does not accept null, so a null type or name is stored as SQL NULL instead.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getSource());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final int _tmp;
        // isSelect is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindDouble(7, value.getInstanceWidth());
      }
    };
    // Deletes by primary key only; the other fields of the entry passed in play no part.
    this.__deletionAdapterOfMeldanorEntry = new EntityDeletionOrUpdateAdapter<MeldanorEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `meldanor` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final MeldanorEntry value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id equals the entity's id; if no row has that id,
    // nothing changes.
    this.__updateAdapterOfMeldanorEntry = new EntityDeletionOrUpdateAdapter<MeldanorEntry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation, and the exception propagates to
        // update, whose transaction then ends without being marked successful.
        return "UPDATE OR ABORT `meldanor` SET `id` = ?,`rowId` = ?,`type` = ?,`source` = ?,`name` = ?,`isSelect` = ?,`instanceWidth` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final MeldanorEntry value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRowId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getSource());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final int _tmp;
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindDouble(7, value.getInstanceWidth());
        // Index 8 is the WHERE id. It binds the same getId value as index 1, so this statement can
        // never move a row to a new id.
        stmt.bindLong(8, value.getId());
      }
    };
    // Removes every row in the table; SharedSQLiteStatement reuses one compiled statement across
    // calls.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM meldanor";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to int, double, boolean or String, and none of
   * these needs a TypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final MeldanorEntry... meldanorEntries) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers all the entries passed in, so if any insert throws, none of them are
    // kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeldanorEntry.insert(meldanorEntries);
      // This must come before endTransaction; without it, endTransaction rolls back the work.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MeldanorEntry meldanorEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and this void method discards that count.
      __updateAdapterOfMeldanorEntry.handle(meldanorEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MeldanorEntry> findAllByTypeAsc(final String type) {
    // Ascending by id, so ids 3, 1, 2 come back as 1, 2, 3.
    final String _sql = "SELECT * FROM meldanor WHERE type == ? ORDER BY id ASC ";
    // The second argument is the number of placeholders in the SQL; acquire may hand back a pooled
    // instance, which release in the finally block returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQLite, type == NULL is never true, so a null type yields an empty list rather than the
    // rows whose type is null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfInstanceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceWidth");
      // getCount only sets the initial capacity, so a count of zero still yields a usable empty
      // list.
      final List<MeldanorEntry> _result = new ArrayList<MeldanorEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeldanorEntry _item;
        _item = new MeldanorEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpType;
        // A NULL column stays null in the entry instead of being turned into a string.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelect);
        // Any nonzero stored value reads back as true; a stored 2, for example, gives true.
        _tmpSelect = _tmp != 0;
        _item.setSelect(_tmpSelect);
        final double _tmpInstanceWidth;
        _tmpInstanceWidth = _cursor.getDouble(_cursorIndexOfInstanceWidth);
        _item.setInstanceWidth(_tmpInstanceWidth);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MeldanorEntry> findAllByTypeExcludingReserved(final String type) {
    // Descending by id, with the two ids filtered out in SQL: for ids 149, 150, 151 and 152 the
    // result is 152, 149.
    final String _sql = "SELECT * FROM meldanor WHERE type == ? AND id != 150 And id != 151 ORDER BY id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type matches no row here either, so the result is an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfInstanceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceWidth");
      final List<MeldanorEntry> _result = new ArrayList<MeldanorEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeldanorEntry _item;
        _item = new MeldanorEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp != 0;
        _item.setSelect(_tmpSelect);
        final double _tmpInstanceWidth;
        _tmpInstanceWidth = _cursor.getDouble(_cursorIndexOfInstanceWidth);
        _item.setInstanceWidth(_tmpInstanceWidth);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MeldanorEntry> findAllByTypeDesc(final String type) {
    // Descending by id, so ids 1, 2, 3 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM meldanor WHERE type == ? ORDER BY id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfInstanceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceWidth");
      final List<MeldanorEntry> _result = new ArrayList<MeldanorEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeldanorEntry _item;
        _item = new MeldanorEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp != 0;
        _item.setSelect(_tmpSelect);
        final double _tmpInstanceWidth;
        _tmpInstanceWidth = _cursor.getDouble(_cursorIndexOfInstanceWidth);
        _item.setInstanceWidth(_tmpInstanceWidth);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MeldanorEntry findById(final int id) {
    // id is the primary key, so at most one row can match.
    final String _sql = "SELECT * FROM meldanor WHERE id == (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfInstanceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceWidth");
      final MeldanorEntry _result;
      // moveToFirst returns false on an empty cursor, so an unknown id gives null.
      if (_cursor.moveToFirst()) {
        _result = new MeldanorEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp != 0;
        _result.setSelect(_tmpSelect);
        final double _tmpInstanceWidth;
        _tmpInstanceWidth = _cursor.getDouble(_cursorIndexOfInstanceWidth);
        _result.setInstanceWidth(_tmpInstanceWidth);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MeldanorEntry findByTypeAndRowId(final String type, final int rowId) {
    // The entity declares no unique index on type and rowId. If several rows match, only the first
    // one the cursor yields is returned, and without an ORDER BY SQLite does not fix which one
    // that is.
    final String _sql = "SELECT * FROM meldanor WHERE type == ? AND rowId == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type matches nothing, so this method then returns null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfInstanceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceWidth");
      final MeldanorEntry _result;
      // Only the first matching row is read; if no row matches, the result is null.
      if (_cursor.moveToFirst()) {
        _result = new MeldanorEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp != 0;
        _result.setSelect(_tmpSelect);
        final double _tmpInstanceWidth;
        _tmpInstanceWidth = _cursor.getDouble(_cursorIndexOfInstanceWidth);
        _result.setInstanceWidth(_tmpInstanceWidth);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MeldanorEntry findByTypeAndSelect(final String type, final boolean is_select) {
    // Same single-row rule as findByTypeAndRowId: if several entries of one type share the flag
    // value, the first row the cursor yields is returned.
    final String _sql = "SELECT * FROM meldanor WHERE type == ? AND isSelect == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    final int _tmp;
    // Bound as 1 or 0, matching how insert and update write isSelect; a search for true finds only
    // rows stored as exactly 1.
    _tmp = is_select ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfInstanceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceWidth");
      final MeldanorEntry _result;
      if (_cursor.moveToFirst()) {
        _result = new MeldanorEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpSelect;
        // Named _tmp_1 because _tmp already holds the bound flag in this method's scope.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp_1 != 0;
        _result.setSelect(_tmpSelect);
        final double _tmpInstanceWidth;
        _tmpInstanceWidth = _cursor.getDouble(_cursorIndexOfInstanceWidth);
        _result.setInstanceWidth(_tmpInstanceWidth);
      } else {
        // Returns null when no entry of this type has the requested flag value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
