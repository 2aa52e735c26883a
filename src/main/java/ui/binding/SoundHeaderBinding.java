/*
 * Binds a header view that is already inflated, exposing its two icons and its title as fields.
 * There is no inflate method, so callers must pass an existing ConstraintLayout. bind finds
 * ivBack, ivGone and tvTitle in that order and throws NullPointerException naming the first one
 * missing.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class SoundHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView goneIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind once all three children are found.
     */
    private SoundHeaderBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView backIcon, @NonNull ImageView goneIcon,
                               @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.goneIcon = goneIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoundHeaderBinding bind(@NonNull View rootView) {
        int id;
        // If ivBack is found but ivGone is not, id still equals R.id.ivGone at the break, and
        // tvTitle is never looked up.
        missingId:
        {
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

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root other than ConstraintLayout throws ClassCastException here.
            return new SoundHeaderBinding((ConstraintLayout) rootView, backIcon, goneIcon,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
