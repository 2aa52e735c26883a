/*
 * Forwards every drawing, sizing, state, level, tint, visibility and hotspot call to one inner
 * Drawable, so the wrapper can stand in wherever that drawable would be used. setWrapped moves the
 * callback link: the old inner drawable is detached and the new one reports to this wrapper. The
 * wrapper's Drawable.Callback methods then re-raise invalidation and scheduling requests as its
 * own, so they reach whatever callback holds the wrapper. Bounds and level reach the inner
 * drawable through onBoundsChange and onLevelChange, which the base class calls from setBounds and
 * setLevel.
 */
package app.ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Inner drawable that receives the forwarded calls; change it through setWrapped so its
     * callback stays pointed at this wrapper.
     */
    private Drawable wrapped;

    public DrawableWrapper(Drawable wrapped) {
        setWrapped(wrapped);
    }

    public void setWrapped(@Nullable Drawable wrapped) {
        // Detach the outgoing drawable first so its later invalidations no longer come through
        // this wrapper.
        if (this.wrapped != null) {
            this.wrapped.setCallback(null);
        }
        this.wrapped = wrapped;
        if (wrapped != null) {
            // Registering this wrapper as the callback lets invalidateDrawable and
            // scheduleDrawable below relay the inner drawable's requests outward.
            wrapped.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return wrapped.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return wrapped.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return wrapped.getTransparentRegion();
    }

    /**
     * invalidateSelf hands the redraw request to the callback set on this wrapper, such as the
     * host view, which never sees the inner drawable directly.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    /**
     * DrawableCompat answers even on older platform levels that lack the auto-mirroring methods.
     */
    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(wrapped);
    }

    @Override
    public boolean isStateful() {
        return wrapped.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        wrapped.jumpToCurrentState();
    }

    /**
     * The base setBounds stores the new rectangle and then calls this, so copying it keeps the
     * inner drawable drawing in exactly the wrapper's bounds.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        wrapped.setBounds(bounds);
    }

    /**
     * Called from the base setLevel; the inner drawable's result tells whether its appearance
     * changed, which decides whether a redraw follows.
     */
    @Override
    protected boolean onLevelChange(int level) {
        return wrapped.setLevel(level);
    }

    /**
     * The inner drawable's animation frame is scheduled through this wrapper's own callback; who
     * is ignored because there is only one inner drawable.
     */
    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(wrapped, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        wrapped.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        wrapped.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        wrapped.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(wrapped, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return wrapped.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(wrapped, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(wrapped, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(wrapped, tintMode);
    }

    /**
     * The non-short-circuit | makes both sides run, so the wrapper's flag and the inner drawable
     * are each updated; for example an unchanged wrapper (false) with a changed inner drawable
     * (true) returns true.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) | wrapped.setVisible(visible, restart);
    }

    /**
     * Cancels through this wrapper's callback, matching how scheduleDrawable registered the frame.
     */
    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
