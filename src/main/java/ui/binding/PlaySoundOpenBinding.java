/*
 * Exposes the views of the activity_play_sound_open layout, among them a header, a SeekBar, play,
 * back and volume images, the nativeLoad container and next, time and title labels. inflate
 * produces the tree and passes it to bind. bind resolves eleven child IDs one by one, remembering
 * the current ID so a missing view can be reported, and only then casts the root and constructs
 * the holder.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class PlaySoundOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSeekBar;

  /**
   * Named like a ConstraintLayout but declared and looked up as RelativeLayout; bind's assignment
   * fails with ClassCastException if the view under R.id.clSound is of another class.
   */
  @NonNull
  public final RelativeLayout clSound;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final RelativeLayout nativeLoad;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private PlaySoundOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSeekBar,
      @NonNull RelativeLayout clSound, @NonNull ImageView ivBack, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVolume, @NonNull RelativeLayout nativeLoad, @NonNull SeekBar seekBar,
      @NonNull TextView tvNext, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clSeekBar = clSeekBar;
    this.clSound = clSound;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivVolume = ivVolume;
    this.nativeLoad = nativeLoad;
    this.seekBar = seekBar;
    this.tvNext = tvNext;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaySoundOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached tree whose root layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaySoundOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise parent.addView throws
    // NullPointerException after inflation has already succeeded.
    View root = inflater.inflate(R.layout.activity_play_sound_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaySoundOpenBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one not found is reported by its ID.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // Lookup order fixes which ID is reported: if clSeekBar and seekBar were both absent, only
      // clSeekBar appears in the message because the block exits at the first null.
      id = R.id.clSeekBar;
      ConstraintLayout clSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (clSeekBar == null) {
        break missingId;
      }

      id = R.id.clSound;
      RelativeLayout clSound = ViewBindings.findChildViewById(rootView, id);
      if (clSound == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.nativeLoad;
      RelativeLayout nativeLoad = ViewBindings.findChildViewById(rootView, id);
      if (nativeLoad == null) {
        break missingId;
      }

      // The lookup searches the whole subtree under rootView, so seekBar is found whether it sits
      // directly under the root or inside a nested layout such as clSeekBar.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tvTitle is the last check; reaching the return below means all eleven fields are non-null.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlaySoundOpenBinding((ConstraintLayout) rootView, clHeader, clSeekBar, clSound,
          ivBack, ivPlay, ivVolume, nativeLoad, seekBar, tvNext, tvTime, tvTitle);
    }
    // With every view present except tvTime, id equals R.id.tvTime here and the message ends with
    // its resource name, of the form package:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
