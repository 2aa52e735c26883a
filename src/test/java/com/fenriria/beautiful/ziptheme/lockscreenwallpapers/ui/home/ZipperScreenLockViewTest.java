/*
 * Drives a ZipperScreenLockView that has no bitmaps, laid out at 400 by 800, with synthetic
 * touches at x = 200. Each CompleteCallback call is recorded by name in the order it arrives. The
 * tests check that an early release cancels and that a drag to the bottom opens only once.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZipperScreenLockViewTest {

    /**
     * Callback names in the order they fire, compared whole so that extra or repeated calls fail
     * the test.
     */
    private final List<String> events = new ArrayList<>();
    private ZipperScreenLockView view;

    @Before
    public void setUp() {
        // No bitmaps at all: the view must still draw and drag.
        view = new ZipperScreenLockView(RuntimeEnvironment.getApplication());
        // An exact measure and layout give a height of 800, which the drag y values are judged
        // against.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 800);
        view.setCompleteListener(new ZipperScreenLockView.CompleteCallback() {
            @Override
            public void onOpen() {
                events.add("open");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }

            @Override
            public void onMove() {
                events.add("move");
            }
        });
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and metaState is 0; the event is recycled once it
        // has been dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, 200, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void shortDragReleasedEarlyCancels() {
        // Down at 10, one move to 200 (a quarter of the height) and up: one move call, then a
        // cancel.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 200);
        touch(MotionEvent.ACTION_UP, 200);

        assertEquals(List.of("move", "cancel"), events);
    }

    @Test
    public void dragToBottomOpensOnce() {
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 400);
        // Half open with no bitmaps set: draws without a background.
        view.draw(new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));
        // Three moves (400, 800, 800) and an up give two move calls and a single open; the
        // repeated bottom move and the up add no second open.
        touch(MotionEvent.ACTION_MOVE, 800);
        touch(MotionEvent.ACTION_MOVE, 800);
        touch(MotionEvent.ACTION_UP, 800);

        assertEquals(List.of("move", "move", "open"), events);
    }
}
