/*
 * Checks that a zipper picked from Home's zipper grid appears in the set-lock preview. Apply then
 * stores it as the selected ZIPPER entry, and every lock view on the success screen draws it
 * through its bitmapZipper field.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.zipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ThemeFlow;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ZipperScreenLockView;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ZipperStyleActivityTest {

    @Test
    public void pickedZipperIsAppliedAndDrawnEverywhere() throws Exception {
        Activity grid = ThemeFlow.click(ThemeFlow.home(), R.id.llZipper);
        assertTrue(grid instanceof ZipperStyleActivity);

        // Zippers in id order: 41 (zipper_1, the seeded choice), 42, 43 (zipper_3), ...
        Activity setLock = ThemeFlow.tap(grid, R.id.rcvZipper, 2);
        // Position 2 is the third entry in id order, id 43 with drawable zipper_3, so the preview
        // must already draw zipper_3 before anything is applied.
        assertTrue(ThemeFlow.draws(setLock.findViewById(R.id.fenriRia), "bitmapZipper", R.drawable.zipper_3));

        Activity success = ThemeFlow.click(setLock, R.id.clApply);
        assertTrue(success instanceof SetLockSuccessActivity);
        // Apply must move the selected ZIPPER entry from the seeded 41 to 43.
        assertEquals(43, AppDatabase.getInstance(success).getMeldaNorDao()
                .findByTypeAndSelect(AppPrefs.ZIPPER, true).getId());
        for (ZipperScreenLockView view : ThemeFlow.lockViews(success)) {
            assertTrue(ThemeFlow.draws(view, "bitmapZipper", R.drawable.zipper_3));
        }
    }
}
