/*
 * Exercises the permission screen reached after the splash. In the first test, storage and
 * notifications go through runtime requests with codes 124 and 127. Overlay instead opens the
 * system overlay settings page and is re-read on return, and Continue then opens Home and finishes
 * the screen. The second test shows that a first storage denial only leaves the switch unchecked,
 * and a second denial opens the hint dialog. assertLockedOn checks that a granted switch stays on
 * and swallows touches.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import permission.PermissionHintDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private static final String IMAGES = Manifest.permission.READ_MEDIA_IMAGES;

    private static PermissionActivity open() throws Exception {
        AppHost.network(true, false);
        return (PermissionActivity) AppHost.startAfterSplash(PermissionActivity.class);
    }

    /** The switch shows on and swallows touches, so it can no longer be turned off. */
    private static void assertLockedOn(CompoundButton sw) {
        assertTrue(sw.isChecked());
        // The listener is called with a null event, so this passes only when it returns true
        // without reading the event.
        assertTrue(shadowOf(sw).getOnTouchListener().onTouch(sw, null));
    }

    @Test
    public void eachSwitchAsksForItsPermissionAndContinueOpensHome() throws Exception {
        PermissionActivity screen = open();
        ShadowActivity shadow = shadowOf(screen);

        screen.findViewById(R.id.swStoragePer).performClick();
        // Storage asks with request code 124, for READ_MEDIA_IMAGES alone.
        assertEquals(124, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{IMAGES}, shadow.getLastRequestedPermission().requestedPermissions);
        // The result callback is invoked by hand, so the grant is first recorded on the shadow
        // application. This keeps any permission check in the activity consistent with the GRANTED
        // result passed in.
        shadowOf(AppHost.app()).grantPermissions(IMAGES);
        screen.onRequestPermissionsResult(124, new String[]{IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertLockedOn(screen.findViewById(R.id.swStoragePer));

        screen.findViewById(R.id.swNotificationPer).performClick();
        // Notifications use code 127. No result is delivered for them, so only the request itself
        // is checked.
        assertEquals(127, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadow.getLastRequestedPermission().requestedPermissions);

        screen.findViewById(R.id.swOverlayPer).performClick();
        Intent settings = AppHost.nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings intent points at this app through a package: URI built from its package
        // name.
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        // Overlay is allowed in settings, yet the result delivered is RESULT_CANCELED. The switch
        // must therefore lock on from the actual overlay state, not from the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertLockedOn(screen.findViewById(R.id.swOverlayPer));

        screen.findViewById(R.id.tv_continue).performClick();
        assertEquals(HomeActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSecondPermanentDenialShowsTheSettingsHint() throws Exception {
        PermissionActivity screen = open();
        int[] denied = {PackageManager.PERMISSION_DENIED};

        screen.findViewById(R.id.swStoragePer).performClick();
        screen.onRequestPermissionsResult(124, new String[]{IMAGES}, denied);
        // The first denial shows no dialog and leaves the switch unchecked, so it can be tapped
        // again.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(((CompoundButton) screen.findViewById(R.id.swStoragePer)).isChecked());

        screen.findViewById(R.id.swStoragePer).performClick();
        screen.onRequestPermissionsResult(124, new String[]{IMAGES}, denied);
        // The second denial, with the same denied result, opens PermissionHintDialog showing the
        // storage explanation text.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof PermissionHintDialog && hint.isShowing());
        assertEquals(screen.getString(R.string.storage_permission_content),
                ((TextView) hint.findViewById(R.id.tvContent)).getText().toString());
    }
}
