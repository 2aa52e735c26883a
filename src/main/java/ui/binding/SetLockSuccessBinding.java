/*
 * Binds the activity_set_lock_scucess layout to typed fields. It follows the same path as the
 * other bindings: inflate, then bind, then the private constructor. bind checks five ids in a
 * fixed order and throws a NullPointerException naming the first one absent. None of the fields is
 * a nested binding, so every reference comes straight from a lookup under the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class SetLockSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnBackHome;

    /**
     * Filled from id fr_ads_intro. The field name drops the underscores.
     */
    @NonNull
    public final FrameLayout frAdsIntro;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final RelativeLayout nativeSuccess;

    /**
     * Filled from id tvSuccess.
     */
    @NonNull
    public final TextView successText;

    private SetLockSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBackHome,
            @NonNull FrameLayout frAdsIntro, @NonNull ImageView ivSuccess,
            @NonNull RelativeLayout nativeSuccess, @NonNull TextView successText) {
        this.rootView = rootView;
        this.btnBackHome = btnBackHome;
        this.frAdsIntro = frAdsIntro;
        this.ivSuccess = ivSuccess;
        this.nativeSuccess = nativeSuccess;
        this.successText = successText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetLockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetLockSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so inflate returns the layout root itself, which bind requires.
        // parent is used only for layout params.
        View root = inflater.inflate(R.layout.activity_set_lock_scucess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetLockSuccessBinding bind(@NonNull View rootView) {
        // The id of the last lookup names the missing view when one is not found.
        int id;
        // A break from any failed lookup skips the return and falls through to the throw below,
        // with id left on the missing view.
        missingId: {
            id = R.id.btnBackHome;
            TextView btnBackHome = ViewBindings.findChildViewById(rootView, id);
            if (btnBackHome == null) {
                break missingId;
            }

            id = R.id.fr_ads_intro;
            FrameLayout frAdsIntro = ViewBindings.findChildViewById(rootView, id);
            if (frAdsIntro == null) {
                break missingId;
            }

            id = R.id.ivSuccess;
            ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.nativeSuccess;
            RelativeLayout nativeSuccess = ViewBindings.findChildViewById(rootView, id);
            if (nativeSuccess == null) {
                break missingId;
            }

            id = R.id.tvSuccess;
            TextView successText = ViewBindings.findChildViewById(rootView, id);
            if (successText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws. This happens only after
            // all five lookups have passed.
            return new SetLockSuccessBinding((ConstraintLayout) rootView, btnBackHome, frAdsIntro,
                    ivSuccess, nativeSuccess, successText);
        }
        // Turns the id into its resource name for the message, e.g. one ending in id/nativeSuccess
        // when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
