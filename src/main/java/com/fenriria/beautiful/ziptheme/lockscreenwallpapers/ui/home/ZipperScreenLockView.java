package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The zipper lock screen. The background covers the view, the closed teeth run down the middle
 * and the pull sits at the top of the closed part. Dragging the pull down opens a wedge above it
 * through which whatever is behind the view shows, with the two opened halves along its edges.
 * The view neither plays sounds nor removes itself: its host does both from the callbacks.
 */
public class ZipperScreenLockView extends View {

    public interface CompleteCallback {
        /** Fired once when the pull reaches the bottom. */
        void onOpen();

        /** Fired when the pull is released before the bottom; the zipper closes again. */
        void onCancel();

        /** Fired repeatedly while the pull is dragged. */
        void onMove();
    }

    /** Pull width in dp when none is set. */
    private static final double DEFAULT_ZIPPER_WIDTH = 110.0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path openPath = new Path();
    private final Rect src = new Rect();
    private final RectF dst = new RectF();

    private Bitmap bitmapZipperBg;
    private Bitmap bitmapZipper;
    private Bitmap bitmapRow;
    private Bitmap bitmapZipperLeft;
    private Bitmap bitmapZipperRight;
    private double zipperWidth = DEFAULT_ZIPPER_WIDTH;

    // How far the zipper is open, in px: the top of the pull. 0 is closed.
    private float maskHeight;
    // Distance from the touch to the top of the pull, so the pull does not jump under the finger.
    private float touchOffset;
    private boolean dragging;
    private boolean opened;
    private CompleteCallback completeListener;

    public ZipperScreenLockView(Context context) {
        super(context);
    }

    public ZipperScreenLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmapZipperBg(Bitmap bitmap) {
        bitmapZipperBg = bitmap;
        invalidate();
    }

    public void setBitmapZipperBg(int resId) {
        setBitmapZipperBg(decode(resId));
    }

    public void setBitmapZipper(int resId) {
        bitmapZipper = decode(resId);
        invalidate();
    }

    /** Width of the pull in dp; 0 keeps the default. */
    public void setZipperWidth(double width) {
        zipperWidth = width > 0 ? width : DEFAULT_ZIPPER_WIDTH;
        invalidate();
    }

    public void setBitmapRow(int resId) {
        bitmapRow = decode(resId);
        invalidate();
    }

    public void setBitmapZipperLeft(int resId) {
        bitmapZipperLeft = decode(resId);
        invalidate();
    }

    public void setBitmapZipperRight(int resId) {
        bitmapZipperRight = decode(resId);
        invalidate();
    }

    /** How far the zipper is drawn open, in px (0 = closed). */
    public void setMaskHeight(int height) {
        maskHeight = Math.max(0, height);
        invalidate();
    }

    public void setCompleteListener(CompleteCallback listener) {
        completeListener = listener;
    }

    private Bitmap decode(int resId) {
        return resId == 0 ? null : BitmapFactory.decodeResource(getResources(), resId);
    }

    private float pullWidth() {
        return (float) (zipperWidth * getResources().getDisplayMetrics().density);
    }

    private float pullHeight() {
        float width = pullWidth();
        if (bitmapZipper == null) {
            return width;
        }
        return width * bitmapZipper.getHeight() / bitmapZipper.getWidth();
    }

    // The pull is fully down once its bottom reaches the bottom of the view.
    private float openLimit() {
        return Math.max(0, getHeight() - pullHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float cx = w / 2f;
        float openDepth = Math.min(maskHeight, h);
        float rowWidth = pullWidth() / 2f;
        // Half the top of the wedge: it widens with the opening, up to the full width at the bottom.
        float spread = h > 0 ? Math.min(cx, openDepth * w / h) : 0;

        // Everything but the wedge above the pull.
        openPath.reset();
        openPath.moveTo(0, 0);
        openPath.lineTo(cx - spread, 0);
        openPath.lineTo(cx, openDepth);
        openPath.lineTo(cx + spread, 0);
        openPath.lineTo(w, 0);
        openPath.lineTo(w, h);
        openPath.lineTo(0, h);
        openPath.close();

        canvas.save();
        canvas.clipPath(openPath);
        if (bitmapZipperBg != null) {
            dst.set(0, 0, w, h);
            canvas.drawBitmap(bitmapZipperBg, null, dst, paint);
        }
        // The closed teeth, from the pull down.
        if (bitmapRow != null && openDepth < h) {
            dst.set(cx - rowWidth / 2f, openDepth, cx + rowWidth / 2f, h);
            drawPart(canvas, bitmapRow, (h - openDepth) / h, false);
        }
        canvas.restore();

        // The opened halves, each turned along its edge of the wedge and lying outside it.
        if (openDepth > 0) {
            float length = (float) Math.hypot(spread, openDepth);
            drawHalf(canvas, bitmapZipperLeft, cx, openDepth, -spread, length, -rowWidth / 2f, h);
            drawHalf(canvas, bitmapZipperRight, cx, openDepth, spread, length, rowWidth / 2f, h);
        }

        if (bitmapZipper != null) {
            float pw = pullWidth();
            dst.set(cx - pw / 2f, openDepth, cx + pw / 2f, openDepth + pullHeight());
            canvas.drawBitmap(bitmapZipper, null, dst, paint);
        }
    }

    private void drawHalf(Canvas canvas, Bitmap bitmap, float cx, float openDepth, float dx, float length,
                          float halfWidth, float h) {
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.translate(cx, openDepth);
        canvas.rotate((float) Math.toDegrees(Math.atan2(dx, openDepth)));
        dst.set(Math.min(0, halfWidth), -length, Math.max(0, halfWidth), 0);
        drawPart(canvas, bitmap, length / h, true);
        canvas.restore();
    }

    // Draws into dst the share of the bitmap that fits the drawn length, so teeth keep their size:
    // the bottom part for the closed row, the top part for an opened half.
    private void drawPart(Canvas canvas, Bitmap bitmap, float share, boolean fromTop) {
        int part = Math.max(1, Math.round(bitmap.getHeight() * Math.min(1f, share)));
        if (fromTop) {
            src.set(0, 0, bitmap.getWidth(), part);
        } else {
            src.set(0, bitmap.getHeight() - part, bitmap.getWidth(), bitmap.getHeight());
        }
        canvas.drawBitmap(bitmap, src, dst, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (opened) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only on the pull or within half a pull's width of it.
                float pw = pullWidth();
                float cx = getWidth() / 2f;
                dragging = Math.abs(event.getX() - cx) <= pw
                        && y >= maskHeight - pw / 2f && y <= maskHeight + pullHeight() + pw / 2f;
                touchOffset = y - maskHeight;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                maskHeight = Math.max(0, Math.min(openLimit(), y - touchOffset));
                invalidate();
                if (completeListener != null) {
                    completeListener.onMove();
                }
                if (maskHeight >= openLimit()) {
                    dragging = false;
                    opened = true;
                    if (completeListener != null) {
                        completeListener.onOpen();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                maskHeight = 0;
                invalidate();
                if (completeListener != null) {
                    completeListener.onCancel();
                }
                return true;
            default:
                return dragging;
        }
    }
}
