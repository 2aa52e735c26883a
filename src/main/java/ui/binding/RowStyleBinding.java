/*
 * Binds the activity_row_style layout: a header with two icons and a title, a RecyclerView, and a
 * banner area. bind checks the required views in order. For the view under R.id.banner it builds a
 * nested BannerContainerBinding, so the banner's own frames are reached through bannerBinding. The
 * whole binding exists only if every lookup succeeds, including the nested ones.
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

public final class RowStyleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding whose root is the view found under R.id.banner, so it is filled before any
     * other field of this binding.
     */
    @NonNull
    public final BannerContainerBinding bannerBinding;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView goneIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind with every view already found.
     */
    private RowStyleBinding(@NonNull ConstraintLayout rootView,
                            @NonNull BannerContainerBinding bannerBinding,
                            @NonNull ConstraintLayout header, @NonNull ImageView backIcon,
                            @NonNull ImageView goneIcon, @NonNull RecyclerView recyclerView,
                            @NonNull RelativeLayout bannerLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bannerBinding = bannerBinding;
        this.header = header;
        this.backIcon = backIcon;
        this.goneIcon = goneIcon;
        this.recyclerView = recyclerView;
        this.bannerLayout = bannerLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As in inflate with no parent, the inflater never attaches. addView does so afterwards, which
     * needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static RowStyleBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_row_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowStyleBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the error after the block can name it. The nested banner
        // bind throws on its own and never breaks to this label.
        missingId:
        {
            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            // The nested bind runs before clHeader is checked. A banner missing its own children
            // therefore fails here with a message naming the inner id, not one of this layout's
            // ids. The banner view must also be a RelativeLayout, or the nested bind's cast
            // throws.
            BannerContainerBinding bannerBinding = BannerContainerBinding.bind(banner);

            id = R.id.clHeader;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.ivGone;
            ImageView goneIcon = ViewBindings.findChildViewById(rootView, id);
            if (goneIcon == null) {
                break missingId;
            }

            id = R.id.rcvRow;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlBanner;
            RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws ClassCastException for any other
            // root class.
            return new RowStyleBinding((ConstraintLayout) rootView, bannerBinding, header,
                    backIcon, goneIcon, recyclerView, bannerLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
