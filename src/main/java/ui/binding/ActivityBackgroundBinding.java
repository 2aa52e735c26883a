/*
 * Gives typed, final references to the views of the activity_background layout, with the included
 * banner held as a nested BannerContainerBinding. Both inflate methods end in bind, which looks up
 * each required view beneath the root in a fixed order. bind either builds the instance or throws
 * an exception naming the first missing ID, and getRoot returns the top-level ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class ActivityBackgroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding for the banner rather than the view itself; bind creates it from the view
     * found under R.id.banner.
     */
    @NonNull
    public final BannerContainerBinding banner;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivGone;

    @NonNull
    public final RecyclerView rcvBackground;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final TextView tvTitle;

    private ActivityBackgroundBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerContainerBinding banner, @NonNull ConstraintLayout clHeader,
            @NonNull ImageView ivBack, @NonNull ImageView ivGone,
            @NonNull RecyclerView rcvBackground, @NonNull RelativeLayout rlBanner,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.clHeader = clHeader;
        this.ivBack = ivBack;
        this.ivGone = ivGone;
        this.rcvBackground = rcvBackground;
        this.rlBanner = rlBanner;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root view is not attached and
        // gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params only; attaching
        // happens below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBackgroundBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID here before searching, so the value left after a break
        // identifies the view that was missing.
        int id;
        missingId: {
            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            // The banner is wrapped before any later lookup runs, so anything thrown there comes
            // before the remaining views are checked.
            BannerContainerBinding binding_banner = BannerContainerBinding.bind(banner);

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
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

            id = R.id.rcvBackground;
            RecyclerView rcvBackground = ViewBindings.findChildViewById(rootView, id);
            if (rcvBackground == null) {
                break missingId;
            }

            id = R.id.rlBanner;
            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed; the constructor
            // arguments follow the field order.
            return new ActivityBackgroundBinding((ConstraintLayout) rootView, binding_banner,
                    clHeader, ivBack, ivGone, rcvBackground, rlBanner, tvTitle);
        }
        // Reached only by a break; if rcvBackground is absent, id equals R.id.rcvBackground and
        // getResourceName gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
