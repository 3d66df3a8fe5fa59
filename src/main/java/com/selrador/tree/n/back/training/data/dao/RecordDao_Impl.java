/*
 * Stores and reads Record rows in the record table through Room. Insert and delete are suspending
 * calls that each run inside their own database transaction, using adapters built once in the
 * constructor. getRecords returns a Flow that re-runs its query whenever the record table changes.
 * The problems list is kept as JSON text in one column and converted in both directions by one
 * shared TypeConverters instance.
 */
package com.selrador.tree.n.back.training.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrador.tree.n.back.training.data.entity.Problem;
import com.selrador.tree.n.back.training.data.entity.Record;
import com.selrador.tree.n.back.training.data.typeconverter.TypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  // Database that every adapter and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

  private final EntityDeletionOrUpdateAdapter<Record> __deletionAdapterOfRecord;

  // A single converter instance serves both insert binding and row reading, so the JSON written is
  // read back by the same code.
  private final TypeConverters __typeConverters = new TypeConverters();

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once in the constructor, and the same adapter handles every insert.
    this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0 and passes any other id through; for
        // example id 0 goes in as NULL while id 5 goes in as 5. Because of OR REPLACE, a row that
        // collides on a unique key is replaced instead of raising an error.
        return "INSERT OR REPLACE INTO `record` (`id`,`elapsedTime`,`n`,`problems`,`rounds`,`speed`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Record value) {
        // Bind positions 1 to 7 follow the column list in the query above, so the two must change
        // together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getElapsedTime());
        stmt.bindLong(3, value.getN());
        // A null result from the converter is bound as SQL NULL rather than as a string.
        final String _tmp = __typeConverters.problemListToJson(value.getProblems());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getRounds());
        stmt.bindLong(6, value.getSpeed());
        stmt.bindLong(7, value.getTimestamp());
      }
    };
    // Used by delete, which identifies the row by id alone.
    this.__deletionAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `record` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Record value) {
        // A Record whose id matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final Record record, final Continuation<? super Unit> $completion) {
    // With the transaction flag set to true, Room runs the callable on its transaction executor
    // unless the caller is already in a transaction. The caller suspends until the callable
    // returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is marked successful only after the insert returns. If insert throws,
        // the mark is never set and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecord.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even on failure, so the transaction is always closed.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Record record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same commit-or-rollback pattern as insert.
        __db.beginTransaction();
        try {
          __deletionAdapterOfRecord.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Each collection runs the query, and Room re-runs it after every write that invalidates the
  // record table, emitting a fresh list with the newest timestamp first.
  @Override
  public Flow<List<Record>> getRecords() {
    final String _sql = "SELECT * FROM record ORDER BY timestamp DESC";
    // The query has no placeholders, so it takes zero bind arguments, and this one statement
    // object is reused by every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag reads outside a transaction; the table array is what Room watches to trigger
    // re-runs.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"record"}, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        // false skips copying the cursor into memory, and null means no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than per row; a missing
          // column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
          final int _cursorIndexOfN = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
          final int _cursorIndexOfProblems = CursorUtil.getColumnIndexOrThrow(_cursor, "problems");
          final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized to the row count, so an empty table yields an empty list, not null.
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpElapsedTime;
            _tmpElapsedTime = _cursor.getLong(_cursorIndexOfElapsedTime);
            final int _tmpN;
            _tmpN = _cursor.getInt(_cursorIndexOfN);
            final List<Problem> _tmpProblems;
            final String _tmp;
            // A NULL column reaches the converter as a null string, leaving it to decide what list
            // that becomes.
            if (_cursor.isNull(_cursorIndexOfProblems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProblems);
            }
            _tmpProblems = __typeConverters.jsonToProblemList(_tmp);
            final int _tmpRounds;
            _tmpRounds = _cursor.getInt(_cursorIndexOfRounds);
            final int _tmpSpeed;
            _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // Argument order must match the Record constructor: id, elapsedTime, n, problems,
            // rounds, speed, timestamp.
            _item = new Record(_tmpId,_tmpElapsedTime,_tmpN,_tmpProblems,_tmpRounds,_tmpSpeed,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run, even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable itself is collected, because every re-run of the Flow
        // reuses this statement.
        _statement.release();
      }
    });
  }

  // Room uses this list to learn which converters must be supplied to the database; it is empty
  // because TypeConverters is created directly in a field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
