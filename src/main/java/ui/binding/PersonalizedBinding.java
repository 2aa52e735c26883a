/*
 * Binds the activity_personalzied layout and nests a BannerContainerBinding for the banner view,
 * alongside a header, back and drop images, an llNoData layout, the rcvBackground list, the
 * rlBanner container and a title. Both inflate overloads end in bind, which finds the banner view
 * first, binds it through BannerContainerBinding.bind, then resolves the remaining IDs in order;
 * the holder is built only after all succeed.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class PersonalizedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, built from the view found under R.id.banner, so the
   * banner's own children are reached through its fields.
   */
  @NonNull
  public final BannerContainerBinding banner;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rcvBackground;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvTitle;

  private PersonalizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerContainerBinding banner, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull ImageView ivDrop, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rcvBackground, @NonNull RelativeLayout rlBanner,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivDrop = ivDrop;
    this.llNoData = llNoData;
    this.rcvBackground = rcvBackground;
    this.rlBanner = rlBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and optional attachment happen here; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_personalzied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizedBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one not found is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner;
      // Typed as plain View because only BannerContainerBinding needs it; a missing banner breaks
      // out with id still set to R.id.banner.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested bind runs before clHeader is looked up, so any exception it throws propagates
      // first and the later IDs in this block are never checked.
      BannerContainerBinding binding_banner = BannerContainerBinding.bind(banner);

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDrop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rcvBackground;
      RecyclerView rcvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rcvBackground == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      // rlBanner is a separate RelativeLayout found by its own ID, so it is a different view from
      // the banner bound above.
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // binding_banner, not the raw banner view, is stored, so callers go through the nested
      // binding's fields to reach the banner's children.
      return new PersonalizedBinding((ConstraintLayout) rootView, binding_banner, clHeader, ivBack,
          ivDrop, llNoData, rcvBackground, rlBanner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
