/*
 * Stores diary entries in one SQLite table through SQLiteOpenHelper and turns rows back into Diary
 * objects, either directly or wrapped in calendar Events. Writes use ContentValues with the date
 * saved as the decimal text of a long. Reads parse each column from its string form, so column
 * positions must match the query: SELECT * follows the table order, while getDiary names its own
 * order with content before emotion. Event lookups match the date column exactly or within an
 * inclusive range.
 */
package com.valsaro.diary.Databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.util.Log;

import com.github.sundeepk.compactcalendarview.domain.Event;
import com.valsaro.diary.Models.Diary;

import java.util.ArrayList;

public class DiaryDatabase extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "DiaryManager";
    public static final String TABLE_DIARY = "diaries";
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_DATE = "date";
    public static final String KEY_EMOTION = "emotion";

    public DiaryDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DiaryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public DiaryDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.e("Database", "onCreate");
        String cmd_droptable = "DROP TABLE IF EXISTS "+TABLE_DIARY;
        sqLiteDatabase.execSQL(cmd_droptable);
        createTableDiary(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.e("Database", "onUpgrade");
    }

    private void createTableDiary(SQLiteDatabase db) {
        // This column order fixes the indexes used by the SELECT * readers below: 0 id, 1 title, 2
        // emotion, 3 content, 4 date. In SQLite a LONG type name gives numeric affinity, so the
        // digit strings written for the date are stored and compared as numbers.
        String cmd_createtable = "CREATE TABLE "+TABLE_DIARY+
                "("+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL  UNIQUE," +
                KEY_TITLE+" TEXT" +
                ","+KEY_EMOTION+" INTEGER NOT NULL  DEFAULT 0"+
                ","+KEY_CONTENT+" TEXT"+
                ","+KEY_DATE+" LONG NOT NULL"+")";
        db.execSQL(cmd_createtable);
    }

    public void addDiary (Diary diary) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, diary.getTitle());
        values.put(KEY_CONTENT, diary.getContent());
        values.put(KEY_EMOTION, diary.getEmotion());
        values.put(KEY_DATE, String.valueOf(diary.getDate()));
        db.insert(TABLE_DIARY, null, values);
        db.close();
    }

    /**
     * The id must match an existing row. Its projection puts content at index 2 and emotion at 3,
     * unlike the SELECT * readers.
     */
    public Diary getDiary(int id) {
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.query(TABLE_DIARY, new String[] { KEY_ID, KEY_TITLE, KEY_CONTENT, KEY_EMOTION, KEY_DATE }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
        }

        int mID = Integer.parseInt(cursor.getString(0));
        String mTitle = cursor.getString(1);
        String mContent = cursor.getString(2);
        int mEmotion = Integer.parseInt(cursor.getString(3));
        long mDate = Long.parseLong(cursor.getString(4));

        Diary diary = new Diary(mID, mTitle, mEmotion, mContent, mDate);
        cursor.close();
        return diary;
    }

    public ArrayList<Diary> getDiaryList() {
        // Returns all rows unsorted, or an empty list when the table is empty.
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<Diary> diaries = new ArrayList<>();
        String cmd_select = "SELECT * FROM "+TABLE_DIARY;
        Cursor cursor = db.rawQuery(cmd_select, null);
        if (cursor.moveToFirst()) {
            do {
                int mID = Integer.parseInt(cursor.getString(0));
                String mTitle = cursor.getString(1);
                int mEmotion = Integer.parseInt(cursor.getString(2));
                String mContent = cursor.getString(3);
                long mDate = Long.parseLong(cursor.getString(4));
                Diary diary = new Diary(mID, mTitle, mEmotion, mContent, mDate);
                diaries.add(diary);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return diaries;
    }

    /**
     * Counts by fetching every row of the named table and reading the cursor's count.
     */
    public int getNumOfDiary(String tableName) {
        SQLiteDatabase db = getReadableDatabase();
        String cmd_count = "SELECT * FROM "+tableName;
        Cursor cursor = db.rawQuery(cmd_count, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Matches the row by the diary's id and writes that same id back, so the key stays the same;
     * returns the number of rows changed, 0 when no row has that id.
     */
    public int updateDiary(Diary diary) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, diary.getId());
        values.put(KEY_TITLE, diary.getTitle());
        values.put(KEY_EMOTION, diary.getEmotion());
        values.put(KEY_CONTENT, diary.getContent());
        values.put(KEY_DATE, String.valueOf(diary.getDate()));
        int rows = db.update(TABLE_DIARY, values, KEY_ID + "=?",
                new String[]{String.valueOf(diary.getId())});

        return rows;
    }

    /**
     * Returns true whether or not a row with that id existed.
     */
    public boolean deleteDiary(Diary diary) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_DIARY,KEY_ID + "=?", new String[] { String.valueOf(diary.getId()) });
        db.close();
        return true;
    }

    public ArrayList<Event> getEventWithTime(long timeInMillis) {
        ArrayList<Event> events = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Only rows whose date equals timeInMillis exactly are returned.
        String sql = "select * from "+TABLE_DIARY+" where "+KEY_DATE+"="+timeInMillis;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                events.add(getEventWithCursor(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return events;
    }

    public ArrayList<Event> getEventByMonth(long startTimeInMillis, long endTimeInMillis) {
        ArrayList<Event> events = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // BETWEEN includes both ends: a range of 100 to 200 returns dates 100, 150 and 200.
        String sql = "select * from "+TABLE_DIARY+" where "+KEY_DATE+" between " + startTimeInMillis + " and " + endTimeInMillis;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                events.add(getEventWithCursor(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return events;
    }

    private Event getEventWithCursor(Cursor cursor) {
        int mID = Integer.parseInt(cursor.getString(0));
        String mTitle = cursor.getString(1);
        int mEmotion = Integer.parseInt(cursor.getString(2));
        String mContent = cursor.getString(3);
        long mDate = Long.parseLong(cursor.getString(4));
        // Every event gets the same fixed color and carries a full Diary as its data, with the
        // date used both as the event time and in the Diary.
        return new Event(Color.parseColor("#FFAB47BC"),mDate,new Diary(mID, mTitle, mEmotion, mContent, mDate));
    }
}
