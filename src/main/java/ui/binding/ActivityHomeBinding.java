/*
 * Binds the activity_home layout into one object of final, typed view references, so code for this
 * screen reads fields instead of searching the tree. The banner include is exposed as a nested
 * BannerContainerBinding, and the other eighteen references are the views themselves. Both inflate
 * paths lead into bind, which checks all nineteen IDs in order and throws on the first one not
 * found. getRoot then returns the top-level ConstraintLayout that was bound.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * The view passed to bind, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the banner include, built in bind from the view under R.id.banner rather
     * than stored as a raw view.
     */
    @NonNull
    public final BannerContainerBinding banner;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clLock;

    @NonNull
    public final ConstraintLayout clPreview;

    /**
     * Found under R.id.fr_ads_intro; the field name is the camel-case form of that ID.
     */
    @NonNull
    public final FrameLayout frAdsIntro;

    /**
     * A Guideline is a View too, so it is looked up like any other view, and bind also throws if
     * it is absent.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final LinearLayout llBackground;

    @NonNull
    public final LinearLayout llPersonalized;

    @NonNull
    public final LinearLayout llRow;

    @NonNull
    public final LinearLayout llSound;

    @NonNull
    public final LinearLayout llWallpaper;

    @NonNull
    public final LinearLayout llZipper;

    @NonNull
    public final RelativeLayout nativeHome;

    @NonNull
    public final RelativeLayout rlBanner;

    /**
     * Typed as SwitchCompat, so the view under R.id.swLock must be that class or a subclass, or
     * the assignment in bind fails.
     */
    @NonNull
    public final SwitchCompat swLock;

    /**
     * Private: instances come only from bind, which supplies every argument non-null after its
     * checks.
     */
    private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerContainerBinding banner, @NonNull ConstraintLayout clHeader,
            @NonNull ConstraintLayout clLock, @NonNull ConstraintLayout clPreview,
            @NonNull FrameLayout frAdsIntro, @NonNull Guideline guideline,
            @NonNull ImageView ivLock, @NonNull ImageView ivPreview, @NonNull ImageView ivRight,
            @NonNull ImageView ivSetting, @NonNull LinearLayout llBackground,
            @NonNull LinearLayout llPersonalized, @NonNull LinearLayout llRow,
            @NonNull LinearLayout llSound, @NonNull LinearLayout llWallpaper,
            @NonNull LinearLayout llZipper, @NonNull RelativeLayout nativeHome,
            @NonNull RelativeLayout rlBanner, @NonNull SwitchCompat swLock) {
        this.rootView = rootView;
        this.banner = banner;
        this.clHeader = clHeader;
        this.clLock = clLock;
        this.clPreview = clPreview;
        this.frAdsIntro = frAdsIntro;
        this.guideline = guideline;
        this.ivLock = ivLock;
        this.ivPreview = ivPreview;
        this.ivRight = ivRight;
        this.ivSetting = ivSetting;
        this.llBackground = llBackground;
        this.llPersonalized = llPersonalized;
        this.llRow = llRow;
        this.llSound = llSound;
        this.llWallpaper = llWallpaper;
        this.llZipper = llZipper;
        this.nativeHome = nativeHome;
        this.rlBanner = rlBanner;
        this.swLock = swLock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the inflated root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only provides layout params; adding to parent is done by
        // hand, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Set before every lookup, so when a lookup breaks out, id still holds the ID that came
        // back null.
        int id;
        // Leaving this labeled block by break skips the return and falls through to the exception;
        // finishing the block returns the binding.
        missingId: {
            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            // The banner is wrapped before the other eighteen lookups, so anything thrown by
            // BannerContainerBinding.bind comes first.
            BannerContainerBinding binding_banner = BannerContainerBinding.bind(banner);

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            // Each of the three ConstraintLayout lookups is checked the same way, and any one that
            // is missing stops bind at that point.
            id = R.id.clLock;
            ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
            if (clLock == null) {
                break missingId;
            }

            id = R.id.clPreview;
            ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
            if (clPreview == null) {
                break missingId;
            }

            id = R.id.fr_ads_intro;
            FrameLayout frAdsIntro = ViewBindings.findChildViewById(rootView, id);
            if (frAdsIntro == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivLock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.ivPreview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.ivRight;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.llBackground;
            LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
            if (llBackground == null) {
                break missingId;
            }

            id = R.id.llPersonalized;
            LinearLayout llPersonalized = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalized == null) {
                break missingId;
            }

            id = R.id.llRow;
            LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
            if (llRow == null) {
                break missingId;
            }

            id = R.id.llSound;
            LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
            if (llSound == null) {
                break missingId;
            }

            id = R.id.llWallpaper;
            LinearLayout llWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (llWallpaper == null) {
                break missingId;
            }

            id = R.id.llZipper;
            LinearLayout llZipper = ViewBindings.findChildViewById(rootView, id);
            if (llZipper == null) {
                break missingId;
            }

            id = R.id.nativeHome;
            RelativeLayout nativeHome = ViewBindings.findChildViewById(rootView, id);
            if (nativeHome == null) {
                break missingId;
            }

            id = R.id.rlBanner;
            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlBanner == null) {
                break missingId;
            }

            // Last of the nineteen checks; passing it means every required view was found.
            id = R.id.swLock;
            SwitchCompat swLock = ViewBindings.findChildViewById(rootView, id);
            if (swLock == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order exactly, because several share a type
            // and a swap would still compile; the cast needs a ConstraintLayout root.
            return new ActivityHomeBinding((ConstraintLayout) rootView, binding_banner, clHeader,
                    clLock, clPreview, frAdsIntro, guideline, ivLock, ivPreview, ivRight, ivSetting,
                    llBackground, llPersonalized, llRow, llSound, llWallpaper, llZipper,
                    nativeHome, rlBanner, swLock);
        }
        // Reached only through a break; e.g. if llSound is missing, id is R.id.llSound and the
        // message ends with its full name in package:id/llSound form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
