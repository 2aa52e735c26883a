/*
 * Binds the activity_splash layout, a ConstraintLayout root with a logo, a
 * LinearProgressIndicator, a loading TextView, an rlBanner container and a nested banner layout
 * held as a BannerContainerBinding. Both inflate overloads inflate the layout and hand its root to
 * bind, which checks the five children in a fixed order. The first child bind cannot find ends the
 * lookups with a NullPointerException naming that id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerContainerBinding banner;

  @NonNull
  public final ImageView logo;

  /**
   * Found through the layout id pb_loading; the field is spelled differently from the id, so look
   * under pb_loading when editing the layout.
   */
  @NonNull
  public final LinearProgressIndicator pbLoading;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Found through the layout id tv_load, which is spelled differently from this field.
   */
  @NonNull
  public final TextView tvLoad;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull BannerContainerBinding banner,
      @NonNull ImageView logo, @NonNull LinearProgressIndicator pbLoading,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tvLoad) {
    this.rootView = rootView;
    this.banner = banner;
    this.logo = logo;
    this.pbLoading = pbLoading;
    this.rlBanner = rlBanner;
    this.tvLoad = tvLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs; attaching
    // is left to the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Built as soon as the banner view exists and before logo is checked, so the nested binding
      // is created even if a later view is missing.
      BannerContainerBinding bannerBinding = BannerContainerBinding.bind(banner);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      LinearProgressIndicator pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // rather than the named error.
      return new SplashBinding((ConstraintLayout) rootView, bannerBinding, logo, pbLoading,
          rlBanner, tvLoad);
    }
    // id holds the last id tried; if tv_load is missing, the four earlier views were found and
    // tv_load's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
