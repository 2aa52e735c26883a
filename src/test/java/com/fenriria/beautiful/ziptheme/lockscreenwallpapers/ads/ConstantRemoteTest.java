/*
 * Tests how ConstantRemote reads Firebase Remote Config. The first test initializes Firebase, lets
 * the completion callback of initRemoteConfig run on the main looper, then reads values that come
 * from the XML defaults. The second test sets in-memory defaults and checks how the two list
 * getters split strings: by comma and by underscore. Leading spaces are kept, empty pieces between
 * separators are kept, and empty pieces at the end are dropped.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import setup.FirebaseSetup;

@RunWith(RobolectricTestRunner.class)
public class ConstantRemoteTest {

    @Test
    public void initRemoteConfigAnswersFromTheXmlDefaults() {
        FirebaseSetup.initialize(RuntimeEnvironment.getApplication());
        // A one-slot array lets the lambda store the task, since captured locals must be
        // effectively final.
        Task<?>[] result = new Task<?>[1];
        ConstantRemote.initRemoteConfig(task -> result[0] = task);

        // Gives the init tasks two seconds of main-looper time to finish and deliver the callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertTrue(result[0].isSuccessful());
        assertTrue(ConstantRemote.getRemoteConfigBoolean("show_ump"));
        assertFalse(ConstantRemote.getRemoteConfigBoolean("test_ui_home"));
        assertEquals(0L, ConstantRemote.getRemoteConfigLong("interval_between_interstitial"));
        assertEquals(Arrays.asList("1", "2", "3"), ConstantRemote.getRemoteConfigString("show_language"));
        // "rate_aoa_inter_splash" is split at underscores into its two parts.
        assertEquals(Arrays.asList("30", "70"), ConstantRemote.getRemoteConfigOpenSplash("rate_aoa_inter_splash"));
    }

    @Test
    public void splittersKeepSpacesAndDropTrailingEmpties() {
        Map<String, Object> values = new HashMap<>();
        // Traced: "a, b_c,," splits into "a" and " b_c"; the space stays, the underscore is not a
        // separator here, and both trailing empties go.
        values.put("list_key", "a, b_c,,");
        // Traced: "40__60__" gives "40", "" and "60"; the empty piece between the double
        // underscore stays, and the trailing ones go.
        values.put("rate_key", "40__60__");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);

        List<String> byComma = ConstantRemote.getRemoteConfigString("list_key");
        List<String> byUnderscore = ConstantRemote.getRemoteConfigOpenSplash("rate_key");

        assertEquals(Arrays.asList("a", " b_c"), byComma);
        assertEquals(Arrays.asList("40", "", "60"), byUnderscore);
    }
}
