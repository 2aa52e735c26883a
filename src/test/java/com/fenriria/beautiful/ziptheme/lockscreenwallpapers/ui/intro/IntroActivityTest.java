/*
 * Tests the intro carousel reached after the splash. Next steps through three slides, and only the
 * tap after the third starts PermissionActivity and finishes the intro. The second test enables
 * consent, the intro interstitial flag and ad ids only after setup has built the pages, then
 * pauses and resumes the activity. It checks that this late change still leaves three pages. All
 * of these ad switches are static, so resetAds restores them after each test.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.permission.PermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import consent.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @After
    public void resetAds() {
        // Static state shared by every test in the process; without this reset, the ads enabled by
        // the second test would carry into other tests.
        ConsentManager.setConsentGiven(false);
        ConstantRemote.inter_intro = false;
        ConstantIdAds.listIDAdsNativeIntroFull.clear();
        ConstantIdAds.listIDAdsInterIntro.clear();
    }

    @Test
    public void nextThroughTheSlidesOpensPermissionOnFirstLaunch() throws Exception {
        AppHost.network(true, false);
        IntroActivity intro = (IntroActivity) AppHost.startAfterSplash(IntroActivity.class);
        ShadowLooper.idleMainLooper();
        View next = intro.findViewById(R.id.btn_next2);
        TextView title = intro.findViewById(R.id.tvIntro);
        for (int slide = 1; slide <= 3; slide++) {
            // Slides 1, 2 and 3 must show intro_1, intro_2 and intro_3 in that order, each checked
            // before its tap.
            assertEquals(intro.getString(slide == 1 ? R.string.intro_1 : slide == 2 ? R.string.intro_2 : R.string.intro_3),
                    title.getText().toString());
            // No screen may start on slides 1 and 2. nextStarted stays null until something is
            // launched.
            assertNull(AppHost.nextStarted());
            next.performClick();
            ShadowLooper.idleMainLooper();
        }
        // The third tap must start the permission screen and finish the intro.
        assertEquals(PermissionActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    /** Ads allowed only after the intro set up its three pages: the dots stay three and Next leaves. */
    @Test
    public void adsAllowedAfterTheStartKeepThreePagesAndNextLeaves() throws Exception {
        AppHost.network(true, false);
        AppHost.passSplash();
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Ads become allowed only now, after setup. The pause and resume below give the running
        // activity a lifecycle pass with the new values.
        ConsentManager.setConsentGiven(true);
        ConstantRemote.inter_intro = true;
        ConstantIdAds.listIDAdsNativeIntroFull.add("native-intro-full");
        ConstantIdAds.listIDAdsInterIntro.add("inter-intro");
        controller.pause().resume();

        IntroActivity intro = controller.get();
        // The circle4 dot stays GONE, so no fourth page was added for the ad.
        assertEquals(View.GONE, intro.findViewById(R.id.circle4).getVisibility());
        for (int slide = 1; slide <= 3; slide++) {
            // The bottom bar holding Next stays visible on each of the three slides.
            assertEquals(View.VISIBLE, intro.findViewById(R.id.rl_bottom3).getVisibility());
            intro.findViewById(R.id.btn_next2).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(PermissionActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
