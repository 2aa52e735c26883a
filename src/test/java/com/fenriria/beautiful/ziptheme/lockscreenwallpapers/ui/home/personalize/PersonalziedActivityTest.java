/*
 * Backs the device media store with an in-memory SQLite provider that serves each inserted image
 * as an 8 by 8 PNG. The test opens the personalized gallery from Home and checks each filter's
 * listed ids and empty-state view. It then picks one image and checks the source extra, the
 * BACKGROUND pref, the saved file and the bitmap drawn by SetLock. Rows must be inserted after the
 * provider is registered and before the gallery opens, and the permission must be granted before
 * the gallery's click.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.personalize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ThemeFlow;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ZipperScreenLockView;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class PersonalziedActivityTest {

    /** The device's media store: image rows in a table, each image a small one-colour PNG. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * An in-memory database (create(null)), so each provider instance starts with an empty
         * table.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Column names match the MediaStore constants that addImage writes, so the app's own
            // projection and sort resolve against this table.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored; projection, selection and sort order pass straight to SQLite, so
            // filtering and ordering happen as the app requests them.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        /** Stores the row; its image bytes are served as the device serves the image's content uri. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids auto-increment from 1 in insertion order, so the three images below get ids 1, 2
            // and 3.
            long id = db.insert("images", null, values);
            Uri image = ContentUris.withAppendedId(uri, id);
            // The supplier encodes picture(id) afresh on each read, so a decode of the content uri
            // yields exactly that bitmap.
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(image, () -> {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                picture(id).compress(Bitmap.CompressFormat.PNG, 100, png);
                return new ByteArrayInputStream(png.toByteArray());
            });
            return image;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The red channel is id * 40, giving 40, 80 and 120 for ids 1 to 3, so each image's pixels
     * differ and sameAs can tell them apart.
     */
    static Bitmap picture(long id) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb((int) id * 40, 0, 0));
        return bitmap;
    }

    /**
     * The display name is the path's last segment, for example s1.png.
     */
    private static void addImage(String path, long modified) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        AppHost.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static List<Long> shown(PersonalziedActivity screen, int filterButton) {
        // Each call opens the title popup, clicks one filter button, then reads the filtered list
        // directly after the click.
        screen.findViewById(R.id.tvTitle).performClick();
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        popup.getContentView().findViewById(filterButton).performClick();
        List<Long> ids = new ArrayList<>();
        for (gallery.ImageItem item : screen.filteredImages) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void imagesAreListedFilteredAndAPickOpensSetLockForThePersonalRow() throws Exception {
        // Registered under the MediaStore authority, so the app's queries to the images uri reach
        // this provider.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Ids and modified times: 1 is a screenshot at 100, 2 is a camera image at 300, and 3 is a
        // screenshot at 200.
        addImage("/storage/emulated/0/Pictures/Screenshots/s1.png", 100);
        addImage("/storage/emulated/0/DCIM/Camera/c1.jpg", 300);
        addImage("/storage/emulated/0/Pictures/Screenshots/s2.png", 200);
        HomeActivity home = ThemeFlow.home();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        PersonalziedActivity screen = (PersonalziedActivity) ThemeFlow.click(home, R.id.llPersonalized);
        // The All filter sorts newest first by modified time (2, 3, 1); the screenshot filter
        // gives 3 and 1, the camera filter gives 2, and the download filter is empty, which shows
        // llNoData.
        assertEquals(List.of(2L, 3L, 1L), shown(screen, R.id.btnAllImage));
        assertEquals(List.of(3L, 1L), shown(screen, R.id.btnScreenshot));
        assertEquals(List.of(2L), shown(screen, R.id.btnCamera));
        assertEquals(View.GONE, screen.findViewById(R.id.llNoData).getVisibility());
        assertEquals(List.of(), shown(screen, R.id.btnDownload));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNoData).getVisibility());

        // Restoring the All filter puts id 3 at position 1 before the tap.
        shown(screen, R.id.btnAllImage);
        ThemeFlow.row(screen, R.id.rcvBackground, 1).performClick();
        // The pick starts SetLock from a worker thread's result, so the intent is awaited rather
        // than read at once.
        Intent next = ThemeFlow.awaitStarted();
        assertEquals(6, next.getIntExtra(AppPrefs.EXTRA_SOURCE, 0));
        assertEquals(151, AppPrefs.getInt(screen, AppPrefs.BACKGROUND, 0));
        // The picked image is written to personalTest.png in the files dir, and its pixels must
        // equal picture(3).
        File saved = new File(screen.getFilesDir(), "personalTest.png");
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).sameAs(picture(3)));

        SetLockActivity setLock = (SetLockActivity) AppHost.start(next);
        ZipperScreenLockView view = setLock.findViewById(R.id.fenriRia);
        // SetLock's lock view draws the saved personal image as its background.
        assertTrue(((Bitmap) ReflectionHelpers.getField(view, "bitmapZipperBg")).sameAs(picture(3)));
    }
}
