/*
 * Binds the activity_sound_zipper layout, whose ConstraintLayout root holds a header, two images,
 * a RecyclerView, a title, an rlBanner container and a nested banner layout. The inflate overloads
 * and a direct call to bind all end in the same bind method, which finds each child under the root
 * by id in a fixed order. A missing child stops the lookups at once and raises a
 * NullPointerException with that id's resource name; otherwise an instance holding all seven views
 * is returned.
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

public final class SoundZipperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The banner layout is kept as its own BannerContainerBinding, built from the view that bind
   * finds under the id banner.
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
  public final RecyclerView rcvSoundZipper;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvTitle;

  private SoundZipperBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerContainerBinding banner, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull ImageView ivGone, @NonNull RecyclerView rcvSoundZipper,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivGone = ivGone;
    this.rcvSoundZipper = rcvSoundZipper;
    this.rlBanner = rlBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundZipperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root is created
    // detached and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundZipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's own root; the optional attach
    // happens by hand afterwards.
    View root = inflater.inflate(R.layout.activity_sound_zipper, parent, false);
    // parent is dereferenced only on this branch, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundZipperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Every failed lookup breaks out of this block to the throw after it; reaching the return
    // means all seven views were found.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested binding is made right after the banner view is found and before clHeader is
      // checked, so it is built even if a later lookup fails.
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

      id = R.id.rcvSoundZipper;
      RecyclerView rcvSoundZipper = ViewBindings.findChildViewById(rootView, id);
      if (rcvSoundZipper == null) {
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

      // Casting the root assumes the layout's top element is a ConstraintLayout; a different type
      // throws ClassCastException here.
      return new SoundZipperBinding((ConstraintLayout) rootView, bannerBinding, clHeader, ivBack,
          ivGone, rcvSoundZipper, rlBanner, tvTitle);
    }
    // For example, if rcvSoundZipper is the first view absent, id still holds its value from the
    // lookup above and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
