/*
 * Picks the row at position 4 from Home's row screen and checks that SetLock draws row_5 with its
 * left and right halves. It then applies the pick and checks that the selected ROW entry is 75.
 * The same three bitmaps must appear in every lock view returned by ThemeFlow.lockViews.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.row;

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
public class RowStyleActivityTest {

    /** The row and the two halves of its rowId. */
    private static void assertDrawsRow5(ZipperScreenLockView view) {
        // All three bitmaps are checked, because the halves come from the row's rowId and not from
        // the row image itself.
        assertTrue(ThemeFlow.draws(view, "bitmapRow", R.drawable.row_5));
        assertTrue(ThemeFlow.draws(view, "bitmapZipperLeft", R.drawable.row_left_5));
        assertTrue(ThemeFlow.draws(view, "bitmapZipperRight", R.drawable.row_right_5));
    }

    @Test
    public void pickedRowIsAppliedAndDrawnWithItsHalves() throws Exception {
        Activity grid = ThemeFlow.click(ThemeFlow.home(), R.id.llRow);
        assertTrue(grid instanceof RowStyleActivity);

        // Rows in id order: 71 (rowId 1), ..., 75 (row_5, rowId 5).
        Activity setLock = ThemeFlow.tap(grid, R.id.rcvRow, 4);
        // Position 4 in id order is entry 75, whose images are row_5, row_left_5 and row_right_5.
        assertDrawsRow5(setLock.findViewById(R.id.fenriRia));

        Activity success = ThemeFlow.click(setLock, R.id.clApply);
        assertTrue(success instanceof SetLockSuccessActivity);
        // After Apply, 75 must be the selected ROW entry.
        assertEquals(75, AppDatabase.getInstance(success).getMeldaNorDao()
                .findByTypeAndSelect(AppPrefs.ROW, true).getId());
        // Each lock view built from the applied theme must draw the row and both halves.
        for (ZipperScreenLockView view : ThemeFlow.lockViews(success)) {
            assertDrawsRow5(view);
        }
    }
}
