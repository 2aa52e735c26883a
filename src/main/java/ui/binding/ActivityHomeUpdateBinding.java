/*
 * Wraps the activity_home_update layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Either inflate overload creates the view tree and hands its root
 * to bind. bind resolves every required id in a fixed order, builds the nested banner binding, and
 * passes all results to the private constructor. It accepts only a root that is a ConstraintLayout
 * containing all nineteen listed ids; the first id not found stops the lookups and is reported by
 * resource name in a NullPointerException. After construction the instance only holds the
 * references it was given.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class ActivityHomeUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, so callers attach or
   * detach the whole layout through one reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view: bind finds the included banner view and wraps it with
   * BannerContainerBinding.bind, so the views inside the banner are reached as banner's fields
   * rather than as fields of this class.
   */
  @NonNull
  public final BannerContainerBinding banner;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final FrameLayout frAdsIntro;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llPersonalized;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final LinearLayout llWallpaper;

  @NonNull
  public final LinearLayout llZipper;

  @NonNull
  public final RelativeLayout nativeHome;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final SwitchCompat swLock;

  private ActivityHomeUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerContainerBinding banner, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clLock, @NonNull ConstraintLayout clPreview,
      @NonNull FrameLayout frAdsIntro, @NonNull Guideline guideline, @NonNull ImageView ivLock,
      @NonNull ImageView ivPreview, @NonNull ImageView ivRight, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llPersonalized,
      @NonNull LinearLayout llRow, @NonNull LinearLayout llSound, @NonNull LinearLayout llWallpaper,
      @NonNull LinearLayout llZipper, @NonNull RelativeLayout nativeHome,
      @NonNull RelativeLayout rlBanner, @NonNull SwitchCompat swLock) {
    this.rootView = rootView;
    this.banner = banner;
    this.clHeader = clHeader;
    this.clLock = clLock;
    this.clPreview = clPreview;
    this.frAdsIntro = frAdsIntro;
    this.guideline = guideline;
    this.ivLock = ivLock;
    this.ivPreview = ivPreview;
    this.ivRight = ivRight;
    this.ivSetting = ivSetting;
    this.llBackground = llBackground;
    this.llPersonalized = llPersonalized;
    this.llRow = llRow;
    this.llSound = llSound;
    this.llWallpaper = llWallpaper;
    this.llZipper = llZipper;
    this.nativeHome = nativeHome;
    this.rlBanner = rlBanner;
    this.swLock = swLock;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout because bind casts it
   * to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * suited to a screen that sets the returned root as its whole content.
   */
  @NonNull
  public static ActivityHomeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root from that
    // parent's type, while false stops it from attaching; attaching is done separately below so
    // both paths end in the same bind call.
    View root = inflater.inflate(R.layout.activity_home_update, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeUpdateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block used as a single exit for failed lookups: any break jumps past the return to
    // the throw below, with id still holding the id that was not found. Only a complete set of
    // views reaches the return inside the block.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Runs only after the banner view was found, so a missing banner is reported as its own id;
      // any failure inside the nested bind surfaces from that call instead of from the throw
      // below.
      BannerContainerBinding binding_banner = BannerContainerBinding.bind(banner);

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clLock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.clPreview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.fr_ads_intro;
      FrameLayout frAdsIntro = ViewBindings.findChildViewById(rootView, id);
      if (frAdsIntro == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llPersonalized;
      LinearLayout llPersonalized = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalized == null) {
        break missingId;
      }

      id = R.id.llRow;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.llSound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.llWallpaper;
      LinearLayout llWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (llWallpaper == null) {
        break missingId;
      }

      id = R.id.llZipper;
      LinearLayout llZipper = ViewBindings.findChildViewById(rootView, id);
      if (llZipper == null) {
        break missingId;
      }

      id = R.id.nativeHome;
      RelativeLayout nativeHome = ViewBindings.findChildViewById(rootView, id);
      if (nativeHome == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.swLock;
      SwitchCompat swLock = ViewBindings.findChildViewById(rootView, id);
      if (swLock == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of another type
      // makes this line throw a ClassCastException even when every child id was found.
      return new ActivityHomeUpdateBinding((ConstraintLayout) rootView, binding_banner, clHeader,
          clLock, clPreview, frAdsIntro, guideline, ivLock, ivPreview, ivRight, ivSetting,
          llBackground, llPersonalized, llRow, llSound, llWallpaper, llZipper, nativeHome, rlBanner,
          swLock);
    }
    // Example: if the layout lacks clLock, the banner, clHeader lookups succeed, id is left at
    // R.id.clLock, the break skips the return, and the message reads "Missing required view with
    // ID: " followed by getResourceName's package:type/entry name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
