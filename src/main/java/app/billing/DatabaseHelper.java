/*
 * Keeps the lock screen settings in a small SQLite database of three one-column tables: background
 * image paths, the phone name and the lock code. Each setter opens a writable database, writes,
 * and closes it. Each getter scans its whole table and returns column 0 of the last row, so the
 * most recent write wins.
 */
package app.billing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        // Schema version 5; raising it runs onUpgrade, which discards every stored setting.
        super(context, "data_app_nokia_lockscreen_1_2", null, 5);
    }

    /**
     * Ghi tên điện thoại vào bảng setting_namephone
     */
    public final void saveNamePhone(String namePhone) {
        Log.i("SQLite", "MyDatabaseHelper.addNameHome ... " + namePhone);
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name_phone", namePhone);

        // A name used before is already a key: replace its row so it becomes the last one again.
        db.insertWithOnConflict("setting_namephone", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /**
     * Adds a background image path to data_background; the last row added is the one in use.
     */
    public final void addBackground(String path) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("linkImage", path);

        // Earlier paths are never removed, so the table grows by one row per call.
        db.insert("data_background", null, values);
        db.close();
    }

    /**
     * Stores the lock code in data_password, in place of any earlier one.
     */
    public final void savePassword(String password) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting every row first keeps at most one code in the table, so the password primary
        // key can never clash on insert.
        db.delete("data_password", null, null);

        ContentValues values = new ContentValues();
        values.put("password", password);

        db.insert("data_password", null, values);
        db.close();
    }

    /**
     * Lấy nội dung image background lưu trong bảng data_background
     */
    public final String getBackgroundImage() {
        // Returns null when the table is empty. With rows, the loop keeps overwriting result, so
        // rows a, b, c yield c.
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM data_background", null);
        if (cursor.moveToFirst()) {
            String result;

            do {
                result = cursor.getString(0);
            } while (cursor.moveToNext());

            cursor.close();
            return result;
        }
        cursor.close();
        return null;
    }

    /**
     * Lấy tên điện thoại lưu trong bảng setting_namephone
     */
    public final String getNamePhone() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM setting_namephone", null);
        if (cursor.moveToFirst()) {
            String result;

            do {
                result = cursor.getString(0);
            } while (cursor.moveToNext());

            cursor.close();
            return result;
        }
        // Null here means no name has been saved yet.
        cursor.close();
        return null;
    }

    /**
     * Lấy mật khẩu lưu trong bảng data_password
     */
    public final String getPassword() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM data_password", null);
        if (cursor.moveToFirst()) {
            String result;

            do {
                result = cursor.getString(0);
            } while (cursor.moveToNext());

            cursor.close();
            return result;
        }
        cursor.close();
        // Unlike the other getters, an empty table gives an empty string here rather than null.
        return "";
    }

    /**
     * Khởi tạo DB
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Only name_phone and password are primary keys; data_background has none, which is why it
        // accepts repeated paths.
        String str = "CREATE TABLE data_background(linkImage TEXT )";
        db.execSQL(str);
        String sql = "CREATE TABLE setting_namephone(name_phone TEXT PRIMARY KEY )";
        db.execSQL(sql);
        String lsql = "CREATE TABLE data_password(password TEXT PRIMARY KEY )";
        db.execSQL(lsql);
    }

    /**
     * Thay đổi cấu trúc DB
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version change drops all three tables and recreates them empty, so the saved
        // background, name and code are lost.
        db.execSQL("DROP TABLE IF EXISTS data_background");
        db.execSQL("DROP TABLE IF EXISTS setting_namephone");
        db.execSQL("DROP TABLE IF EXISTS data_password");
        onCreate(db);
    }
}
