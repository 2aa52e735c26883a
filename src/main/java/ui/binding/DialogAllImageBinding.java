/*
 * Wraps the dialog_all_image layout in an object that holds its root LinearLayout and four
 * TextView buttons. Both inflate overloads end in bind, which also accepts a view inflated
 * elsewhere. bind looks up each button by id in a fixed order and stops at the first one it cannot
 * find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class DialogAllImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllImage;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnScreenshot;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of a built instance
   * is null.
   */
  private DialogAllImageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAllImage,
      @NonNull TextView btnCamera, @NonNull TextView btnDownload, @NonNull TextView btnScreenshot) {
    this.rootView = rootView;
    this.btnAllImage = btnAllImage;
    this.btnCamera = btnCamera;
    this.btnDownload = btnDownload;
    this.btnScreenshot = btnScreenshot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout width and height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent,
    // which bind needs for its cast. Attaching, when asked, is done by hand just below, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_all_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnAllImage;
      TextView btnAllImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAllImage == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnScreenshot;
      TextView btnScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenshot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the named error below.
      return new DialogAllImageBinding((LinearLayout) rootView, btnAllImage, btnCamera, btnDownload,
          btnScreenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
