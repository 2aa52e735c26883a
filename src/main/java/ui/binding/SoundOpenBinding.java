/*
 * Binds the activity_sound_open layout: a ConstraintLayout root with a header, the ivBack and
 * ivGone images, a RecyclerView, a title, an rlBanner container and a nested banner layout held as
 * its own BannerContainerBinding. Either inflate overload inflates the layout and passes the root
 * to bind, while bind also takes a view inflated elsewhere. bind checks the seven children in a
 * fixed order and throws a NullPointerException naming the first missing id. Dropping or renaming
 * one of these ids in the layout therefore fails at bind time, not later when the view is used.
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

public final class SoundOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested banner's binding rather than its raw view, so the banner's own children are
   * reached through this object.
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
  public final RecyclerView rcvSoundOpen;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvTitle;

  private SoundOpenBinding(@NonNull ConstraintLayout rootView, @NonNull BannerContainerBinding banner,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack, @NonNull ImageView ivGone,
      @NonNull RecyclerView rcvSoundOpen, @NonNull RelativeLayout rlBanner,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivGone = ivGone;
    this.rcvSoundOpen = rcvSoundOpen;
    this.rlBanner = rlBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true the inflater returns
    // the parent and bind would look for children in the wrong view.
    View root = inflater.inflate(R.layout.activity_sound_open, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added to it here before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundOpenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested binding is built as soon as the banner view is found, before the remaining six
      // lookups, so it runs even when a later id turns out to be missing.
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

      id = R.id.rcvSoundOpen;
      RecyclerView rcvSoundOpen = ViewBindings.findChildViewById(rootView, id);
      if (rcvSoundOpen == null) {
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

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException,
      // not the missing-id error.
      return new SoundOpenBinding((ConstraintLayout) rootView, bannerBinding, clHeader, ivBack,
          ivGone, rcvSoundOpen, rlBanner, tvTitle);
    }
    // id still holds the last id tried, so if ivBack is absent, the three views before it were
    // found and the message carries the resource name of ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
