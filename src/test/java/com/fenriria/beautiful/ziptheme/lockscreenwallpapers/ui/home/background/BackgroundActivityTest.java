/*
 * Picks the bundled background at grid position 1 from Home's background screen and checks that
 * SetLock's preview draws background_39. The test then applies it and checks that the selected
 * BACKGROUND row is 179. It also checks that the three lock views returned by ThemeFlow.lockViews
 * (Home's preview, PreviewActivity and the screen-on service) all draw it.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ThemeFlow;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ZipperScreenLockView;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {

    @Test
    public void pickedBackgroundIsAppliedAndDrawnEverywhere() throws Exception {
        Activity grid = ThemeFlow.click(ThemeFlow.home(), R.id.llBackground);
        assertTrue(grid instanceof BackgroundActivity);

        // The 40 bundled backgrounds, without the personal rows 150 and 151, newest first: 180, 179, ...
        assertEquals(40, ((RecyclerView) grid.findViewById(R.id.rcvBackground)).getAdapter().getItemCount());
        // With the newest-first order, position 1 is id 179, drawn from background_39.
        SetLockActivity setLock = (SetLockActivity) ThemeFlow.tap(grid, R.id.rcvBackground, 1);
        ZipperScreenLockView shown = setLock.findViewById(R.id.fenriRia);
        assertTrue(ThemeFlow.draws(shown, "bitmapZipperBg", R.drawable.background_39));

        Activity success = ThemeFlow.click(setLock, R.id.clApply);
        assertTrue(success instanceof SetLockSuccessActivity);
        // Apply must leave 179 as the one selected BACKGROUND row, the same row that was tapped.
        assertEquals(179, AppDatabase.getInstance(success).getMeldaNorDao()
                .findByTypeAndSelect(AppPrefs.BACKGROUND, true).getId());
        // lockViews returns to Home through the success screen, so each view is built from the
        // applied theme.
        for (ZipperScreenLockView view : ThemeFlow.lockViews(success)) {
            assertTrue(ThemeFlow.draws(view, "bitmapZipperBg", R.drawable.background_39));
        }
    }
}
