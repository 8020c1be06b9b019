package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The device's part that Robolectric leaves out: a media store with a few built-in sounds, which
 * RingtoneManager lists. Each row answers the columns asked for by their names.
 */
public class DeviceRingtones extends ContentProvider {
    private static final String[] TITLES = {"Adhan", "Bells", "Chimes"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (!uri.equals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)) {
            return cursor;
        }
        for (int id = 1; id <= TITLES.length; id++) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = projection[i].equals(MediaStore.Audio.Media._ID) ? id
                        : projection[i].equals(MediaStore.Audio.Media.TITLE_KEY) ? TITLES[id - 1].toLowerCase()
                        : projection[i].equals(MediaStore.Audio.Media.TITLE) ? TITLES[id - 1] : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "audio/ogg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
