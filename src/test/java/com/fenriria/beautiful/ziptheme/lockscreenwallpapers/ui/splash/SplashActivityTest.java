/*
 * Checks a fresh install. Launching the splash fills the catalogue at once, and only after a wait
 * does it open the first-run language screen and finish itself. For each of the eight types it
 * counts entries and selected entries: wallpapers have none selected, every other type exactly
 * one, and all types together hold 182 rows.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.language.LanguageStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.meldanor.data.MeldanorDao;
import app.meldanor.data.MeldanorEntry;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallSeedsTheCatalogueAndOpensLanguageStart() throws Exception {
        AppHost.network(true, false);
        SplashActivity splash = (SplashActivity) AppHost.launch();

        MeldanorDao dao = AppDatabase.getInstance(splash).getMeldaNorDao();
        int rows = 0;
        for (String type : List.of(AppPrefs.WALLPAPER, AppPrefs.BACKGROUND, AppPrefs.ZIPPER, AppPrefs.ROW,
                AppPrefs.ROW_LEFT, AppPrefs.ROW_RIGHT, AppPrefs.ZIPPER_SOUND, AppPrefs.OPEN_SOUND)) {
            List<MeldanorEntry> entries = dao.findAllByTypeAsc(type);
            rows += entries.size();
            int selected = 0;
            for (MeldanorEntry entry : entries) {
                selected += entry.isSelect() ? 1 : 0;
            }
            // The type is the failure message, so a wrong count names the type. WALLPAPER expects
            // 0 selected, every other type 1.
            assertEquals(type, AppPrefs.WALLPAPER.equals(type) ? 0 : 1, selected);
        }
        assertEquals(182, rows);

        // Seeding is already done at launch, but navigation waits: nothing starts until runFor
        // lets the splash's wait pass.
        assertNull(AppHost.nextStarted());
        AppHost.runFor(5);
        Intent next = AppHost.nextStarted();
        assertEquals(LanguageStartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
