/*
 * Binds the activity_zipper_style layout, a ConstraintLayout root with a header, ivBack and ivGone
 * images, a RecyclerView, a title, an rlBanner container and a nested banner layout held as a
 * BannerContainerBinding. The inflate overloads and direct calls all go through bind, which checks
 * each child under the root by id in a fixed order. The first missing child stops the lookups with
 * a NullPointerException carrying its resource name; otherwise a new instance holds all seven
 * views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class ZipperStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested banner layout is kept as its own binding, built in bind from the view found under
   * the id banner.
   */
  @NonNull
  public final BannerContainerBinding banner;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGone;

  @NonNull
  public final RecyclerView rcvZipper;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once every lookup has returned a view, so no field of an instance is
   * null.
   */
  private ZipperStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerContainerBinding banner, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull ImageView ivGone, @NonNull RecyclerView rcvZipper,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivGone = ivGone;
    this.rcvZipper = rcvZipper;
    this.rlBanner = rlBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipperStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, and its layout params are not set
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipperStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself; with true it
    // would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_zipper_style, parent, false);
    // parent is used only on this branch, so a null parent is fine only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipperStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A failed lookup breaks to the throw after this block; falling through to the return means
    // all seven views exist.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested binding is built before clHeader is checked, so it is made even when a later
      // lookup fails.
      BannerContainerBinding bannerBinding = BannerContainerBinding.bind(banner);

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

      id = R.id.ivGone;
      ImageView ivGone = ViewBindings.findChildViewById(rootView, id);
      if (ivGone == null) {
        break missingId;
      }

      id = R.id.rcvZipper;
      RecyclerView rcvZipper = ViewBindings.findChildViewById(rootView, id);
      if (rcvZipper == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-id error.
      return new ZipperStyleBinding((ConstraintLayout) rootView, bannerBinding, clHeader, ivBack,
          ivGone, rcvZipper, rlBanner, tvTitle);
    }
    // id keeps the value of the failed lookup; for example, a missing rcvZipper leaves id holding
    // its value, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
