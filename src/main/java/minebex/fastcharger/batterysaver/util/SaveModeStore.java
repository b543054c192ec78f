/*
 * Keeps all app data in battery_saver.db, version 1, in three tables: settings, modes and ignored.
 * On first open, onCreate makes the tables and writes the default settings and three starting
 * modes. Each public method gets a database, runs one query or write, then closes it. Modes map to
 * rows through MODE_COLUMNS: id comes first and is filled by the table, never by modeValues.
 */
package minebex.fastcharger.batterysaver.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import minebex.fastcharger.batterysaver.R;

import java.util.ArrayList;

/**
 * The app's one database: the settings as key/value strings, the save modes, and the package
 * names of the apps that a boost leaves alone.
 */
public class SaveModeStore extends SQLiteOpenHelper {

    /**
     * Order must match the SaveMode constructor's arguments, since queryModes reads columns by
     * index; modeValues writes every column but the first.
     */
    private static final String[] MODE_COLUMNS = {"id", "name", "wifi", "mobile_data", "bluetooth", "sync",
            "ringer", "vibrate", "timeout", "brightness"};

    private final Context context;

    // Each call opens the database and closes it again, as every screen makes its own store.

    public SaveModeStore(Context context) {
        // Version 1; onUpgrade does nothing, so raising the version alone leaves existing tables
        // as they are.
        super(context, "battery_saver.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // key is the primary key, so put's CONFLICT_REPLACE overwrites a key's old value instead
        // of adding a second row.
        db.execSQL("CREATE TABLE settings (key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE modes (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, wifi TEXT, mobile_data TEXT,"
                + " bluetooth TEXT, sync TEXT, ringer TEXT, vibrate TEXT, timeout TEXT, brightness TEXT)");
        db.execSQL("CREATE TABLE ignored (package TEXT PRIMARY KEY)");
        // These are the only keys getValue finds before anything else writes; callers that call
        // equals on the result rely on them.
        String[][] defaults = {{"THEMES", "1"}, {"SAVE_IS_RUNNING", "false"}, {"SAVE_MODE_WILL_RUN", "1"},
                {"BATTERY_SAVE_LEVEL", "20%"}, {"LANGUAGE", "N/A"}, {"TEMP_UNIT", "1"},
                {"SKIP_WIFI_ON_FAST_CHARGE", "false"}, {"AUTO_BRIGHTESS_ON_FAST_CHARGE", "false"},
                {"AUTO_RUN_FAST_CHARGE", "false"}, {"AUTO_OPEN_FAST_CHARGE", "false"},
                {"AUTO_RUN_SAVE_MODE", "false"}, {"AUTO_OPEN_SAVE_MODE", "false"},
                {"SKILL_WHEN_TURN_OFF", "false"}, {"SHOW_NOTIFI_TOOLBAR", "false"}};
        for (String[] setting : defaults) {
            put(db, setting[0], setting[1]);
        }
        // Names come from resources when the database is made, so they stay in the language active
        // then. On a fresh table these rows get ids 1, 2 and 3 in this order, so the
        // SAVE_MODE_WILL_RUN default "1" points at the first.
        insert(db, new SaveMode(0, context.getString(R.string.mode_normal), "1", "1", "1", "1", "2", "1", "1m", "1000"));
        insert(db, new SaveMode(0, context.getString(R.string.mode_sleep), "0", "0", "0", "0", "0", "0", "15s", "10%"));
        insert(db, new SaveMode(0, context.getString(R.string.mode_extra), "0", "1", "0", "0", "2", "0", "30s", "30%"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Returns the stored value, or null for a key that was never set. */
    public String getValue(String key) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM settings WHERE key = ?", new String[]{key});
        try {
            // key is unique, so at most one row matches and only the first is read.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            // Both closes sit in finally, so the cursor and the database close even when reading
            // throws.
            close();
        }
    }

    public void setValue(String key, String value) {
        put(getWritableDatabase(), key, value);
        close();
    }

    /** All modes in id order, so a mode added last comes last. */
    public ArrayList<SaveMode> getSaveModes() {
        return queryModes(null, null);
    }

    public ArrayList<SaveMode> findSaveModes(String id) {
        // Returns a list of at most one mode, empty when no row has that id.
        return queryModes("id = ?", new String[]{id});
    }

    public void addMode(SaveMode mode) {
        insert(getWritableDatabase(), mode);
        close();
    }

    public void updateMode(SaveMode mode) {
        // Matches on getId, so a mode built with id 0 updates no row.
        getWritableDatabase().update("modes", modeValues(mode), "id = ?", new String[]{String.valueOf(mode.getId())});
        close();
    }

    public void deleteMode(int id) {
        // An id with no row deletes nothing and raises no error.
        getWritableDatabase().delete("modes", "id = ?", new String[]{String.valueOf(id)});
        close();
    }

    /** The package names of the ignored apps. */
    public ArrayList<String> loadIgnoredApps() {
        ArrayList<String> packages = new ArrayList<String>();
        Cursor cursor = getReadableDatabase().query("ignored", new String[]{"package"}, null, null, null, null, null);
        // The query has no ORDER BY, so the list's order is whatever SQLite returns.
        while (cursor.moveToNext()) {
            packages.add(cursor.getString(0));
        }
        cursor.close();
        close();
        return packages;
    }

    public void addIgnoredApp(String packageName) {
        ContentValues values = new ContentValues();
        values.put("package", packageName);
        // CONFLICT_IGNORE makes adding an already ignored package do nothing instead of failing on
        // the primary key.
        getWritableDatabase().insertWithOnConflict("ignored", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        close();
    }

    public void removeIgnoredApp(String packageName) {
        getWritableDatabase().delete("ignored", "package = ?", new String[]{packageName});
        close();
    }

    private static void put(SQLiteDatabase db, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // Inserts or replaces in one statement, so put serves both for the defaults and for later
        // changes.
        db.insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static void insert(SQLiteDatabase db, SaveMode mode) {
        db.insert("modes", null, modeValues(mode));
    }

    private static ContentValues modeValues(SaveMode mode) {
        String[] fields = {mode.getName(), mode.getWifi(), mode.getMobileData(), mode.getBluetooth(), mode.getSync(),
                mode.getRingerMode(), mode.getVibrate(), mode.getScreenTimeout(), mode.getBrightness()};
        ContentValues values = new ContentValues();
        for (int i = 0; i < fields.length; i++) {
            // i + 1 skips the id column: fields[0], the name, goes to MODE_COLUMNS[1], and so on
            // up to the brightness at MODE_COLUMNS[9].
            values.put(MODE_COLUMNS[i + 1], fields[i]);
        }
        return values;
    }

    private ArrayList<SaveMode> queryModes(String selection, String[] args) {
        ArrayList<SaveMode> modes = new ArrayList<SaveMode>();
        // Ordered by id, so the list follows insertion order.
        Cursor c = getReadableDatabase().query("modes", MODE_COLUMNS, selection, args, null, null, "id");
        while (c.moveToNext()) {
            modes.add(new SaveMode(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                    c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9)));
        }
        c.close();
        close();
        return modes;
    }
}
