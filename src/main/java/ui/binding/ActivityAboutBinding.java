/*
 * Keeps final, typed references to the six required child views of the activity_about layout and
 * to its ConstraintLayout root. Every instance comes from bind, which is reached directly or
 * through either inflate method. bind finds each view by ID in a fixed order and throws on the
 * first one missing, and getRoot returns the bound root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivGone;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView ver;

    private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHeader, @NonNull ImageView ivGone, @NonNull ImageView logo,
            @NonNull TextView privacy, @NonNull TextView tvTitle, @NonNull TextView ver) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.ivGone = ivGone;
        this.logo = logo;
        this.privacy = privacy;
        this.tvTitle = tvTitle;
        this.ver = ver;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it only supplies layout params;
        // attaching is done by hand below, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup currently running, so after a break it names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.ivGone;
            ImageView ivGone = ViewBindings.findChildViewById(rootView, id);
            if (ivGone == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ver;
            TextView ver = ViewBindings.findChildViewById(rootView, id);
            if (ver == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown.
            return new ActivityAboutBinding((ConstraintLayout) rootView, clHeader, ivGone, logo,
                    privacy, tvTitle, ver);
        }
        // Reached only via break; e.g. if ivGone is absent, id is R.id.ivGone and the message ends
        // with its full resource name in package:id/ivGone form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
