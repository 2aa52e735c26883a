/*
 * Starts SetLockSuccessUpdateActivity with source 1 after the splash has brought up
 * HomeUpdateActivity, with both ConstantRemote test flags set. The test checks that back does
 * nothing, that Change starts BackgroundActivity without finishing, and that Home starts
 * HomeUpdateActivity and finishes. The flags are static, so reset puts them back after each test.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeUpdateActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.background.BackgroundActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SetLockSuccessUpdateActivityTest {

    @Test
    public void backStaysChangeReopensThePickerAndHomeOpensHomeUpdate() throws Exception {
        AppHost.network(true, false);
        AppHost.startAfterSplash(HomeUpdateActivity.class);
        ConstantRemote.test_ui_success = true;
        ConstantRemote.test_ui_home = true;
        // Source 1 is the value that sends Change to the background picker in this test.
        SetLockSuccessUpdateActivity success = (SetLockSuccessUpdateActivity) AppHost.start(
                new Intent(AppHost.app(), SetLockSuccessUpdateActivity.class).putExtra(AppPrefs.EXTRA_SOURCE, 1));

        // Back must leave the screen open.
        success.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(success.isFinishing());
        // Change opens the background picker and keeps this screen open underneath it.
        success.findViewById(R.id.clChange).performClick();
        assertEquals(BackgroundActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertFalse(success.isFinishing());
        // Home opens HomeUpdateActivity, and only this button finishes the screen.
        success.findViewById(R.id.clHome).performClick();
        assertEquals(HomeUpdateActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @After
    public void reset() {
        // Static fields outlive the test, so they are cleared here to keep other tests on the
        // default path.
        ConstantRemote.test_ui_success = false;
        ConstantRemote.test_ui_home = false;
    }
}
