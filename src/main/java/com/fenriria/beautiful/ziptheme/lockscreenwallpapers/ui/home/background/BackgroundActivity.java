/*
 * Shows a two-column grid of background-type wallpaper entries read from the database, with a
 * collapsible banner at the bottom when conditions allow. Tapping an entry stores its id under the
 * background preference key and launches SetLockActivity for a result. The clicked flag blocks
 * further taps until onResume clears it. When that screen returns RESULT_OK the banner is rebuilt,
 * and back press finishes this screen with RESULT_OK.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.background;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockActivity;

import adapter.WallpaperAdapter;
import listener.OnItemClickListener;
import admanager.InterstitialAdManager;
import base.BaseActivity;
import app.meldanor.data.MeldanorEntry;
import utils.AnalyticsLogger;
import utils.AppPrefs;
import ui.binding.ActivityBackgroundBinding;

import java.util.ArrayList;
import java.util.List;

public class BackgroundActivity extends BaseActivity<ActivityBackgroundBinding> {

    /**
     * Replaced in setupViews by the DAO result, and that new list is the one handed to the
     * adapter.
     */
    List<MeldanorEntry> wallpapers = new ArrayList<>();
    /**
     * Set on the first tap so repeated taps cannot launch SetLockActivity twice; onResume resets
     * it when the user comes back.
     */
    boolean clicked = false;


    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it reaches STARTED, as the activity result API requires.
     */
    ActivityResultLauncher<Intent> setLockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSetLockResult);


    private void onSetLockResult(ActivityResult result) {
        // The inherited isNavigating flag is cleared whatever the result code; only RESULT_OK
        // reloads the banner.
        isNavigating = false;
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadBannerAd();
            Log.d("activity_check", "home");
        }
    }

    private void addBannerAd() {
        // Clearing first keeps a reload after returning from SetLockActivity from stacking a
        // second banner layout.
        binding.rlBanner.removeAllViews();
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_banner_control, null, false);
        binding.rlBanner.addView(layout);
        InterstitialAdManager.getInstance().loadCollapsibleBanner(this, ConstantIdAds.listIDAdsBannerCollapsible, "bottom");
        binding.rlBanner.setVisibility(View.VISIBLE);
    }

    private void loadBannerAd() {
        // A banner needs all three: a connection, at least one collapsible banner id, and the
        // remote flag for this screen; failing any one hides the container.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsBannerCollapsible.size() != 0 && ConstantRemote.banner_collapsible_background) {
            // The worker thread does no view work itself; it only posts addBannerAd back to the UI
            // thread.
            new Thread(this::showBannerAdOnUi).start();
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }

    private void showBannerAdOnUi() {
        runOnUiThread(this::addBannerAd);
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    @Override
    public void setupListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void setupViews() {

        loadBannerAd();
        AnalyticsLogger.logEvent(getBaseContext(), "background_view");

        // The query runs on the calling thread.
        wallpapers = AppDatabase
                .getInstance(this)
                .getMeldaNorDao()
                .findAllByTypeExcludingReserved(AppPrefs.BACKGROUND);

        GridLayoutManager manager = new GridLayoutManager(this, 2);

        WallpaperAdapter adapter = new WallpaperAdapter(BackgroundActivity.this, wallpapers, new OnItemClickListener() {
            @Override
            public void onItemClick(MeldanorEntry entry) {
                if (!clicked) {
                    AnalyticsLogger.logEvent(getBaseContext(), "background_item_click");

                    clicked = true;
                    Intent intent = new Intent(getBaseContext(), SetLockActivity.class);
                    // Source value 1 tells SetLockActivity where the launch came from; the
                    // personalized screen sends 6 through the same extra.
                    intent.putExtra(AppPrefs.EXTRA_SOURCE, 1);
                    // The preference is written before the launch, so it already holds the chosen
                    // entry's id when SetLockActivity starts.
                    AppPrefs.putInt(getBaseContext(), AppPrefs.BACKGROUND, entry.getId());
                    setLockLauncher.launch(intent);
                }

            }
        });
        binding.rcvBackground.setLayoutManager(manager);
        binding.rcvBackground.setAdapter(adapter);


    }

    @Override
    public void handleBackPressed() {

        AnalyticsLogger.logEvent(getBaseContext(), "background_back_click");

        // Every back press reports RESULT_OK to the caller, even when nothing was chosen.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables grid taps after returning from SetLockActivity or any other pause.
        clicked = false;
    }

    @Override
    public ActivityBackgroundBinding createBinding() {
        return ActivityBackgroundBinding.inflate(getLayoutInflater());
    }

}
