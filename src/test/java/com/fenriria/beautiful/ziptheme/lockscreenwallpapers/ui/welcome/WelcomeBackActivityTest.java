package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class WelcomeBackActivityTest {

    @Test
    public void backDoesNothingAndStartReturnsWelcomeBack() throws Exception {
        AppHost.network(true, false);
        AppHost.startAfterSplash(HomeActivity.class);
        WelcomeBackActivity welcome = (WelcomeBackActivity) AppHost.start(new Intent(AppHost.app(), WelcomeBackActivity.class));

        welcome.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(welcome.isFinishing());
        welcome.findViewById(R.id.llStart).performClick();
        assertEquals(AppPrefs.RESULT_WELCOME_BACK, shadowOf(welcome).getResultCode());
        assertTrue(welcome.isFinishing());
    }
}
