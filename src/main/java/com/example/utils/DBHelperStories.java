/*
 * Holds one local copy of the stories database in the app's data folder. Callers run
 * createDataBase, then openDataBase, which sets db; getPartsByStoryId needs db open, and close
 * releases it.
 */
package com.example.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The stories database: copied out of the app's assets on first run, then opened read-only.
 */
public class DBHelperStories {
    private static final String DB_NAME = "stories.db";

    private final Context context;
    private final File dbFile;
    private SQLiteDatabase db;

    public DBHelperStories(Context context) {
        this.context = context;
        // "/data/data/PACKAGE" stands for the app's own data folder.
        String dataDir = context.getApplicationInfo().dataDir;
        // For example, a path "/data/data/PACKAGE/databases" with dataDir "/data/user/0/app" gives
        // the file "/data/user/0/app/databases/stories.db".
        dbFile = new File(Utils.ARG_DATABASE_PATH.replace("/data/data/PACKAGE", dataDir), DB_NAME);
    }

    /**
     * Copies the packaged database from the assets, unless a copy is already there.
     */
    public void createDataBase() throws IOException {
        // Only existence is checked, so a file already there is kept even if it differs from the
        // asset.
        if (dbFile.exists()) {
            return;
        }
        // If the folders cannot be made, opening the FileOutputStream throws and the IOException
        // reaches the caller.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // A part-written copy would be taken as whole on the next run.
            dbFile.delete();
            throw e;
        }
    }

    public void openDataBase() {
        db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        if (db != null) {
            db.close();
        }
    }

    /**
     * One list per part of the story, holding every column of its record in order.
     */
    public ArrayList<ArrayList<Object>> getPartsByStoryId(int storyId) {
        ArrayList<ArrayList<Object>> parts = new ArrayList<ArrayList<Object>>();
        // storyId is bound as a parameter; db is null before openDataBase, and a closed database
        // throws IllegalStateException here.
        Cursor cursor = db.rawQuery("SELECT * FROM parts WHERE story_id = ? ORDER BY id",
                new String[]{String.valueOf(storyId)});
        try {
            while (cursor.moveToNext()) {
                ArrayList<Object> record = new ArrayList<Object>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every column is read as text, so an integer id arrives as a string; a story
                    // with no parts gives an empty list.
                    record.add(cursor.getString(i));
                }
                parts.add(record);
            }
        } finally {
            // In finally so the cursor is freed even if reading throws.
            cursor.close();
        }
        return parts;
    }
}
