/*
 * Feeds a RecyclerView of intro slides. Each item is a drawable resource ID shown as an image
 * inside a scroll view set to a fixed height. When ads are allowed, the slide at position 2 swaps
 * its image for a native ad and a close button. loadNativeAd first places a loading layout in the
 * container, then replaces it with the filled ad view once the ad arrives. Tapping the close
 * button forwards to the IntroSlideListener given at construction, and updateItems swaps the
 * backing list and redraws every slide.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.intro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.sapp.admob.NativeAdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;

import adconfig.AdConfigHelper;
import callback.NativeAdCallback;

import java.util.List;

public class IntroSlideAdapter
        extends RecyclerView.Adapter<IntroSlideAdapter.SlideViewHolder> {

    // ================= CALLBACK =================
    public interface IntroSlideListener {
        /**
         * Called when the close button on a slide is tapped; the adapter does no navigation of its
         * own.
         */
        void onClose();
    }

    // ================= FIELDS =================
    private Context context;
    private Activity activity;
    /**
     * Drawable resource IDs, one per slide; its size is the item count, so it must not be null.
     */
    private List<Integer> items;
    /**
     * Height in pixels written into each slide's scroll view on every bind.
     */
    private int itemHeight;
    /**
     * Called with no null check by onCloseClick, so it must be set whenever a close button can be
     * tapped.
     */
    private IntroSlideListener listener;


    // ================= CONSTRUCTOR =================
    public IntroSlideAdapter(
            Context context,
            Activity activity,
            List<Integer> items,
            int itemHeight,
            IntroSlideListener listener
    ) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.itemHeight = itemHeight;
    }


    // ================= VIEW HOLDER =================
    public static class SlideViewHolder
            extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView closeButton;
        RelativeLayout nativeContainer;
        NestedScrollView scrollView;

        /**
         * Looks up the four child views once per inflated row, so binding does not repeat
         * findViewById calls.
         */
        public SlideViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.im_LogoSlide);
            closeButton = itemView.findViewById(R.id.ivClose);
            nativeContainer = itemView.findViewById(R.id.nativeTemplate);
            scrollView = itemView.findViewById(R.id.scrollViewIntro);
        }
    }
    private void onCloseClick(View view) {
        listener.onClose();
    }

    /**
     * Repeats the same four-part ad check as onBindViewHolder, so it also works when called on its
     * own. When the check fails, the load throws or the ad fails, the container is made INVISIBLE,
     * which keeps its space, rather than GONE.
     */
    private void loadNativeAd(RelativeLayout container) {
        try {
            boolean canLoadAd =
                    IsNetWork.haveNetworkConnectionUMP(context) &&
                            !ConstantIdAds.listIDAdsNativeIntroFull.isEmpty() &&
                            ConstantRemote.native_intro_full &&
                            AdConfigHelper.getInstance().isAdAllowed(context);

            if (!canLoadAd) {
                container.setVisibility(View.INVISIBLE);
                return;
            }

            // Loading layout shown while the request runs; removeAllViews clears any view left in
            // a recycled container, so only one child remains.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                    .inflate(R.layout.layout_native_load_full, null);
            container.removeAllViews();
            container.addView(adView);

            NativeAdManager.getInstance().loadNativeAd(context, ConstantIdAds.listIDAdsNativeIntroFull, new NativeAdCallback() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    // Swaps the loading layout for the display layout, fills it from the loaded
                    // ad, then applies the shared setup.
                    NativeAdView showView = (NativeAdView) LayoutInflater.from(context)
                            .inflate(R.layout.layout_native_show_full, null);
                    container.removeAllViews();
                    container.addView(showView);
                    NativeAdManager.getInstance().populateNativeAdView(nativeAd, showView);
                    AdConfigHelper.setupNativeView(showView, "IN");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    container.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            container.setVisibility(View.INVISIBLE);
        }
    }
    // ================= BIND =================
    @Override
    public void onBindViewHolder(
            @NonNull SlideViewHolder holder,
            int position
    ) {

        // ---------- IMAGE ----------
        holder.image.setImageResource(items.get(position));
        // Reuses the existing params object so other layout attributes keep their values;
        // setLayoutParams is what applies the new height.
        ViewGroup.LayoutParams params = holder.scrollView.getLayoutParams();
        params.height = itemHeight;
        holder.scrollView.setLayoutParams(params);

        // ---------- AD CONDITION ----------
        boolean canLoadAd =
                IsNetWork.haveNetworkConnectionUMP(context) &&
                        !ConstantIdAds.listIDAdsNativeIntroFull.isEmpty() &&
                        ConstantRemote.native_intro_full &&
                        AdConfigHelper.getInstance().isAdAllowed(context);

        // não tem ads → esconder tudo
        if (!canLoadAd) {
            holder.nativeContainer.setVisibility(View.GONE);
            holder.closeButton.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
        }

        // ---------- ADS FLOW ----------
        else if (position == 2) {
            // Only index 2 gets the ad. With three slides, indices 0 and 1 show their images and
            // index 2 shows the ad in place of its image.
            holder.nativeContainer.setVisibility(View.VISIBLE);
            holder.closeButton.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);

            loadNativeAd(holder.nativeContainer);

        } else {
            // Every branch sets all three visibilities because holders are recycled. A row last
            // bound as the ad slide would otherwise keep its hidden image and visible close button
            // at another position.
            holder.nativeContainer.setVisibility(View.GONE);
            holder.closeButton.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
        }

        // ---------- CLOSE BUTTON ----------
        holder.closeButton.setOnClickListener(view -> onCloseClick(view));
    }

    // ================= CREATE =================
    @NonNull
    @Override
    public SlideViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {

        // Inflated against the parent but not attached, so the parent's layout params apply and
        // the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context)
                .inflate(
                        R.layout.intro_slide_layout,
                        parent,
                        false
                );

        return new SlideViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<Integer> newItems) {
        // The list reference is replaced, not copied, so later changes the caller makes to
        // newItems show up on the next bind.
        this.items = newItems;
        notifyDataSetChanged();
    }


    // ================= COUNT =================
    @Override
    public int getItemCount() {
        return items.size();
    }
}
