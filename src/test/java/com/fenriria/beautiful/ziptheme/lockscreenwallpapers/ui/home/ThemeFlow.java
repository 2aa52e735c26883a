package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview.PreviewActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview.ScreenEventService;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Walks the app as a user does, from Home through a picker, and reads what its lock views draw. */
public final class ThemeFlow {
    private ThemeFlow() {
    }

    /** Launches the app (the splash seeds the catalogue), then opens Home as the app does. */
    public static HomeActivity home() throws Exception {
        AppHost.network(true, false);
        return (HomeActivity) AppHost.startAfterSplash(HomeActivity.class);
    }

    /** Waits for the screen that the app starts from a worker thread's result; null if none. */
    public static Intent awaitStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            next = AppHost.nextStarted();
        }
        return next;
    }

    /** Clicks a bound view and starts the screen that the app asked for. */
    public static Activity click(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        return AppHost.start(AppHost.nextStarted());
    }

    /** Taps a row of a laid-out list and starts the screen that the app asked for. */
    public static Activity tap(Activity screen, int listId, int position) throws Exception {
        row(screen, listId, position).performClick();
        return AppHost.start(AppHost.nextStarted());
    }

    public static View row(Activity screen, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the lock view draws the drawable resId in the named part (e.g. "bitmapZipperBg"). */
    public static boolean draws(ZipperScreenLockView view, String part, int resId) {
        Bitmap drawn = ReflectionHelpers.getField(view, part);
        return drawn != null && drawn.sameAs(BitmapFactory.decodeResource(view.getResources(), resId));
    }

    /**
     * The lock views drawn from the current theme: Home's preview (a Home opened by the success
     * screen's home button), PreviewActivity and the lock service on screen-on.
     */
    public static List<ZipperScreenLockView> lockViews(Activity success) throws Exception {
        HomeActivity home = (HomeActivity) click(success, R.id.btnBackHome);
        home.findViewById(R.id.clPreview).performClick();
        for (int i = 0; i < 200 && home.zipperScreenLockView == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity preview = AppHost.start(new Intent(AppHost.app(), PreviewActivity.class));
        ScreenEventService service = Robolectric.buildService(ScreenEventService.class).create().get();
        AppHost.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        return List.of(home.zipperScreenLockView,
                (ZipperScreenLockView) preview.findViewById(R.id.llZipperLockScreen), service.lockView);
    }
}
