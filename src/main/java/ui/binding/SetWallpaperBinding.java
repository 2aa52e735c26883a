/*
 * Binds the activity_set_wallpaper layout to typed fields. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds each required view by id, wraps the banner include
 * in a BannerContainerBinding, and builds the object through the private constructor. The first id
 * not found raises a NullPointerException with that id's resource name, and no partial binding is
 * returned.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class SetWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view. bind looks up the view with id banner and wraps it with
     * BannerContainerBinding.bind.
     */
    @NonNull
    public final BannerContainerBinding banner;

    @NonNull
    public final TextView btnBackHome;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final ImageView ivWallpaper;

    @NonNull
    public final TextView btnBoth;

    @NonNull
    public final TextView btnHome;

    @NonNull
    public final ImageView ivGone;

    /**
     * Filled from id tvSuccess. In this layout the field keeps the id's name, unlike successText
     * in the lock bindings.
     */
    @NonNull
    public final TextView tvSuccess;

    @NonNull
    public final TextView btnLock;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clSuccess;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind. Six parameters are TextViews and five are ImageViews, so arguments
     * are told apart only by position. Keep the call in bind in the same order as this list.
     */
    private SetWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull BannerContainerBinding banner,
            @NonNull TextView btnBackHome, @NonNull ImageView ivSuccess, @NonNull ImageView ivWallpaper,
            @NonNull TextView btnBoth, @NonNull TextView btnHome, @NonNull ImageView ivGone,
            @NonNull TextView tvSuccess, @NonNull TextView btnLock, @NonNull ConstraintLayout clHeader,
            @NonNull ConstraintLayout clSuccess, @NonNull ImageView ivBack, @NonNull RelativeLayout rlBanner,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnBackHome = btnBackHome;
        this.ivSuccess = ivSuccess;
        this.ivWallpaper = ivWallpaper;
        this.btnBoth = btnBoth;
        this.btnHome = btnHome;
        this.ivGone = ivGone;
        this.tvSuccess = tvSuccess;
        this.btnLock = btnLock;
        this.clHeader = clHeader;
        this.clSuccess = clSuccess;
        this.ivBack = ivBack;
        this.rlBanner = rlBanner;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root has no parent-derived layout params and is not attached.
     */
    @NonNull
    public static SetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attach false so inflate returns the layout's root, which bind expects. parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_set_wallpaper, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetWallpaperBinding bind(@NonNull View rootView) {
        // The id of the last lookup names the missing view when one is not found.
        int id;
        // A break on any failed lookup leaves this labeled block, skips the return and reaches the
        // throw, with id still holding the missing view's id.
        missingId: {
            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            // The nested binding is created before any other lookup. If the banner view is present
            // but its own children do not match, BannerContainerBinding decides the outcome.
            BannerContainerBinding bindingBanner = BannerContainerBinding.bind(banner);

            // Order matters only for the error: when several views are missing, the earliest
            // lookup is the one named. For example, if btnBoth and tvTitle are both absent,
            // btnBoth is reported.
            id = R.id.btnBackHome;
            TextView btnBackHome = ViewBindings.findChildViewById(rootView, id);
            if (btnBackHome == null) {
                break missingId;
            }

            id = R.id.btnBoth;
            TextView btnBoth = ViewBindings.findChildViewById(rootView, id);
            if (btnBoth == null) {
                break missingId;
            }

            id = R.id.btnHome;
            TextView btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btnLock;
            TextView btnLock = ViewBindings.findChildViewById(rootView, id);
            if (btnLock == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clSuccess;
            ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
            if (clSuccess == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivGone;
            ImageView ivGone = ViewBindings.findChildViewById(rootView, id);
            if (ivGone == null) {
                break missingId;
            }

            id = R.id.ivSuccess;
            ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.ivWallpaper;
            ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivWallpaper == null) {
                break missingId;
            }

            id = R.id.rlBanner;
            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.tvSuccess;
            TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccess == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. Casting the root throws ClassCastException
            // unless the layout's top element is a ConstraintLayout.
            return new SetWallpaperBinding((ConstraintLayout) rootView, bindingBanner, btnBackHome,
                    ivSuccess, ivWallpaper, btnBoth, btnHome, ivGone, tvSuccess, btnLock, clHeader,
                    clSuccess, ivBack, rlBanner, tvTitle);
        }
        // Converts the numeric id to its full resource name, so a missing ivWallpaper yields a
        // message ending in id/ivWallpaper.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
