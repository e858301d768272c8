/*
 * Wraps one SQLite table behind insert, query and delete calls. Callers must call open before any
 * other method, since db stays null until then, and should call close when done. The nested helper
 * creates the table the first time the database file is opened. Every value, the ratings included,
 * is stored as TEXT. Rows come back ordered by their autoincrement id, which is insertion order.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of the rated results of the interoceptive exercises. Each row holds the date, the
 * exercise title, the three ratings as saved by Results and the free-text description.
 */
public class HistoryDbAdapter {
    private static final String DATABASE_NAME = "history.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "history";
    private static final String[] COLUMNS = { "_id", "date", "title", "anxiety", "discomfort",
            "similarity", "description" };

    private final Context context;
    private SQLiteDatabase db;

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "date TEXT, title TEXT, anxiety TEXT, discomfort TEXT, similarity TEXT, "
                    + "description TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public HistoryDbAdapter(Context context) {
        this.context = context;
    }

    public void open() {
        db = new DatabaseHelper(context).getWritableDatabase();
    }

    public void close() {
        db.close();
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert, since SQLiteDatabase.insert
     * reports errors that way rather than by throwing.
     */
    public long createEntry(String date, String title, String anxiety, String discomfort,
                            String similarity, String description) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("title", title);
        values.put("anxiety", anxiety);
        values.put("discomfort", discomfort);
        values.put("similarity", similarity);
        values.put("description", description);
        return db.insert(TABLE, null, values);
    }

    public Cursor fetchAllEntries() {
        return db.query(TABLE, COLUMNS, null, null, null, null, "_id");
    }

    /**
     * Returns true only when a row with that id existed and was removed. The id is bound as a
     * query argument rather than joined into the SQL.
     */
    public boolean deleteEntry(long id) {
        return db.delete(TABLE, "_id = ?", new String[] { String.valueOf(id) }) > 0;
    }
}
