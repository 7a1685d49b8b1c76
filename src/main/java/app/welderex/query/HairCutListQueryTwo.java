/*
 * Evaluates a prepared Room query on the database inside a HairCutDaoImpl and converts each
 * returned row into a HairCutEntity, preserving cursor order. Columns are located by name once;
 * then each row is decoded into flags, numbers, a category and an optional embedded ImageSource,
 * with the DAO's converter translating the integer-coded category and image type. The finally
 * block closes the cursor and releases the query on every path out, including an exception.
 */
package app.welderex.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.britefen.welderex.data.HairCutCategory;
import com.britefen.welderex.data.HairCutEntity;
import com.britefen.welderex.data.ImageSource;
import com.britefen.welderex.data.ImageSourceType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HairCutListQueryTwo implements Callable<List<HairCutEntity>> {
  /**
   * Prepared statement with bound arguments; call releases it in finally, so one instance is good
   * for a single run.
   */
  public final RoomSQLiteQuery query;

  /**
   * Provides the database handle and the converter for category and image type columns.
   */
  public final HairCutDaoImpl database;

  @Override
  public List<HairCutEntity> call() throws Exception {
    boolean _tmpOriginalIsNull;
    // False skips copying the cursor into memory; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(database.database, query, false, null);
    try {
      // Name lookups happen once, before the loop, so row reads do not depend on the SELECT column
      // order.
      final int _cursorIndexOfIsFemale = CursorUtil.getColumnIndexOrThrow(_cursor, "isFemale");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfCanTry = CursorUtil.getColumnIndexOrThrow(_cursor, "canTry");
      final int _cursorIndexOfIsFromNet = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromNet");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
      final int _cursorIndexOfHairLengthStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "hairLengthStyle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      // Capacity comes from the row count; with no rows, an empty list is returned, not null.
      final List<HairCutEntity> _result = new ArrayList<HairCutEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageSource _tmpImageSource;
        final boolean _tmpIsFemale;
        final int _tmp;
        // Each flag is an integer in storage: 0 maps to false, any other value, such as 2 or -1,
        // to true.
        _tmp = _cursor.getInt(_cursorIndexOfIsFemale);
        _tmpIsFemale = _tmp != 0;
        final double _tmpPriority;
        _tmpPriority = _cursor.getDouble(_cursorIndexOfPriority);
        final boolean _tmpIsTop;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp_1 != 0;
        final boolean _tmpCanTry;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanTry);
        _tmpCanTry = _tmp_2 != 0;
        final boolean _tmpIsFromNet;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFromNet);
        _tmpIsFromNet = _tmp_3 != 0;
        final boolean _tmpIsFree;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp_4 != 0;
        final boolean _tmpIsPersonal;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPersonal);
        _tmpIsPersonal = _tmp_5 != 0;
        final HairCutCategory _tmpHairLengthStyle;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHairLengthStyle);
        _tmpHairLengthStyle = database.converter.toHairCutCategory(_tmp_6);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpIsUnlock;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_7 != 0;
        final boolean _tmpIsCollected;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsCollected);
        _tmpIsCollected = _tmp_8 != 0;
        final ImageSource _tmp_9;
        // Recomputed per row, so a previous row's value never leaks in.
        _tmpOriginalIsNull = _cursor.isNull(_cursorIndexOfOriginal);
        // The embedded image source is null only when all of its columns are null
        if (_tmpOriginalIsNull && (_cursor.isNull(_cursorIndexOfFileName) && (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfThumbnail)))) {
          _tmp_9 = null;
        } else {
          final String _tmpOriginal;
          // A null text column becomes a null field because of the check before reading.
          if (_cursor.isNull(_cursorIndexOfOriginal)) {
            _tmpOriginal = null;
          } else {
            _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
          }
          final String _tmpFileName;
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          }
          final ImageSourceType _tmpType;
          final int _tmp_10;
          // No null check here; this branch runs whenever at least one of the four image columns
          // is non-null.
          _tmp_10 = _cursor.getInt(_cursorIndexOfType);
          _tmpType = database.converter.toImageSourceType(_tmp_10);
          final String _tmpThumbnail;
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          }
          // For example, a row holding only a thumbnail still yields an ImageSource with null
          // original and fileName.
          _tmp_9 = new ImageSource(_tmpOriginal,_tmpFileName,_tmpType,_tmpThumbnail);
        }
        _tmpImageSource = _tmp_9;
        // The image source is the first constructor argument though it is decoded last.
        _result.add(new HairCutEntity(_tmpImageSource,_tmpIsFemale,_tmpPriority,_tmpIsTop,_tmpCanTry,_tmpIsFromNet,_tmpIsFree,_tmpIsPersonal,_tmpHairLengthStyle,_tmpCreateTime,_tmpIsUnlock,_tmpIsCollected));
      }
      return _result;
    } finally {
      // Runs after the result is built and on any exception, so neither the cursor nor the query
      // outlives this call.
      _cursor.close();
      query.release();
    }
  }

  /**
   * Only stores the two references; the query runs later in call.
   */
  public HairCutListQueryTwo(HairCutDaoImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }
}
