/*
 * Caches the backend's constants in one SQLite table, one row per key, with one nullable column
 * for each value type. One lazily created helper, built on MySystem.context, serves every caller,
 * so MySystem.context must be set before the first getInstance call. saveConstants wipes and
 * rewrites the whole table, and getConstants reads one row back into a MyConstants, turning SQL
 * NULL into Java null.
 */
package com.meldazo.sipad.dao.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldazo.sipad.dao.entities.MyConstants;
import com.meldazo.sipad.mysystem.MySystem;

import java.util.List;

/**
 * Keeps the constants downloaded from the backend in the app's local database, so that they are
 * there on later starts too.
 */
public class MyDataManager extends SQLiteOpenHelper {

  private static final String DATABASE_NAME = "sipad.db";
  private static final String TABLE_CONSTANTS = "constants";
  private static final String[] COLUMNS = {"key", "value_string", "value_boolean", "value_number"};

  private static MyDataManager instance;

  private MyDataManager(Context context) {
    super(context, DATABASE_NAME, null, 1);
  }

  public static synchronized MyDataManager getInstance() {
    if (instance == null)
      instance = new MyDataManager(MySystem.context);
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // key is the primary key, so a key has at most one row; booleans go into an INTEGER column as
    // 0 or 1.
    db.execSQL("CREATE TABLE " + TABLE_CONSTANTS + " (key TEXT PRIMARY KEY, value_string TEXT, "
        + "value_boolean INTEGER, value_number REAL)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /**
   * The stored constant with this key, or null.
   */
  public MyConstants getConstants(String key) {
    Cursor cursor = getReadableDatabase().query(TABLE_CONSTANTS, COLUMNS, "key = ?",
        new String[]{key}, null, null, null);
    try {
      if (!cursor.moveToFirst())
        return null;
      // Column indexes follow COLUMNS: 1 is the string, 2 the boolean (a stored 1 reads back as
      // true, 0 as false), and 3 the number.
      return new MyConstants(key,
          cursor.isNull(1) ? null : cursor.getString(1),
          cursor.isNull(2) ? null : cursor.getInt(2) != 0,
          cursor.isNull(3) ? null : cursor.getDouble(3));
    }
    finally {
      cursor.close();
    }
  }

  /**
   * Replaces the stored constants with these, all at once.
   */
  public void saveConstants(List<MyConstants> constants) {
    SQLiteDatabase db = getWritableDatabase();
    // The delete and every insert share one transaction; if any step throws before
    // setTransactionSuccessful, endTransaction rolls back and the earlier constants remain.
    db.beginTransaction();
    try {
      db.delete(TABLE_CONSTANTS, null, null);
      for (MyConstants constant : constants) {
        ContentValues values = new ContentValues();
        values.put(COLUMNS[0], constant.getKey());
        values.put(COLUMNS[1], constant.getValueString());
        values.put(COLUMNS[2], constant.getValueBoolean());
        // Every number is stored as a double, so an integer constant such as 3 comes back from
        // getConstants as 3.0.
        values.put(COLUMNS[3], constant.getValueNumber() == null ? null : constant.getValueNumber().doubleValue());
        db.insert(TABLE_CONSTANTS, null, values);
      }
      db.setTransactionSuccessful();
    }
    finally {
      db.endTransaction();
    }
  }
}
