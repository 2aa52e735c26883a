/*
 * Wraps the dialog_exit_app layout in an object of final, typed view references under a
 * ConstraintLayout root. Each inflate method ends in bind, which looks up five required child
 * views in a fixed order. bind either returns the binding or throws a NullPointerException naming
 * the first absent ID, and getRoot returns the bound root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class DialogExitAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancelQuitApp;

    @NonNull
    public final TextView btnQuitApp;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller, and it passes views it has already checked for null.
     */
    private DialogExitAppBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCancelQuitApp, @NonNull TextView btnQuitApp,
            @NonNull Guideline guideline, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancelQuitApp = btnCancelQuitApp;
        this.btnQuitApp = btnQuitApp;
        this.guideline = guideline;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives layout params only; attaching is done by
        // hand below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitAppBinding bind(@NonNull View rootView) {
        // Holds the ID being searched for, so a break leaves the missing view's ID here for the
        // message.
        int id;
        missingId: {
            // The layout IDs here are snake case while the fields are camel case; e.g.
            // btn_cancel_quit_app is stored in btnCancelQuitApp.
            id = R.id.btn_cancel_quit_app;
            TextView btnCancelQuitApp = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelQuitApp == null) {
                break missingId;
            }

            id = R.id.btn_quit_app;
            TextView btnQuitApp = ViewBindings.findChildViewById(rootView, id);
            if (btnQuitApp == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new DialogExitAppBinding((ConstraintLayout) rootView, btnCancelQuitApp,
                    btnQuitApp, guideline, tvContent, tvTitle);
        }
        // Only reached by a break; e.g. with btn_quit_app absent, id is R.id.btn_quit_app and its
        // full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
