/*
 * Binds the layout_sound_option layout and exposes its two TextView buttons and its slide
 * container as fields. inflate builds the layout and passes its root to bind. bind finds
 * btnOpenSound, btnZipSound and llSlide in that order and returns a binding only when all three
 * exist. Otherwise it throws NullPointerException naming the first absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class SoundOptionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView openSoundButton;

    @NonNull
    public final TextView zipSoundButton;

    @NonNull
    public final RelativeLayout slideLayout;

    /**
     * Private, so every instance comes from bind and holds three views already checked for null.
     */
    private SoundOptionBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TextView openSoundButton, @NonNull TextView zipSoundButton,
                               @NonNull RelativeLayout slideLayout) {
        this.rootView = rootView;
        this.openSoundButton = openSoundButton;
        this.zipSoundButton = zipSoundButton;
        this.slideLayout = slideLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoundOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent by hand when asked. parent may be
     * null only when attachToParent is false; otherwise addView throws NullPointerException.
     */
    @NonNull
    public static SoundOptionBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sound_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoundOptionBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so the message after the block names the view that
        // failed. For example, it names R.id.llSlide when only the two buttons exist.
        missingId:
        {
            id = R.id.btnOpenSound;
            TextView openSoundButton = ViewBindings.findChildViewById(rootView, id);
            if (openSoundButton == null) {
                break missingId;
            }

            id = R.id.btnZipSound;
            TextView zipSoundButton = ViewBindings.findChildViewById(rootView, id);
            if (zipSoundButton == null) {
                break missingId;
            }

            id = R.id.llSlide;
            RelativeLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
            if (slideLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new SoundOptionBinding((ConstraintLayout) rootView, openSoundButton,
                    zipSoundButton, slideLayout);
        }
        // getResourceName gives the stored id in its full package:type/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
