/*
 * Drives the wallpaper picker end to end under Robolectric. From Home it opens the grid, taps a
 * picture and presses Both, Lock or Home, which leads to the success screen; that screen's Change
 * row reopens the grid. A WallpaperManager shadow records each bitmap by its screen flag in a
 * static map, and isWallpaper compares the recorded bitmap with the decoded drawable. The map and
 * the remote success flag are shared static state, so tearDown resets both after each test.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ThemeFlow;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockSuccessUpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperActivityTest.DeviceWallpapers.class)
public class WallpaperActivityTest {

    /**
     * The device's wallpaper service, keeping the picture set for each screen. Robolectric's own
     * WallpaperManager shadow does not load on this API 35 jar: it names
     * android.app.wallpaper.WallpaperDescription, which API 35 lacks.
     */
    @Implements(WallpaperManager.class)
    public static class DeviceWallpapers {
        /**
         * Keyed by the exact which flag, so a later set for the same screen replaces the earlier
         * picture. The Both checks read FLAG_LOCK and FLAG_SYSTEM separately, so they pass only if
         * Both produced one call per screen. The map is static and outlives a test unless tearDown
         * clears it.
         */
        static final Map<Integer, Bitmap> PICTURES = new HashMap<>();

        /**
         * Ignores the crop and backup arguments and returns 1 in place of a wallpaper id.
         */
        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCrop, boolean allowBackup, int which) {
            PICTURES.put(which, bitmap);
            return 1;
        }
    }

    @After
    public void tearDown() {
        ConstantRemote.test_ui_success = false;
        DeviceWallpapers.PICTURES.clear();
    }

    /**
     * Returns false when nothing was set for that screen. Otherwise sameAs compares size and
     * pixels against a fresh decode of the drawable, not object identity.
     */
    private static boolean isWallpaper(int which, int wall) {
        Bitmap set = DeviceWallpapers.PICTURES.get(which);
        return set != null && set.sameAs(BitmapFactory.decodeResource(AppHost.app().getResources(), wall));
    }

    /** Taps a wallpaper of the grid, then a button; returns the success screen. */
    private static Activity set(Activity grid, int position, int button) throws Exception {
        Activity setWallpaper = ThemeFlow.tap(grid, R.id.rcvWallpaper, position);
        assertTrue(setWallpaper instanceof SetWallpaperActivity);
        setWallpaper.findViewById(button).performClick();
        Activity success = AppHost.start(ThemeFlow.awaitStarted());
        assertTrue(success instanceof SetLockSuccessUpdateActivity);
        // A missing extra reads as the default 0, so the success screen must carry source 7 for
        // this to pass.
        assertEquals(7, success.getIntent().getIntExtra(AppPrefs.EXTRA_SOURCE, 0));
        return success;
    }

    @Test
    public void bothLockAndHomeSetThePictureAndChangeReopensThePicker() throws Exception {
        Activity home = ThemeFlow.home();
        // The remote value that picks the update success screen, as if fetched by the splash.
        ConstantRemote.test_ui_success = true;
        Activity grid = ThemeFlow.click(home, R.id.llWallpaper);

        // Newest first: 200 (wall_40), 199 (wall_39), 198 (wall_38), ...
        Activity success = set(grid, 0, R.id.btnBoth);
        assertTrue(isWallpaper(WallpaperManager.FLAG_LOCK, R.drawable.wall_40));
        assertTrue(isWallpaper(WallpaperManager.FLAG_SYSTEM, R.drawable.wall_40));

        grid = ThemeFlow.click(success, R.id.clChange);
        assertTrue(grid instanceof WallpaperActivity);
        // Lock only, at position 1: the lock picture becomes wall_39 while home keeps wall_40 from
        // the first round. This shows that the button touches only its own screen.
        success = set(grid, 1, R.id.btnLock);
        assertTrue(isWallpaper(WallpaperManager.FLAG_LOCK, R.drawable.wall_39));
        assertTrue(isWallpaper(WallpaperManager.FLAG_SYSTEM, R.drawable.wall_40));

        set(ThemeFlow.click(success, R.id.clChange), 2, R.id.btnHome);
        // Home only, at position 2: home moves to wall_38 and lock keeps wall_39 from the previous
        // round.
        assertTrue(isWallpaper(WallpaperManager.FLAG_LOCK, R.drawable.wall_39));
        assertTrue(isWallpaper(WallpaperManager.FLAG_SYSTEM, R.drawable.wall_38));
    }
}
