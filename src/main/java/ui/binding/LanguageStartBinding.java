/*
 * Gives typed access to the activity_language_start layout: a header, the frAdsIntro frame, the
 * ivGone image, the nativeLanguage container, the rcvLangStart list and two titles. The
 * one-argument inflate delegates with no parent and no attachment, and the three-argument form
 * inflates and optionally attaches. Both end in bind, which resolves seven child IDs in a fixed
 * order and constructs the holder only when every one is present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class LanguageStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout frAdsIntro;

  @NonNull
  public final ImageView ivGone;

  @NonNull
  public final RelativeLayout nativeLanguage;

  @NonNull
  public final RecyclerView rcvLangStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private LanguageStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull FrameLayout frAdsIntro,
      @NonNull ImageView ivGone, @NonNull RelativeLayout nativeLanguage,
      @NonNull RecyclerView rcvLangStart, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.frAdsIntro = frAdsIntro;
    this.ivGone = ivGone;
    this.nativeLanguage = nativeLanguage;
    this.rcvLangStart = rcvLangStart;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the root element are not applied; the caller sets params when it adds the view
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attachToParent separately decides whether parent.addView runs,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageStartBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one not found is reported by its ID.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // The field frAdsIntro maps to the snake_case ID fr_ads_intro, as rcvLangStart maps to
      // rcv_lang_start, and it is this ID name, not the field name, that a failure reports.
      id = R.id.fr_ads_intro;
      FrameLayout frAdsIntro = ViewBindings.findChildViewById(rootView, id);
      if (frAdsIntro == null) {
        break missingId;
      }

      id = R.id.ivGone;
      ImageView ivGone = ViewBindings.findChildViewById(rootView, id);
      if (ivGone == null) {
        break missingId;
      }

      id = R.id.nativeLanguage;
      RelativeLayout nativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (nativeLanguage == null) {
        break missingId;
      }

      id = R.id.rcv_lang_start;
      RecyclerView rcvLangStart = ViewBindings.findChildViewById(rootView, id);
      if (rcvLangStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast comes last, so a wrong root
      // type surfaces only after every child has been found.
      return new LanguageStartBinding((ConstraintLayout) rootView, clHeader, frAdsIntro, ivGone,
          nativeLanguage, rcvLangStart, tvTitle, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
