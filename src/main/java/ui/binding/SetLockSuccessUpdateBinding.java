/*
 * Binds the activity_set_lock_success_update layout to typed fields. inflate produces the root and
 * hands it to bind, which runs eight id lookups in a fixed order and passes the results to the
 * private constructor. A missing view stops the chain at that id and raises a NullPointerException
 * naming it. Unlike SetLockSuccessBinding, the ivSuccess field here holds a Lottie animation view,
 * and the layout adds clChange, clHome, lnButton and tvSuccessContent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class SetLockSuccessUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clChange;

    @NonNull
    public final ConstraintLayout clHome;

    @NonNull
    public final FrameLayout frAdsIntro;

    /**
     * Despite the iv prefix this is a LottieAnimationView. The view under id ivSuccess must be
     * one, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView ivSuccess;

    @NonNull
    public final LinearLayout lnButton;

    @NonNull
    public final RelativeLayout nativeSuccess;

    /**
     * Filled from id tvSuccess, while the separate tvSuccessContent field keeps its id name.
     */
    @NonNull
    public final TextView successText;

    @NonNull
    public final TextView tvSuccessContent;

    /**
     * Called only from bind. Three ConstraintLayout parameters come first and two TextView
     * parameters come last, so reordering the call in bind would compile yet swap views.
     */
    private SetLockSuccessUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clChange, @NonNull ConstraintLayout clHome,
            @NonNull FrameLayout frAdsIntro, @NonNull LottieAnimationView ivSuccess,
            @NonNull LinearLayout lnButton, @NonNull RelativeLayout nativeSuccess,
            @NonNull TextView successText, @NonNull TextView tvSuccessContent) {
        this.rootView = rootView;
        this.clChange = clChange;
        this.clHome = clHome;
        this.frAdsIntro = frAdsIntro;
        this.ivSuccess = ivSuccess;
        this.lnButton = lnButton;
        this.nativeSuccess = nativeSuccess;
        this.successText = successText;
        this.tvSuccessContent = tvSuccessContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetLockSuccessUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetLockSuccessUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, not parent. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_set_lock_success_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetLockSuccessUpdateBinding bind(@NonNull View rootView) {
        // The id of the last lookup names the missing view when one is not found.
        int id;
        // Lookups go alphabetically by id here, and the first missing one is reported. With clHome
        // and tvSuccessContent both absent, the message names clHome.
        missingId: {
            id = R.id.clChange;
            ConstraintLayout clChange = ViewBindings.findChildViewById(rootView, id);
            if (clChange == null) {
                break missingId;
            }

            id = R.id.clHome;
            ConstraintLayout clHome = ViewBindings.findChildViewById(rootView, id);
            if (clHome == null) {
                break missingId;
            }

            id = R.id.fr_ads_intro;
            FrameLayout frAdsIntro = ViewBindings.findChildViewById(rootView, id);
            if (frAdsIntro == null) {
                break missingId;
            }

            id = R.id.ivSuccess;
            // The generic lookup result is cast to LottieAnimationView at this assignment.
            LottieAnimationView ivSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.lnButton;
            LinearLayout lnButton = ViewBindings.findChildViewById(rootView, id);
            if (lnButton == null) {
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

            id = R.id.tvSuccessContent;
            TextView tvSuccessContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessContent == null) {
                break missingId;
            }

            // Runs only when all eight lookups succeed. The root cast requires a ConstraintLayout
            // top element.
            return new SetLockSuccessUpdateBinding((ConstraintLayout) rootView, clChange, clHome,
                    frAdsIntro, ivSuccess, lnButton, nativeSuccess, successText, tvSuccessContent);
        }
        // Reached only through a break. id holds the failed lookup, and getResourceName gives its
        // full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
