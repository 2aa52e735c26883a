/*
 * Gives typed field access to the views of the activity_set_lock layout. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each required child by id, wraps
 * the banner include in a BannerContainerBinding, and hands everything to the private constructor.
 * The first id that is not found stops binding with a NullPointerException that names it. The
 * result only holds final references taken at bind time, and callers reach views through its
 * fields and getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ZipperScreenLockView;

public final class SetLockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a view but a nested binding. bind finds the view with id banner and passes it to
     * BannerContainerBinding.bind, so the children of that include are reached through this
     * object.
     */
    @NonNull
    public final BannerContainerBinding banner;

    @NonNull
    public final TextView btnBackHome;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final RelativeLayout clZipper;

    @NonNull
    public final ImageView ivGone;

    @NonNull
    public final RelativeLayout clApply;

    /**
     * Filled from id tvSuccess, not from an id matching the field name.
     */
    @NonNull
    public final TextView successText;

    @NonNull
    public final LinearLayout llApply;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llOption;

    @NonNull
    public final RelativeLayout rlBanner;

    /**
     * Filled from id fenriRia. The view under that id must be a ZipperScreenLockView or a
     * subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ZipperScreenLockView lockScreenView;

    @NonNull
    public final RelativeLayout clBackground;

    @NonNull
    public final RelativeLayout clRow;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RelativeLayout clPreview;

    @NonNull
    public final TextView tvOption;

    @NonNull
    public final ConstraintLayout clSuccess;

    @NonNull
    public final ConstraintLayout clHeader;

    /**
     * Only bind calls this. Arguments are matched by position, and six parameters are
     * RelativeLayouts. A swapped pair would still compile but would store the wrong views in the
     * fields, so the argument list in bind must keep the same order.
     */
    private SetLockBinding(@NonNull ConstraintLayout rootView, @NonNull BannerContainerBinding banner,
            @NonNull TextView btnBackHome, @NonNull ImageView ivSuccess,
            @NonNull RelativeLayout clZipper, @NonNull ImageView ivGone,
            @NonNull RelativeLayout clApply, @NonNull TextView successText,
            @NonNull LinearLayout llApply, @NonNull ImageView ivBack, @NonNull LinearLayout llOption,
            @NonNull RelativeLayout rlBanner, @NonNull ZipperScreenLockView lockScreenView,
            @NonNull RelativeLayout clBackground, @NonNull RelativeLayout clRow,
            @NonNull TextView tvTitle, @NonNull RelativeLayout clPreview, @NonNull TextView tvOption,
            @NonNull ConstraintLayout clSuccess, @NonNull ConstraintLayout clHeader) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnBackHome = btnBackHome;
        this.ivSuccess = ivSuccess;
        this.clZipper = clZipper;
        this.ivGone = ivGone;
        this.clApply = clApply;
        this.successText = successText;
        this.llApply = llApply;
        this.ivBack = ivBack;
        this.llOption = llOption;
        this.rlBanner = rlBanner;
        this.lockScreenView = lockScreenView;
        this.clBackground = clBackground;
        this.clRow = clRow;
        this.tvTitle = tvTitle;
        this.clPreview = clPreview;
        this.tvOption = tvOption;
        this.clSuccess = clSuccess;
        this.clHeader = clHeader;
    }

    /**
     * Narrowed from View to ConstraintLayout, which is safe to declare because bind casts the root
     * to that type before construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and is left detached
     * for the caller to place.
     */
    @NonNull
    public static SetLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false. Inflating with attach true would return the parent
        // instead of the layout's root, and bind needs the root. Passing parent still lets the
        // inflater build layout params for the root from it.
        View root = inflater.inflate(R.layout.activity_set_lock, parent, false);
        if (attachToParent) {
            // Attaches by hand only on request. With attachToParent true, parent must be non-null
            // or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetLockBinding bind(@NonNull View rootView) {
        // The id of the last lookup names the missing view when one is not found.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return. The code after
        // the block therefore runs only when a view is missing, with id still set to the failed
        // lookup.
        missingId: {
            id = R.id.banner;
            // findChildViewById searches the descendants of rootView, not rootView itself. The
            // result is null if nothing under it carries the id.
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. How a missing child inside the
            // banner is handled depends on BannerContainerBinding.
            BannerContainerBinding bindingBanner = BannerContainerBinding.bind(banner);

            id = R.id.btnBackHome;
            TextView btnBackHome = ViewBindings.findChildViewById(rootView, id);
            if (btnBackHome == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several views are missing only the first is
            // reported. For example, with clApply and tvTitle both absent, the message names
            // clApply.
            id = R.id.clApply;
            RelativeLayout clApply = ViewBindings.findChildViewById(rootView, id);
            if (clApply == null) {
                break missingId;
            }

            id = R.id.clBackground;
            RelativeLayout clBackground = ViewBindings.findChildViewById(rootView, id);
            if (clBackground == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clPreview;
            RelativeLayout clPreview = ViewBindings.findChildViewById(rootView, id);
            if (clPreview == null) {
                break missingId;
            }

            id = R.id.clRow;
            RelativeLayout clRow = ViewBindings.findChildViewById(rootView, id);
            if (clRow == null) {
                break missingId;
            }

            id = R.id.clSuccess;
            ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
            if (clSuccess == null) {
                break missingId;
            }

            id = R.id.clZipper;
            RelativeLayout clZipper = ViewBindings.findChildViewById(rootView, id);
            if (clZipper == null) {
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

            id = R.id.llApply;
            LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
            if (llApply == null) {
                break missingId;
            }

            id = R.id.llOption;
            LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
            if (llOption == null) {
                break missingId;
            }

            id = R.id.rlBanner;
            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.tvOption;
            TextView tvOption = ViewBindings.findChildViewById(rootView, id);
            if (tvOption == null) {
                break missingId;
            }

            id = R.id.tvSuccess;
            TextView successText = ViewBindings.findChildViewById(rootView, id);
            if (successText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The last lookup. The generic result is cast to ZipperScreenLockView at the
            // assignment.
            id = R.id.fenriRia;
            ZipperScreenLockView lockScreenView = ViewBindings.findChildViewById(rootView, id);
            if (lockScreenView == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast requires the layout's top
            // element to be a ConstraintLayout, or it throws ClassCastException.
            return new SetLockBinding((ConstraintLayout) rootView, bindingBanner, btnBackHome, ivSuccess,
                    clZipper, ivGone, clApply, successText, llApply, ivBack, llOption, rlBanner,
                    lockScreenView, clBackground, clRow, tvTitle, clPreview, tvOption,
                    clSuccess, clHeader);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // something ending in id/clRow rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
