/*
 * Robolectric tests drive Home's lock switch and preview tile, using ThemeFlow to launch Home and
 * the helpers imported from ScreenEventServiceTest to list window views, drag the lock and select
 * sounds. The switch tests check overlay-permission gating. Without the permission a hint dialog
 * shows and no service intent is sent. With it, the intent Home sends is replayed into a built
 * ScreenEventService, and a second click stops that service. The preview tests open the zipper
 * lock over Home or in PreviewActivity, then drag it over its full height to unzip it. The last
 * test checks that each preview's MediaPlayers reach END once a newer preview or Home's
 * destruction replaces them.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home;

import static com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview.ScreenEventServiceTest.apply;
import static com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview.ScreenEventServiceTest.assertDrawsSelection;
import static com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview.ScreenEventServiceTest.drag;
import static com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview.ScreenEventServiceTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.CompoundButton;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview.PreviewActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview.ScreenEventService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import permission.PermissionHintDialog;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class HomeLockScreenTest {

    @Test
    public void lockSwitchWithoutOverlayPermissionShowsTheHintAndStaysOff() throws Exception {
        // The permission is denied before the click, so the switch takes the hint path rather than
        // starting anything.
        ShadowSettings.setCanDrawOverlays(false);
        HomeActivity home = ThemeFlow.home();
        CompoundButton swLock = home.findViewById(R.id.swLock);
        swLock.performClick();

        // The switch stays unchecked, no service intent was sent, and the dialog shows the
        // overlay-permission text.
        assertFalse(swLock.isChecked());
        assertNull(shadowOf(AppHost.app()).getNextStartedService());
        PermissionHintDialog hint = (PermissionHintDialog) ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals(home.getString(R.string.overlay_permission_content), hint.binding.tvContent.getText().toString());
    }

    @Test
    public void lockSwitchRunsTheServiceInTheForegroundAndStopsIt() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = ThemeFlow.home();
        CompoundButton swLock = home.findViewById(R.id.swLock);
        swLock.performClick();
        // The intent Home asked to start is replayed into a real service; startCommand(0, 1) runs
        // onStartCommand with flags 0 and start id 1, which must post a foreground notification.
        ServiceController<ScreenEventService> service = Robolectric.buildService(ScreenEventService.class,
                shadowOf(AppHost.app()).getNextStartedService()).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        // A second click toggles the switch off and must request a stop naming ScreenEventService.
        swLock.performClick();
        assertEquals(ScreenEventService.class.getName(),
                shadowOf(AppHost.app()).getNextStoppedService().getComponent().getClassName());
        // After destroy, the screen-on broadcast is delivered by idling the main looper, and
        // lockView must still be null.
        service.destroy();
        AppHost.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowMainLooper().idle();
        assertNull(service.get().lockView);
    }

    /** Taps the preview tile and waits for the overlay that Home builds from a worker thread. */
    private static ZipperScreenLockView preview(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.clPreview).performClick();
        // Up to 200 rounds of a 5 ms sleep plus a main-looper idle, about one second; idling lets
        // the worker's posted result run, and null comes back if no overlay appeared.
        for (int i = 0; i < 200 && home.zipperScreenLockView == null; i++) {
            Thread.sleep(5);
            shadowMainLooper().idle();
        }
        return home.zipperScreenLockView;
    }

    @Test
    public void previewTilePutsTheLockOverHomeUntilUnzipped() throws Exception {
        HomeActivity home = ThemeFlow.home();
        ZipperScreenLockView overlay = preview(home);
        // The overlay must be among the views held by Home's window manager.
        assertTrue(views(home.windowManager).contains(overlay));
        assertDrawsSelection(overlay);

        // Dragging over the view's whole height unzips it, which must remove it from the window
        // manager and clear Home's field.
        drag(overlay, overlay.getHeight(), true);
        assertFalse(views(home.windowManager).contains(overlay));
        assertNull(home.zipperScreenLockView);
    }

    @Test
    public void previewScreenShowsThePendingZipperAndFinishesWhenUnzipped() throws Exception {
        // Path: Home, then the zipper picker, then the row at position 3, then SetLock, then its
        // preview button.
        Activity zipperStyle = ThemeFlow.click(ThemeFlow.home(), R.id.llZipper);
        Activity setLock = ThemeFlow.tap(zipperStyle, R.id.rcvZipper, 3);
        PreviewActivity preview = (PreviewActivity) ThemeFlow.click(setLock, R.id.clPreview);
        ZipperScreenLockView lock = preview.findViewById(R.id.llZipperLockScreen);
        // The zipper id waiting to be applied is read from AppPrefs.ZIPPER (0 if unset), and its
        // database row's source drawable must match bitmapZipper.
        int pending = AppPrefs.getInt(preview, AppPrefs.ZIPPER, 0);
        assertTrue(ThemeFlow.draws(lock, "bitmapZipper",
                AppDatabase.getInstance(preview).getMeldaNorDao().findById(pending).getSource()));

        // A full-height unzip in PreviewActivity finishes the screen.
        drag(lock, lock.getHeight(), true);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void previewClosedWithBackFreesItsSoundsWhenOpenedAgainAndHomeFreesTheLast() throws Exception {
        // The first Home launch runs the splash, which seeds the catalogue; the Home built below
        // through a controller is the one whose lifecycle is driven to destroy.
        ThemeFlow.home();
        // Every player source reports a 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        apply(AppPrefs.ZIPPER_SOUND, 5, 132);
        apply(AppPrefs.OPEN_SOUND, 4, 142);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        preview(home);
        // The first preview's players are kept so their state can be checked after the preview is
        // opened again.
        MediaPlayer zipper = home.mediaPlayerSoundZipper;
        MediaPlayer open = home.mediaPlayerSoundOpen;
        home.getOnBackPressedDispatcher().onBackPressed();
        assertNull(home.zipperScreenLockView);

        // Opening the preview again must have released both earlier players; END is the state a
        // released player reaches.
        preview(home);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(zipper).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(open).getState());
        // The open player of the second preview must be released by Home's pause, stop and
        // destroy.
        open = home.mediaPlayerSoundOpen;
        home.getOnBackPressedDispatcher().onBackPressed();
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(open).getState());
    }
}
