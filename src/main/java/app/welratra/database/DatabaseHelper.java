/*
 * Opens the app's SQLite database, version 1, and creates four tables on first use. The content
 * table holds downloaded materials and is keyed by id. The checklist and quarantinechecklist
 * tables each keep completion dates and scores, and ChecklistActivity.showHeader reads the newest
 * row of either one.
 */
package app.welratra.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local tables: downloaded content, sent feedback and completed checklists.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "welratra.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The content table's fileName column holds the name that MaterialsActivity later splits
        // to recover the content id.
        db.execSQL("create table content (id text primary key, title text, description text, date text, link text, fileName text, type text)");
        db.execSQL("create table feedback (contentId text, categoryId text, langId text)");
        db.execSQL("create table checklist (completedOn text, score text)");
        db.execSQL("create table quarantinechecklist (completedOn text, score text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertContent(String id, String title, String description, String date, String link,
                              String fileName, String type) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("description", description);
        values.put("date", date);
        values.put("link", link);
        values.put("fileName", fileName);
        values.put("type", type);
        // Since id is the primary key, inserting an id that already exists makes
        // SQLiteDatabase.insert return -1 and leaves the first row unchanged.
        getWritableDatabase().insert("content", null, values);
    }
}
