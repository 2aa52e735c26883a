/*
 * Binds the activity_policy layout, with a header, a title, an icon, a WebView and a no-internet
 * panel, so callers reach those views as fields instead of looking them up. inflate builds the
 * layout and passes its root to bind. bind checks five children in order and either returns a
 * complete binding or throws NullPointerException naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class PolicyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView goneIcon;

    @NonNull
    public final LinearLayout noInternetLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    /**
     * Private, so the only way to get an instance is through bind, after all five lookups succeed.
     */
    private PolicyBinding(@NonNull ConstraintLayout rootView,
                          @NonNull ConstraintLayout header, @NonNull ImageView goneIcon,
                          @NonNull LinearLayout noInternetLayout, @NonNull TextView titleText,
                          @NonNull WebView webView) {
        this.rootView = rootView;
        this.header = header;
        this.goneIcon = goneIcon;
        this.noInternetLayout = noInternetLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the caller adds getRoot() to a view tree
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build layout params. Attaching happens afterwards with
     * addView, so a true attachToParent needs a non-null parent or it throws NullPointerException.
     */
    @NonNull
    public static PolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which id is reported. If both ivGone and web_view are
        // missing, only ivGone is named, because the break happens at the first null.
        missingId:
        {
            id = R.id.clHeader;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.ivGone;
            ImageView goneIcon = ViewBindings.findChildViewById(rootView, id);
            if (goneIcon == null) {
                break missingId;
            }

            id = R.id.ln_no_internet;
            LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noInternetLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout here, and a root of any other class fails with
            // ClassCastException.
            return new PolicyBinding((ConstraintLayout) rootView, header, goneIcon,
                    noInternetLayout, titleText, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
