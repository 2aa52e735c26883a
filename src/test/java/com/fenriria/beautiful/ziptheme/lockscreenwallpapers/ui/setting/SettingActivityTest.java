/*
 * Walks the settings screen opened from Home's gear. A new language picked in LanguageActivity
 * changes the default locale and restarts Home. Rate shows the rate dialog, and Share offers a
 * text ending in this package's id through a chooser. About shows the version and opens the policy
 * page, which shows its no-internet view when offline. next checks the component of the last
 * started intent before starting it, so every step follows the app's own navigation.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.language.LanguageActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.policy.PolicyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import rate.RateDialog;

import static com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.language.LanguageStartActivityTest.tapLanguage;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The language test changes the JVM default locale, so it is captured here and restored after
     * each test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Opens Home as the app does, then Settings from its gear. */
    static Activity openSettings(Class<? extends Activity> home) throws Exception {
        AppHost.network(true, false);
        Activity screen = AppHost.startAfterSplash(home);
        screen.findViewById(R.id.ivSetting).performClick();
        // Fails unless the gear's click started SettingActivity, then returns that started screen.
        return next(SettingActivity.class);
    }

    /** Starts the screen the app asked for, after checking that it is cls. */
    public static Activity next(Class<? extends Activity> cls) throws Exception {
        Intent intent = AppHost.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return AppHost.start(intent);
    }

    @Test
    public void aNewLanguageAndDoneAppliesItAndReopensHome() throws Exception {
        openSettings(HomeActivity.class).findViewById(R.id.clLanguage).performClick();
        Activity language = next(LanguageActivity.class);
        // This screen's list is rcv_lang, unlike rcv_lang_start at first launch; German is found
        // by its displayed name.
        tapLanguage(language.findViewById(R.id.rcv_lang), "German");
        language.findViewById(R.id.ivGone).performClick();
        // Done sets the JVM default locale at once, which restoreLocale undoes afterwards.
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals(HomeActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void rateShowsTheRateDialogAndShareOffersTheAppInAChooser() throws Exception {
        Activity settings = openSettings(HomeActivity.class);
        settings.findViewById(R.id.clRate).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        settings.findViewById(R.id.clShare).performClick();
        Intent chooser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));
    }

    @Test
    public void aboutShowsTheVersionAndItsPrivacyRowOpensThePolicyWhichShowsNoInternetOffline() throws Exception {
        openSettings(HomeActivity.class).findViewById(R.id.clAbout).performClick();
        Activity about = next(AboutActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.ver)).getText().toString());
        about.findViewById(R.id.privacy).performClick();
        // The network goes off after the tap but before next creates the policy screen, so that
        // screen starts with no connection.
        AppHost.network(false, false);
        Activity policy = next(PolicyActivity.class);
        // Offline, the no-internet layout is visible and the web view is GONE.
        assertEquals(View.VISIBLE, policy.findViewById(R.id.ln_no_internet).getVisibility());
        assertEquals(View.GONE, policy.findViewById(R.id.web_view).getVisibility());
    }
}
