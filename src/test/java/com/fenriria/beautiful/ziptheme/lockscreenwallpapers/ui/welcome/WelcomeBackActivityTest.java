/*
 * Checks WelcomeBackActivity under Robolectric: a back press is ignored and the start button
 * finishes it with AppPrefs.RESULT_WELCOME_BACK, and restarting HomeActivity starts it only while
 * ConstantRemote.test_ui_welcomeback is true. AppHost sets the network state and records the
 * started intents, which nextStarted hands back one at a time, or null when none are left.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

    @Test
    public void aHomeBackInTheForegroundOpensWelcomeBackOnlyWhenTheFlagIsOn() throws Exception {
        AppHost.network(true, false);
        AppHost.freshInstall();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.runFor(5);
        // Drains every intent the splash started, so the checks below see only what the home
        // restarts start.
        while (AppHost.nextStarted() != null) {
        }
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        splash.pause().stop().destroy();
        try {
            ConstantRemote.test_ui_welcomeback = true;
            // Pause, stop and restart take HomeActivity through leaving and returning, which is
            // what starts WelcomeBack when the flag is on.
            home.pause().stop().restart();
            assertEquals(WelcomeBackActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
            ConstantRemote.test_ui_welcomeback = false;
            home.pause().stop().restart();
            assertNull(AppHost.nextStarted());
        } finally {
            // The flag is a static field, so it is reset even when an assertion fails; otherwise
            // later tests would run with it on.
            ConstantRemote.test_ui_welcomeback = false;
        }
    }
}
