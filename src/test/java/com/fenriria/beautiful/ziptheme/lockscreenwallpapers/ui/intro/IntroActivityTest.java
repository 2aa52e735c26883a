package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void nextThroughTheSlidesOpensPermissionOnFirstLaunch() throws Exception {
        AppHost.network(true, false);
        IntroActivity intro = (IntroActivity) AppHost.startAfterSplash(IntroActivity.class);
        ShadowLooper.idleMainLooper();
        View next = intro.findViewById(R.id.btn_next2);
        TextView title = intro.findViewById(R.id.tvIntro);
        for (int slide = 1; slide <= 3; slide++) {
            assertEquals(intro.getString(slide == 1 ? R.string.intro_1 : slide == 2 ? R.string.intro_2 : R.string.intro_3),
                    title.getText().toString());
            assertNull(AppHost.nextStarted());
            next.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(PermissionActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
