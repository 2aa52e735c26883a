/*
 * Collects the fourteen child views of the activity_permission layout behind final fields: three
 * RelativeLayout containers, three SwitchCompat toggles, a nested ConstraintLayout, a
 * NestedScrollView, the frAdsIntro frame, an image, the nativePermission container and three
 * labels. Both inflate overloads converge on bind, which checks the IDs one after another and
 * stops at the first absent one, so construction happens only with a complete set. getRoot returns
 * the ConstraintLayout that was passed to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class PermissionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clNotification;

  @NonNull
  public final RelativeLayout clOverlay;

  @NonNull
  public final RelativeLayout clStorage;

  /**
   * A nested ConstraintLayout, never the root itself, because bind finds it by
   * R.id.constraintLayout only among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frAdsIntro;

  @NonNull
  public final ImageView ivPer;

  @NonNull
  public final RelativeLayout nativePermission;

  @NonNull
  public final NestedScrollView scrPer;

  @NonNull
  public final SwitchCompat swNotificationPer;

  @NonNull
  public final SwitchCompat swOverlayPer;

  @NonNull
  public final SwitchCompat swStoragePer;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPer;

  @NonNull
  public final TextView tvTitle;

  private PermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clNotification, @NonNull RelativeLayout clOverlay,
      @NonNull RelativeLayout clStorage, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout frAdsIntro, @NonNull ImageView ivPer,
      @NonNull RelativeLayout nativePermission, @NonNull NestedScrollView scrPer,
      @NonNull SwitchCompat swNotificationPer, @NonNull SwitchCompat swOverlayPer,
      @NonNull SwitchCompat swStoragePer, @NonNull TextView tvContinue, @NonNull TextView tvPer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNotification = clNotification;
    this.clOverlay = clOverlay;
    this.clStorage = clStorage;
    this.constraintLayout = constraintLayout;
    this.frAdsIntro = frAdsIntro;
    this.ivPer = ivPer;
    this.nativePermission = nativePermission;
    this.scrPer = scrPer;
    this.swNotificationPer = swNotificationPer;
    this.swOverlayPer = swOverlayPer;
    this.swStoragePer = swStoragePer;
    this.tvContinue = tvContinue;
    this.tvPer = tvPer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: parent is null and attachToParent is false, so addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // that attach must pass the container.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one not found is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their descendants, never rootView
      // itself, and returns null when rootView is not a ViewGroup; in that case this first check
      // breaks and the message names clNotification.
      id = R.id.clNotification;
      RelativeLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.clOverlay;
      RelativeLayout clOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clOverlay == null) {
        break missingId;
      }

      id = R.id.clStorage;
      RelativeLayout clStorage = ViewBindings.findChildViewById(rootView, id);
      if (clStorage == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fr_ads_intro;
      FrameLayout frAdsIntro = ViewBindings.findChildViewById(rootView, id);
      if (frAdsIntro == null) {
        break missingId;
      }

      id = R.id.ivPer;
      ImageView ivPer = ViewBindings.findChildViewById(rootView, id);
      if (ivPer == null) {
        break missingId;
      }

      id = R.id.nativePermission;
      RelativeLayout nativePermission = ViewBindings.findChildViewById(rootView, id);
      if (nativePermission == null) {
        break missingId;
      }

      id = R.id.scrPer;
      NestedScrollView scrPer = ViewBindings.findChildViewById(rootView, id);
      if (scrPer == null) {
        break missingId;
      }

      id = R.id.swNotificationPer;
      // Assignment to SwitchCompat checks the found view's class, so a view with this ID of
      // another type throws ClassCastException instead of taking the missing-ID path.
      SwitchCompat swNotificationPer = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationPer == null) {
        break missingId;
      }

      id = R.id.swOverlayPer;
      SwitchCompat swOverlayPer = ViewBindings.findChildViewById(rootView, id);
      if (swOverlayPer == null) {
        break missingId;
      }

      id = R.id.swStoragePer;
      SwitchCompat swStoragePer = ViewBindings.findChildViewById(rootView, id);
      if (swStoragePer == null) {
        break missingId;
      }

      // The ID is tv_continue while the field is tvContinue; if tvPer and tvTitle are present but
      // tv_continue is not, the message names tv_continue, not the field.
      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvPer;
      TextView tvPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is deferred until after the fourteen lookups, so a ViewGroup root of another
      // type is reported only once every child has been found.
      return new PermissionBinding((ConstraintLayout) rootView, clNotification, clOverlay, clStorage,
          constraintLayout, frAdsIntro, ivPer, nativePermission, scrPer, swNotificationPer,
          swOverlayPer, swStoragePer, tvContinue, tvPer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
