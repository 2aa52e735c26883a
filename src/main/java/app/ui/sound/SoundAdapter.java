/*
 * Binds a list of sound entries to rows showing an icon, a label made of a string resource plus
 * the row position, a selection background, and a click that hands the entry to the listener. The
 * row at position 0 also hosts a native ad slot: binding it starts a background thread that checks
 * network, ad unit list, remote flag and ad permission, then either requests an ad or hides the
 * slot. The first entry's type picks between the zipper and open ad unit lists. View changes from
 * that thread and from the ad callbacks are posted to the row's view, and the show steps recheck
 * that the holder is still bound at position 0.
 */
package app.ui.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.sapp.admob.NativeAdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;

import java.util.List;
import java.util.Objects;

import adconfig.AdConfigHelper;
import callback.NativeAdCallback;
import listener.OnItemClickListener;
import ui.binding.ItemSoundBinding;
import app.meldanor.data.MeldanorEntry;
import utils.AppPrefs;

public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.SoundViewHolder> {

    /**
     * Used to read strings and inflate ad layouts, and passed to the ad manager.
     */
    Context context;
    /**
     * Holds the caller's list itself, so later changes appear only after the caller notifies the
     * adapter.
     */
    List<MeldanorEntry> sounds;
    OnItemClickListener listener;

    public SoundAdapter(Context context, List<MeldanorEntry> sounds, OnItemClickListener listener) {
        this.context = context;
        this.sounds = sounds;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return sounds.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SoundAdapter.SoundViewHolder holder, int position) {
        MeldanorEntry sound = sounds.get(position);
        // Only the first item carries a native ad slot
        if (position == 0) {
            holder.binding.nativeLoad.setVisibility(View.VISIBLE);
            // A zipper-type first entry selects the zipper ad units; any other type uses the open
            // ones.
            if (Objects.equals(sound.getType(), AppPrefs.ZIPPER_SOUND)) {
                // Eligibility checks and the ad request run off the main thread; every view change
                // they cause is posted back through itemView.post.
                new Thread(() -> {
                    loadZipperAd(holder);
                }).start();
            }else {
                new Thread(() -> {
                    loadOpenAd(holder);
                }).start();
            }
        } else {
            // A recycled holder that earlier showed the ad at position 0 must have its slot hidden
            // again here.
            holder.binding.nativeLoad.setVisibility(View.GONE);
        }
        // Source 0 marks the "none" entry: muted icon, no play button and a fixed label.
        if (sound.getSource() == 0) {
            holder.binding.ivPicSound.setImageResource(R.drawable.sound_none);
            holder.binding.ivPlay.setVisibility(View.INVISIBLE);
            holder.binding.tvName.setText(context.getString(R.string.none));
        } else {
            holder.binding.ivPlay.setVisibility(View.VISIBLE);
            holder.binding.ivPicSound.setImageResource(R.drawable.sound_on);
            if (Objects.equals(sound.getType(), AppPrefs.ZIPPER_SOUND)) {
                // The label appends the adapter position to the resource text, so the entry at
                // position 3 ends in 3.
                holder.binding.tvName.setText(context.getString(R.string.zipper) + position);
            } else {
                holder.binding.tvName.setText(context.getString(R.string.open) + position);
            }
        }
        if (sound.isSelect()) {
            holder.binding.itemSound.setBackgroundResource(R.drawable.bg_sound_select);
        } else {
            // Resource 0 clears the background, needed because a recycled holder may still carry
            // the selected one.
            holder.binding.itemSound.setBackgroundResource(0);
        }
        // The lambda captures this bind's entry, so a click reports the entry shown at bind time.
        holder.binding.itemSound.setOnClickListener(v -> onSoundClick(sound, v));
    }

    @NonNull
    @Override
    public SoundAdapter.SoundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemSoundBinding itemSoundBinding = ItemSoundBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SoundViewHolder(itemSoundBinding);
    }

    public static class SoundViewHolder extends RecyclerView.ViewHolder {

        ItemSoundBinding binding;

        public SoundViewHolder(@NonNull ItemSoundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Shows the loading layout while the request runs. The layout root must be a NativeAdView or
     * the cast throws. Nothing is shown once the holder has been rebound to another row.
     */
    private void showZipperLoading(SoundAdapter.SoundViewHolder holder) {
            if (holder.getBindingAdapterPosition() != 0) return;
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.layout_native_load_small_bar, null);
            holder.binding.nativeLoad.removeAllViews();
            holder.binding.nativeLoad.addView(adView);
            holder.binding.nativeLoad.setVisibility(View.VISIBLE);
    }

    /**
     * Called when any eligibility check fails, collapsing the slot so the first row shows no empty
     * space.
     */
    private void hideZipperAd(SoundAdapter.SoundViewHolder holder) {
        holder.binding.nativeLoad.setVisibility(View.GONE);
    }

    /**
     * Called when the checks or the request start throw.
     */
    private void hideZipperAdOnError(SoundAdapter.SoundViewHolder holder) {
        holder.binding.nativeLoad.setVisibility(View.GONE);
    }

    private void loadZipperAd(SoundAdapter.SoundViewHolder holder) {
        try {
            // All four must hold: a connection, at least one zipper ad unit id, the remote flag,
            // and the helper's permission; && stops at the first false, so later checks are
            // skipped.
            if (IsNetWork.haveNetworkConnectionUMP(context) && ConstantIdAds.listIDAdsNativeZipperSound1.size() != 0 && ConstantRemote.native_zippersound_1 && AdConfigHelper.getInstance().isAdAllowed(context)) {
                // Posted before the request so the placeholder shows while the ad loads.
                holder.itemView.post(() -> showZipperLoading(holder));

                NativeAdManager.getInstance().loadNativeAd(context, ConstantIdAds.listIDAdsNativeZipperSound1, new NativeAdCallback() {

                    // Rechecks the position on the main thread because the holder may have been
                    // rebound while the request ran; the show layout's root must be a NativeAdView
                    // for the cast.
                    private void showAd(SoundAdapter.SoundViewHolder holder, @NonNull NativeAd ad) {
                        if (holder.getBindingAdapterPosition() != 0) return;
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.layout_native_show_small_bar, null);
                        // Clearing first replaces the loading placeholder instead of stacking the
                        // ad view beside it.
                        holder.binding.nativeLoad.removeAllViews();
                        holder.binding.nativeLoad.addView(adView);
                        // The ad content is bound into the view before the helper applies its "OT"
                        // setup.
                        NativeAdManager.getInstance().populateNativeAdView(ad, adView);
                        AdConfigHelper.getInstance().setupNativeView(adView,"OT");

                    }

                    private void hideAd(SoundAdapter.SoundViewHolder holder) {
                        // Failure only hides the slot; the placeholder stays inside until a later
                        // successful load clears it.
                        holder.binding.nativeLoad.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // Posting keeps the view change on the main thread whichever thread
                        // delivers the callback.
                        holder.itemView.post(() -> showAd(holder, nativeAd));
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                        holder.itemView.post(() -> hideAd(holder));
                    }
                });
            }else {
                holder.itemView.post(() -> {
                    hideZipperAd(holder);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.itemView.post(() -> {
                hideZipperAdOnError(holder);
            });

        }

    }

    private void showOpenLoading(SoundAdapter.SoundViewHolder holder) {
            if (holder.getBindingAdapterPosition() != 0) return;
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.layout_native_load_small_bar, null);
            holder.binding.nativeLoad.removeAllViews();
            holder.binding.nativeLoad.addView(adView);
            holder.binding.nativeLoad.setVisibility(View.VISIBLE);
    }

    private void hideOpenAd(SoundAdapter.SoundViewHolder holder) {
        holder.binding.nativeLoad.setVisibility(View.GONE);
    }

    private void hideOpenAdOnError(SoundAdapter.SoundViewHolder holder) {
        holder.binding.nativeLoad.setVisibility(View.GONE);
    }

    /**
     * Same flow as loadZipperAd, using the open-sound ad unit list and remote flag with the same
     * loading and show layouts.
     */
    private void loadOpenAd(SoundAdapter.SoundViewHolder holder) {
        try {
            if (IsNetWork.haveNetworkConnectionUMP(context) && ConstantIdAds.listIDAdsNativeOpenSound1.size() != 0 && ConstantRemote.native_opensound_1 && AdConfigHelper.getInstance().isAdAllowed(context)){
                holder.itemView.post(() -> showOpenLoading(holder));
                NativeAdManager.getInstance().loadNativeAd(context, ConstantIdAds.listIDAdsNativeOpenSound1, new NativeAdCallback() {

                    private void showAd(SoundAdapter.SoundViewHolder holder, @NonNull NativeAd ad) {
                        // Same position guard as the zipper path, for a holder rebound while the
                        // request ran.
                        if (holder.getBindingAdapterPosition() != 0) return;
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.layout_native_show_small_bar, null);
                        holder.binding.nativeLoad.removeAllViews();
                        holder.binding.nativeLoad.addView(adView);
                        NativeAdManager.getInstance().populateNativeAdView(ad, adView);
                        AdConfigHelper.getInstance().setupNativeView(adView,"OT");
                    }

                    private void hideAd(SoundAdapter.SoundViewHolder holder) {
                        holder.binding.nativeLoad.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        holder.itemView.post(() -> showAd(holder, nativeAd));
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                        holder.itemView.post(() -> hideAd(holder));
                    }


                });
            }else {
                holder.itemView.post(() -> {
                    hideOpenAd(holder);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.itemView.post(() -> {
                hideOpenAdOnError(holder);
            });

        }
    }

    /**
     * Passes only the entry to the listener supplied at construction.
     */
    private void onSoundClick(MeldanorEntry item, View view) {
        listener.onItemClick(item);
    }
}
