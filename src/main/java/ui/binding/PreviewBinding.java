/*
 * Binds the activity_preview layout, whose only required child is a ZipperScreenLockView under
 * llZipperLockScreen. inflate creates the layout and hands the root to bind. bind returns a
 * binding holding the root and that view, or throws NullPointerException naming llZipperLockScreen
 * when it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ZipperScreenLockView;

public final class PreviewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZipperScreenLockView zipperLockScreen;

    private PreviewBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ZipperScreenLockView zipperLockScreen) {
        this.rootView = rootView;
        this.zipperLockScreen = zipperLockScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent by hand when asked, so
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static PreviewBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the labeled block has a single exit, so a break here always means
        // llZipperLockScreen was not found.
        missingId:
        {
            id = R.id.llZipperLockScreen;
            ZipperScreenLockView zipperLockScreen = ViewBindings.findChildViewById(rootView, id);
            if (zipperLockScreen == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
            return new PreviewBinding((ConstraintLayout) rootView, zipperLockScreen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
