package com.velnozo.live.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnozo.live.ui.model.Region;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class RegionDatabaseUtils {
    private static final BehaviorSubject<Boolean> imported = BehaviorSubject.create(false);

    public static boolean isImported() {
        return imported.getValue();
    }

    /** Imports assets/regions.csv, a line a region: id, parent id, level, name, code. */
    public static void importRegions(Context context) throws IOException {
        SQLiteDatabase db = context.openOrCreateDatabase("region.db", 0, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS region (id INTEGER PRIMARY KEY, parent_id INTEGER, level INTEGER, name TEXT, code TEXT)");
        db.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("regions.csv")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                db.execSQL("INSERT OR REPLACE INTO region VALUES (?, ?, ?, ?, ?)", line.split(","));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
        imported.onNext(true);
    }

    /** The children of the region, once the import has ended. */
    public static Observable<List<Region>> children(Context context, int parentId) {
        return imported.filter(done -> done).first().map(done -> {
            List<Region> regions = new ArrayList<>();
            SQLiteDatabase db = context.openOrCreateDatabase("region.db", 0, null);
            try (Cursor cursor = db.rawQuery("SELECT id, level, name, code FROM region WHERE parent_id = ?", new String[]{"" + parentId})) {
                while (cursor.moveToNext()) {
                    regions.add(new Region(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3)));
                }
            }
            db.close();
            return regions;
        });
    }
}
