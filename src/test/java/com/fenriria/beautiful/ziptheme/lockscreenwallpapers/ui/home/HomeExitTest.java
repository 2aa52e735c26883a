/*
 * Drives the Back handling of HomeActivity through real screens after the splash. The first Back
 * shows ExitDialog: Quit finishes Home, while Cancel closes the dialog and keeps Home. A second
 * Back then shows RateDialog, which stores the chosen stars. Three stars opens a mail chooser
 * addressed to AppInfo.EMAIL, marks the app rated and finishes Home. Five stars only closes the
 * dialog. The last test checks that HomeUpdateActivity offers the same exit dialog and that
 * leaving Language from Settings returns to it. The static ConstantRemote.test_ui_home flag is
 * reset after each test.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.language.LanguageActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import exit.ExitDialog;
import rate.RateDialog;
import utils.AppInfo;
import utils.AppPrefs;

import static com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.setting.SettingActivityTest.next;

@RunWith(RobolectricTestRunner.class)
public class HomeExitTest {

    private HomeActivity home;

    /**
     * Sends Back through the activity's dispatcher, as the system key does, and returns the dialog
     * that was shown most recently.
     */
    private Dialog back() {
        home.getOnBackPressedDispatcher().onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    /** Home, Back, Cancel, Back: the second exit attempt offers the rate dialog; rates with stars. */
    private RateDialog rate(int stars) throws Exception {
        AppHost.network(true, false);
        home = (HomeActivity) AppHost.startAfterSplash(HomeActivity.class);
        Dialog exit = back();
        assertTrue(exit instanceof ExitDialog);
        // Cancel must close the dialog without finishing Home, otherwise the second Back below
        // would never reach Home.
        exit.findViewById(R.id.btn_cancel_quit_app).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        // This Back is the second counted exit attempt while the app is not rated, so Home shows
        // RateDialog; the cast fails if it shows anything else.
        RateDialog rate = (RateDialog) back();
        ((RatingBar) rate.findViewById(R.id.rtb)).setRating(stars);
        // The click stores the stars first, then picks onRate for 4 or more stars and
        // onSendFeedback below that.
        rate.findViewById(R.id.btnRateUs).performClick();
        assertEquals(stars, AppPrefs.getInt(home, AppPrefs.KEY_RATE_STAR, 0));
        return rate;
    }

    @Test
    public void exitClosesTheApp() throws Exception {
        AppHost.network(true, false);
        home = (HomeActivity) AppHost.startAfterSplash(HomeActivity.class);
        // Quit goes to the listener's onExit, which must finish Home.
        back().findViewById(R.id.btn_quit_app).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void fewStarsOnTheSecondExitSendFeedbackByMail() throws Exception {
        rate(3);
        // With 3 stars, the first activity that the app asked to start is a chooser wrapping a
        // SENDTO mailto intent.
        Intent chooser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:" + AppInfo.EMAIL));
        assertTrue(AppInfo.isRated(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void fiveStarsAskPlaysReviewWhichWithoutAPlayStoreOnlyClosesTheDialog() throws Exception {
        RateDialog rate = rate(5);
        // Runs the callbacks that the 5-star path posted; afterwards the dialog is closed, rated
        // stays unset and Home stays open.
        ShadowLooper.idleMainLooper();
        assertFalse(rate.isShowing());
        assertFalse(AppInfo.isRated(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void homeUpdateOffersTheSameExitAndSettings() throws Exception {
        AppHost.network(true, false);
        home = (HomeActivity) AppHost.startAfterSplash(HomeUpdateActivity.class);
        // The flag is set after the screen has started and before Back.
        ConstantRemote.test_ui_home = true;
        Dialog exit = back();
        assertTrue(exit instanceof ExitDialog);
        exit.findViewById(R.id.btn_cancel_quit_app).performClick();

        home.findViewById(R.id.ivSetting).performClick();
        next(SettingActivity.class).findViewById(R.id.clLanguage).performClick();
        Activity language = next(LanguageActivity.class);
        language.findViewById(R.id.ivGone).performClick();
        // Closing Language must lead back to HomeUpdateActivity, not HomeActivity.
        assertEquals(HomeUpdateActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @After
    public void reset() {
        // The flag is static, so it is put back to false to keep later tests off the update home.
        ConstantRemote.test_ui_home = false;
    }
}
