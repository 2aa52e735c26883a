/*
 * Wraps the activity_intro layout, exposing its fourteen required child views as typed final
 * fields. The inflate overloads create the tree and pass its root to bind; bind looks up each id
 * in turn and, once all are found, casts the root to ConstraintLayout and hands everything to the
 * private constructor. Lookup order fixes which id is reported when several are missing: only the
 * first missing one is named in the NullPointerException. Unlike the home binding, every field
 * here is a plain view with no nested binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object passed to bind, held under its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ads;

  @NonNull
  public final TextView btnNext2;

  @NonNull
  public final ImageView circle1;

  @NonNull
  public final ImageView circle2;

  @NonNull
  public final ImageView circle3;

  @NonNull
  public final ImageView circle4;

  @NonNull
  public final FrameLayout frAdsIntro;

  @NonNull
  public final LinearLayout llCricle;

  @NonNull
  public final RelativeLayout nativeIntro;

  @NonNull
  public final RelativeLayout rlBottom3;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroContent;

  @NonNull
  public final ImageView viewHeight;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind after every lookup succeeded, so none of the arguments is null.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ads,
      @NonNull TextView btnNext2, @NonNull ImageView circle1, @NonNull ImageView circle2,
      @NonNull ImageView circle3, @NonNull ImageView circle4, @NonNull FrameLayout frAdsIntro,
      @NonNull LinearLayout llCricle, @NonNull RelativeLayout nativeIntro,
      @NonNull RelativeLayout rlBottom3, @NonNull TextView tvIntro,
      @NonNull TextView tvIntroContent, @NonNull ImageView viewHeight,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ads = ads;
    this.btnNext2 = btnNext2;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.frAdsIntro = frAdsIntro;
    this.llCricle = llCricle;
    this.nativeIntro = nativeIntro;
    this.rlBottom3 = rlBottom3;
    this.tvIntro = tvIntro;
    this.tvIntroContent = tvIntroContent;
    this.viewHeight = viewHeight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; the root then carries no parent-derived layout
   * params until something adds it to a container.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater create fitting layout params for the root
    // without attaching it; attachment is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw after it, so the return inside is
    // reached only when all fourteen views were found.
    missingId: {
      id = R.id.ads;
      ConstraintLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      // The id used for the lookup is the layout's own name btn_next2, while the field is
      // btnNext2; renaming one side does not rename the other, and a mismatch fails here at run
      // time.
      id = R.id.btn_next2;
      TextView btnNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext2 == null) {
        break missingId;
      }

      id = R.id.circle1;
      ImageView circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      ImageView circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      ImageView circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.circle4;
      ImageView circle4 = ViewBindings.findChildViewById(rootView, id);
      if (circle4 == null) {
        break missingId;
      }

      id = R.id.fr_ads_intro;
      FrameLayout frAdsIntro = ViewBindings.findChildViewById(rootView, id);
      if (frAdsIntro == null) {
        break missingId;
      }

      id = R.id.ll_cricle;
      LinearLayout llCricle = ViewBindings.findChildViewById(rootView, id);
      if (llCricle == null) {
        break missingId;
      }

      id = R.id.nativeIntro;
      RelativeLayout nativeIntro = ViewBindings.findChildViewById(rootView, id);
      if (nativeIntro == null) {
        break missingId;
      }

      id = R.id.rl_bottom3;
      RelativeLayout rlBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom3 == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvIntroContent;
      TextView tvIntroContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroContent == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      ImageView viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a ConstraintLayout; any other root type throws
      // a ClassCastException here after all lookups passed.
      return new ActivityIntroBinding((ConstraintLayout) rootView, ads, btnNext2, circle1, circle2,
          circle3, circle4, frAdsIntro, llCricle, nativeIntro, rlBottom3, tvIntro, tvIntroContent,
          viewHeight, viewPager);
    }
    // Example: if btn_next2 is absent, the ads lookup succeeds, id holds R.id.btn_next2 at the
    // break, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
