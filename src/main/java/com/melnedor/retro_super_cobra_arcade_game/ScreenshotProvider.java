package com.melnedor.retro_super_cobra_arcade_game;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the app that a high score is shared with read its picture, which GameRenderer's
 * saveScreenshot keeps in this app's cache: the share grants it reading of the picture's Uri.
 */
public class ScreenshotProvider extends ContentProvider {
    /**
     * The authority is the package name plus .screenshots. openFile reads only the last name in
     * the path.
     */
    static Uri getUri(File picture) {
        return Uri.parse("content://" + MainActivity.getAppContext().getPackageName() + ".screenshots/" + picture.getName());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A picture in the cache, by its name only. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Any folders in the Uri's path are dropped, so the file is always looked up directly in
        // the cache folder.
        File picture = new File(getContext().getCacheDir(), new File(uri.getPath()).getName());
        // The file is opened read-only whatever mode is asked for. A missing file throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri is reported as a JPEG.
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
