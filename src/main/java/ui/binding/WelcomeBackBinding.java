/*
 * Binds the activity_welcome_back layout, a ConstraintLayout root with an fr_ads_intro
 * FrameLayout, an llStart row, a nativeWelcome container and two TextViews. Both inflate overloads
 * inflate the layout and pass the root to bind, which also accepts a root inflated elsewhere.
 * Unlike the other children, main is not looked up: it is the root view itself, so main and
 * getRoot() return the same object. The other five children are found by id in a fixed order, and
 * the first one missing raises a NullPointerException naming its id.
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

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class WelcomeBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast rather than found among its
   * children.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Found through the layout id fr_ads_intro, which is spelled differently from this field.
   */
  @NonNull
  public final FrameLayout frAdsIntro;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RelativeLayout nativeWelcome;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvWelcome;

  private WelcomeBackBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull FrameLayout frAdsIntro, @NonNull LinearLayout llStart,
      @NonNull RelativeLayout nativeWelcome, @NonNull TextView tvStart,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.main = main;
    this.frAdsIntro = frAdsIntro;
    this.llStart = llStart;
    this.nativeWelcome = nativeWelcome;
    this.tvStart = tvStart;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching
    // by hand below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      // This cast runs before any id is recorded, so a root that is not a ConstraintLayout throws
      // ClassCastException here and never reaches the missing-id message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.fr_ads_intro;
      FrameLayout frAdsIntro = ViewBindings.findChildViewById(rootView, id);
      if (frAdsIntro == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.nativeWelcome;
      RelativeLayout nativeWelcome = ViewBindings.findChildViewById(rootView, id);
      if (nativeWelcome == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // rootView and main are the same view, passed twice so that both getRoot() and the main
      // field return it.
      return new WelcomeBackBinding((ConstraintLayout) rootView, main, frAdsIntro, llStart,
          nativeWelcome, tvStart, tvWelcome);
    }
    // id holds the last id tried, so if tvStart is missing, the three lookups before it succeeded
    // and tvStart's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
