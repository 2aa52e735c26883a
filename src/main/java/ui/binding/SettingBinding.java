/*
 * Binds the activity_setting layout to typed fields. inflate produces the root and passes it to
 * bind. bind finds four ConstraintLayout rows and four ImageViews by id, and wraps the header
 * include in a SoundHeaderBinding. A missing id ends binding with a NullPointerException naming
 * it. The object keeps only final references, reached through its fields and getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class SettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAbout;

    @NonNull
    public final ConstraintLayout clLanguage;

    @NonNull
    public final ConstraintLayout clRate;

    @NonNull
    public final ConstraintLayout clShare;

    /**
     * A nested binding built from the view with id header_setting. The field name drops the
     * underscore, and the header's own children are reached through this object.
     */
    @NonNull
    public final SoundHeaderBinding headerSetting;

    @NonNull
    public final ImageView ivAbout;

    @NonNull
    public final ImageView ivLanguage;

    @NonNull
    public final ImageView ivRate;

    @NonNull
    public final ImageView ivShare;

    /**
     * Only bind calls this. The four ConstraintLayout parameters and the four ImageView parameters
     * are each distinguished only by position, so the call in bind must match this order.
     */
    private SettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAbout,
            @NonNull ConstraintLayout clLanguage, @NonNull ConstraintLayout clRate,
            @NonNull ConstraintLayout clShare, @NonNull SoundHeaderBinding headerSetting,
            @NonNull ImageView ivAbout, @NonNull ImageView ivLanguage, @NonNull ImageView ivRate,
            @NonNull ImageView ivShare) {
        this.rootView = rootView;
        this.clAbout = clAbout;
        this.clLanguage = clLanguage;
        this.clRate = clRate;
        this.clShare = clShare;
        this.headerSetting = headerSetting;
        this.ivAbout = ivAbout;
        this.ivLanguage = ivLanguage;
        this.ivRate = ivRate;
        this.ivShare = ivShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is returned detached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so inflate hands back the layout root rather than parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Adds the root by hand only when asked. A null parent with attachToParent true throws
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // The id of the last lookup names the missing view when one is not found.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and landing on the throw
        // with id unchanged.
        missingId: {
            id = R.id.clAbout;
            ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
            if (clAbout == null) {
                break missingId;
            }

            id = R.id.clLanguage;
            ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clLanguage == null) {
                break missingId;
            }

            id = R.id.clRate;
            ConstraintLayout clRate = ViewBindings.findChildViewById(rootView, id);
            if (clRate == null) {
                break missingId;
            }

            id = R.id.clShare;
            ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
            if (clShare == null) {
                break missingId;
            }

            id = R.id.header_setting;
            // Looked up as a plain View because it is not stored directly. Only the nested binding
            // built from it is kept.
            View headerSetting = ViewBindings.findChildViewById(rootView, id);
            if (headerSetting == null) {
                break missingId;
            }
            // Runs before the remaining icon lookups. A mismatch inside the header is handled by
            // SoundHeaderBinding, not here.
            SoundHeaderBinding bindingHeaderSetting = SoundHeaderBinding.bind(headerSetting);

            // The first missing id in this sequence is the one reported. If ivAbout and ivShare
            // are both absent, the message names ivAbout.
            id = R.id.ivAbout;
            ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
            if (ivAbout == null) {
                break missingId;
            }

            id = R.id.ivLanguage;
            ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }

            id = R.id.ivRate;
            ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
            if (ivRate == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast throws ClassCastException
            // unless the layout's top element is a ConstraintLayout.
            return new SettingBinding((ConstraintLayout) rootView, clAbout, clLanguage, clRate, clShare,
                    bindingHeaderSetting, ivAbout, ivLanguage, ivRate, ivShare);
        }
        // Turns the failed id into its resource name for the message, e.g. one ending in
        // id/clRate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
