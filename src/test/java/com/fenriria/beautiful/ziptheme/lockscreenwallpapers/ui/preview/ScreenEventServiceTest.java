/*
 * Checks the lock-screen service. It first applies a zipper sound and an open sound through
 * SetLock, then starts the service. The service must post a foreground notification on an existing
 * channel whose tap opens the splash. A screen-on broadcast then adds a ZipperScreenLockView to
 * the window manager, drawn from the selected catalogue entries. Dragging partway plays the zipper
 * sound and releasing pauses it; dragging to the bottom and releasing plays the open sound and
 * removes the view.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ThemeFlow;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ZipperScreenLockView;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import app.meldanor.data.MeldanorDao;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ScreenEventServiceTest {

    /** Saves a pending id as a picker does and applies it on SetLock. */
    public static void apply(String type, int source, int id) throws Exception {
        // The pending id is stored under the type key itself. SetLock then gets the source through
        // EXTRA_SOURCE, and its Apply button commits the choice.
        AppPrefs.putInt(AppHost.app(), type, id);
        ThemeFlow.click(AppHost.start(new Intent(AppHost.app(), SetLockActivity.class)
                .putExtra(AppPrefs.EXTRA_SOURCE, source)), R.id.clApply);
    }

    /** The view draws the catalogue's selected background, zipper, row and that row's halves. */
    public static void assertDrawsSelection(ZipperScreenLockView view) {
        MeldanorDao dao = AppDatabase.getInstance(view.getContext()).getMeldaNorDao();
        // The selected ROW entry's row id is the link to its two halves, which are looked up by
        // that id rather than by their own selection flag.
        int row = dao.findByTypeAndSelect(AppPrefs.ROW, true).getRowId();
        // Each check names a bitmap field of the view and the drawable that the selected entry's
        // source points to.
        assertTrue(ThemeFlow.draws(view, "bitmapZipperBg", dao.findByTypeAndSelect(AppPrefs.BACKGROUND, true).getSource()));
        assertTrue(ThemeFlow.draws(view, "bitmapZipper", dao.findByTypeAndSelect(AppPrefs.ZIPPER, true).getSource()));
        assertTrue(ThemeFlow.draws(view, "bitmapRow", dao.findByTypeAndSelect(AppPrefs.ROW, true).getSource()));
        assertTrue(ThemeFlow.draws(view, "bitmapZipperLeft", dao.findByTypeAndRowId(AppPrefs.ROW_LEFT, row).getSource()));
        assertTrue(ThemeFlow.draws(view, "bitmapZipperRight", dao.findByTypeAndRowId(AppPrefs.ROW_RIGHT, row).getSource()));
    }

    public static List<View> views(WindowManager windowManager) {
        // The shadow's list holds the views added to this window manager and not yet removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    /** Presses the pull at the top, drags it to y and, when up is set, lets go there. */
    public static void drag(View view, float y, boolean up) {
        // The press starts at y 10, near the top where the pull sits. Every event uses the view's
        // horizontal middle, so the drag runs straight down.
        touch(view, MotionEvent.ACTION_DOWN, 10);
        touch(view, MotionEvent.ACTION_MOVE, y);
        if (up) touch(view, MotionEvent.ACTION_UP, y);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same uptime value, and the meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    @Test
    public void screenOnShowsTheSelectedZipperThatOpensWithItsSounds() throws Exception {
        ThemeFlow.home();
        // Every media source reports a 1000 ms duration and no preparation delay, so the players
        // can prepare and play at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        apply(AppPrefs.ZIPPER_SOUND, 5, 132);
        apply(AppPrefs.OPEN_SOUND, 4, 142);
        ScreenEventService service = Robolectric.buildService(ScreenEventService.class,
                new Intent(AppHost.app(), ScreenEventService.class)).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(service.getSystemService(NotificationManager.class)
                .getNotificationChannel(notification.getChannelId()));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        AppHost.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The broadcast reaches the service's receiver only once the main looper runs, so the view
        // is looked up after idling.
        shadowMainLooper().idle();
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        ZipperScreenLockView lockView = service.lockView;
        assertTrue(views(windowManager).contains(lockView));
        assertDrawsSelection(lockView);

        // Moving to y 200 without releasing must start the zipper sound, which the asserts below
        // expect to be R.raw.zipper_1.
        drag(lockView, 200, false);
        assertEquals(R.raw.zipper_1, shadowOf(service.zipperSoundPlayer).getSourceResId());
        assertTrue(service.zipperSoundPlayer.isPlaying());
        touch(lockView, MotionEvent.ACTION_UP, 200);
        // Releasing short of the bottom pauses the zipper player rather than stopping or releasing
        // it.
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(service.zipperSoundPlayer).getState());

        // Dragging to the full height and letting go unlocks. The open sound plays, the service
        // clears its lockView field, and the view leaves the window manager.
        drag(lockView, lockView.getHeight(), true);
        assertEquals(R.raw.open_1, shadowOf(service.openSoundPlayer).getSourceResId());
        assertTrue(service.openSoundPlayer.isPlaying());
        assertNull(service.lockView);
        assertFalse(views(windowManager).contains(lockView));
    }
}
