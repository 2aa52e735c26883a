/*
 * Follows a first launch from the splash through the language picker. Tapping done with no choice
 * only shows a toast. Picking Hindi saves it, finishes the screen and opens the intro already in
 * Hindi. A later start of Home, with an English device locale, must still show Hindi text.
 * tapLanguage is shared with the settings test, and shows searches a view tree for exact text. The
 * test changes the JVM default locale, so restoreLocale puts back the value captured when the
 * instance was built.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.intro.IntroActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import utils.AdsUiHelper;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class LanguageStartActivityTest {

    /**
     * JUnit builds a new instance per test, so this captures the locale before that test changes
     * it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Taps the row of the list that shows name. */
    public static void tapLanguage(RecyclerView list, String name) {
        // Runs pending main-looper tasks before scanning. Only rows attached as children are
        // checked, so a name scrolled out of view is missed, and every matching row is clicked,
        // not just the first.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tvLanguage)).getText())) {
                row.performClick();
            }
        }
    }

    @Test
    public void firstLaunchSavesTheChosenLanguageWhichShowsFromIntroOnAndOnALaterLaunch() throws Exception {
        AppHost.network(true, false);
        AppHost.launch();
        // The splash starts nothing until this wait has passed, as SplashActivityTest also
        // asserts.
        AppHost.runFor(5);
        Intent next = AppHost.nextStarted();
        assertEquals(LanguageStartActivity.class.getName(), next.getComponent().getClassName());
        LanguageStartActivity screen = (LanguageStartActivity) AppHost.start(next);

        // Done without a choice must show the prompt toast, start nothing and keep the screen
        // open.
        screen.findViewById(R.id.ivGone).performClick();
        assertEquals(screen.getString(R.string.please_select_a_language), ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted());
        assertFalse(screen.isFinishing());

        tapLanguage(screen.findViewById(R.id.rcv_lang_start), "Hindi");
        screen.findViewById(R.id.ivGone).performClick();
        // The choice is read back from two places: the code "hi" through AdsUiHelper and the name
        // "Hindi" under KEY_LANGUAGE.
        assertEquals("hi", AdsUiHelper.getLanguage(screen));
        assertEquals("Hindi", AppPrefs.getString(screen, AppPrefs.KEY_LANGUAGE, null));
        assertTrue(screen.isFinishing());
        next = AppHost.nextStarted();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The intro's Next button must already read in Hindi, so the choice applies to the very
        // next screen.
        assertEquals("आगे", ((TextView) AppHost.start(next).findViewById(R.id.btn_next2)).getText().toString());

        // A later launch: a new process starts in the device's locale.
        Locale.setDefault(locale);
        // Resetting both the JVM default and the resource qualifiers to en-US stands for a fresh
        // process. The assertion passes only if the saved Hindi choice is applied again when Home
        // starts.
        RuntimeEnvironment.setQualifiers("en-rUS");
        assertTrue(shows(AppHost.startAfterSplash(HomeActivity.class).getWindow().getDecorView(), "ज़िपर लॉक स्क्रीन"));
    }

    /**
     * Depth-first search that returns true on the first TextView whose text equals text. The loop
     * condition fails at once for a view that is not a ViewGroup, so leaves need no separate
     * branch.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
