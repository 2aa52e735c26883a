/*
 * Collects final, typed references to the six required child views of the dialog_go_to_setting
 * layout and to its ConstraintLayout root. Either inflate method hands the inflated tree to bind,
 * which searches for each ID in a fixed order. bind throws an exception naming the first ID not
 * found, and otherwise builds the binding that getRoot exposes.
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

public final class DialogGoToSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAllow;

    @NonNull
    public final TextView btnDeny;

    @NonNull
    public final ImageView ivLayer;

    /**
     * Typed as plain View, so any view class under R.id.line1 satisfies the lookup; the same holds
     * for line2.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvContent;

    /**
     * Private constructor; instances exist only after bind has found all six views.
     */
    private DialogGoToSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnAllow, @NonNull TextView btnDeny, @NonNull ImageView ivLayer,
            @NonNull View line1, @NonNull View line2, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.btnDeny = btnDeny;
        this.ivLayer = ivLayer;
        this.line1 = line1;
        this.line2 = line2;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoToSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoToSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only informs layout params; the addView below then needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_go_to_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoToSettingBinding bind(@NonNull View rootView) {
        // Assigned before each search, so after a break it still names the view that was missing.
        int id;
        missingId: {
            id = R.id.btnAllow;
            TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.btnDeny;
            TextView btnDeny = ViewBindings.findChildViewById(rootView, id);
            if (btnDeny == null) {
                break missingId;
            }

            id = R.id.ivLayer;
            ImageView ivLayer = ViewBindings.findChildViewById(rootView, id);
            if (ivLayer == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout fails with ClassCastException if the layout's
            // top element is another class.
            return new DialogGoToSettingBinding((ConstraintLayout) rootView, btnAllow, btnDeny,
                    ivLayer, line1, line2, tvContent);
        }
        // Reached only via break; e.g. if ivLayer is absent, id is R.id.ivLayer and
        // getResourceName supplies its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
