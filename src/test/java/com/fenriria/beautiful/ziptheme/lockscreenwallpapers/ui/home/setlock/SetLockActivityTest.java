/*
 * Leaves SetLock for a tapped background, first denying and then allowing the discard dialog. The
 * test then checks that a zipper preview opened later still draws background_1. The background
 * tapped at position 1 must not carry over, while the zipper chosen at position 2 is drawn as
 * zipper_3.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ThemeFlow;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ZipperScreenLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import discard.DiscardDialog;

@RunWith(RobolectricTestRunner.class)
public class SetLockActivityTest {

    @Test
    public void aBackgroundDiscardedOnTheWayOutLeavesThePreview() throws Exception {
        SetLockActivity setLock = (SetLockActivity) ThemeFlow.tap(
                ThemeFlow.click(ThemeFlow.home(), R.id.llBackground), R.id.rcvBackground, 1);
        // The back icon opens the discard dialog; Deny must close it and keep SetLock open.
        setLock.findViewById(R.id.ivBack).performClick();
        DiscardDialog dialog = (DiscardDialog) ShadowDialog.getLatestDialog();
        dialog.binding.btnDeny.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(setLock.isFinishing());

        // System back shows the dialog again, and Allow finishes SetLock.
        setLock.getOnBackPressedDispatcher().onBackPressed();
        ((DiscardDialog) ShadowDialog.getLatestDialog()).binding.btnAllow.performClick();
        assertTrue(setLock.isFinishing());

        // Home is started again directly, since SetLock has finished.
        Activity home = AppHost.start(new Intent(AppHost.app(), HomeActivity.class));
        Activity zipperSetLock = ThemeFlow.tap(ThemeFlow.click(home, R.id.llZipper), R.id.rcvZipper, 2);
        ZipperScreenLockView preview = ThemeFlow.click(zipperSetLock, R.id.clPreview).findViewById(R.id.llZipperLockScreen);
        // The preview still shows background_1, so the discarded background was not saved, while
        // the newly tapped zipper is drawn as zipper_3.
        assertTrue(ThemeFlow.draws(preview, "bitmapZipperBg", R.drawable.background_1));
        assertTrue(ThemeFlow.draws(preview, "bitmapZipper", R.drawable.zipper_3));
    }
}
