/*
 * Holds final, typed references to the five required child views of the dialog_discard layout
 * beneath its ConstraintLayout root. Both inflate methods reach bind, which finds each child view
 * in a fixed order and throws on the first one missing. Otherwise bind returns a binding whose
 * getRoot gives back the root view.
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

public final class DialogDiscardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAllow;

    @NonNull
    public final TextView btnDeny;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is through bind after all five lookups succeed.
     */
    private DialogDiscardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAllow,
            @NonNull TextView btnDeny, @NonNull Guideline guideline, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.btnDeny = btnDeny;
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
    public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent, if any, only shapes layout params; the manual
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_discard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDiscardBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a break leaves it holding the ID of the view that was not
        // found.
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

            id = R.id.guideline;
            // The Guideline is required just like the visible views; without it bind throws.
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

            // The cast requires the root element of dialog_discard to be a ConstraintLayout.
            return new DialogDiscardBinding((ConstraintLayout) rootView, btnAllow, btnDeny,
                    guideline, tvContent, tvTitle);
        }
        // Reached only via break; if tvContent is missing, id is R.id.tvContent and the message
        // gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
