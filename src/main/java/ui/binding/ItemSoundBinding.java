/*
 * Holds direct references to the views of the item_sound layout: a card, an inner layout, two
 * images, a RelativeLayout named nativeLoad and a name label. Callers either inflate the layout,
 * which defers to bind, or pass an existing tree to bind. bind checks the six IDs in declaration
 * order and builds the holder only when all are found, so every field is non-null once
 * construction succeeds.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout itemSound;

  @NonNull
  public final ImageView ivPicSound;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout nativeLoad;

  @NonNull
  public final TextView tvName;

  private ItemSoundBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout itemSound, @NonNull ImageView ivPicSound,
      @NonNull ImageView ivPlay, @NonNull RelativeLayout nativeLoad, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemSound = itemSound;
    this.ivPicSound = ivPicSound;
    this.ivPlay = ivPlay;
    this.nativeLoad = nativeLoad;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the parent's layout params apply
    // while attachment follows the caller's flag; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one not found is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it still holds the ID that failed; if
      // cardView and itemSound exist but ivPicSound does not, the exception names ivPicSound and
      // ivPlay is never searched.
      id = R.id.cardView;
      // findChildViewById is generic, so a view with this ID but of another class fails with
      // ClassCastException at the assignment rather than breaking out.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.itemSound;
      ConstraintLayout itemSound = ViewBindings.findChildViewById(rootView, id);
      if (itemSound == null) {
        break missingId;
      }

      id = R.id.ivPicSound;
      ImageView ivPicSound = ViewBindings.findChildViewById(rootView, id);
      if (ivPicSound == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.nativeLoad;
      RelativeLayout nativeLoad = ViewBindings.findChildViewById(rootView, id);
      if (nativeLoad == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike ItemRowBinding, the root cast comes only after all six children are found, so a
      // missing child is reported before a wrong root type.
      return new ItemSoundBinding((ConstraintLayout) rootView, cardView, itemSound, ivPicSound,
          ivPlay, nativeLoad, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
