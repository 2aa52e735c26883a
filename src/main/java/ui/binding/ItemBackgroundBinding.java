/*
 * Wraps the item_background layout, exposing its root as container plus two required children. The
 * single inflate overload creates the tree and passes it to bind, which takes the root itself as
 * container and looks up the other two ids, throwing a NullPointerException that names the first
 * one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class ItemBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills both from the cast root, so container and getRoot()
   * always refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ImageView ivPicture;

  private ItemBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout clSelect,
      @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.container = container;
    this.clSelect = clSelect;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers always state a parent and whether to attach;
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Needs no lookup and cannot break out of the block; a root that is not a ConstraintLayout
      // throws a ClassCastException here before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.clSelect;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // Reached only when clSelect and ivPicture were both found; rootView and container are
      // passed as the same object.
      return new ItemBackgroundBinding((ConstraintLayout) rootView, container, clSelect, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
