/*
 * Wraps an already inflated banner view and exposes its banner frame and its loading frame as
 * fields. There is no inflate method, so bind must receive an existing view, whose own class must
 * be RelativeLayout. bind looks up each required child in turn and builds the binding once every
 * lookup succeeds. Otherwise it throws, naming the first id it could not find.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class BannerContainerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout shimmerContainer;

    /**
     * Holds the same object as rootView, because bind fills both from the one view passed in.
     */
    @NonNull
    public final RelativeLayout rootLayout;


    private BannerContainerBinding(@NonNull RelativeLayout rootView,
                                   @NonNull FrameLayout bannerContainer, @NonNull FrameLayout shimmerContainer,
                                   @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.shimmerContainer = shimmerContainer;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerContainerBinding bind(@NonNull View view) {
        int id;
        // id is set before each lookup, so on a break it still names the view that was not found.
        // For example, if banner_container exists but fl_shimemr does not, the message carries the
        // resource name of fl_shimemr.
        missingId:
        {
            id = R.id.banner_container;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(view, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.fl_shimemr;
            FrameLayout shimmerContainer = ViewBindings.findChildViewById(view, id);
            if (shimmerContainer == null) {
                break missingId;
            }

            // The passed view itself must be a RelativeLayout. Any other class fails here with
            // ClassCastException, after both children were already found.
            RelativeLayout rootLayout = (RelativeLayout) view;

            return new BannerContainerBinding((RelativeLayout) view, bannerContainer,
                    shimmerContainer, rootLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
