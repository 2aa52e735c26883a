/*
 * Room database holding the MeldanorEntry table, reached through getInstance and then
 * getMeldaNorDao. Both create their object lazily inside a synchronized method, so concurrent
 * first calls still get a single instance each.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.meldanor.data.MeldanorDao;
import app.meldanor.data.MeldanorDaoImpl;
import app.meldanor.data.MeldanorEntry;

/**
 * The catalogue store: one database per process. Every caller queries on the UI thread, so main
 * thread queries are allowed.
 */
@Database(entities = {MeldanorEntry.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;
    private MeldanorDao meldanorDao;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Built on the application context, so the process-wide instance does not keep
            // whichever activity asked first.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "meldanor.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public synchronized MeldanorDao getMeldaNorDao() {
        if (meldanorDao == null) {
            // Created once per database object and returned to every later call.
            meldanorDao = new MeldanorDaoImpl(this);
        }
        return meldanorDao;
    }
}
