/*
 * Lists the entries of type WALLPAPER in a two-column grid, in the descending order the DAO
 * returns. A tap opens SetWallpaperActivity with the entry id as the AppPrefs.WALLPAPER extra. The
 * isClicked flag ignores further taps until onResume clears it. A collapsible banner from
 * listIDAdsBannerCollapsible, gated by banner_collapsible_wallpaper, loads in setupViews and again
 * after a RESULT_OK return. Back finishes with RESULT_OK and shows no interstitial.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;

import adapter.WallpaperAdapter;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;

import ui.binding.WallpaperBinding;

import app.meldanor.data.MeldanorEntry;
import admanager.InterstitialAdManager;
import utils.AnalyticsLogger;
import utils.AppPrefs;
import listener.OnItemClickListener;
import androidx.activity.result.contract.ActivityResultContracts;
import base.BaseActivity;

public class WallpaperActivity extends BaseActivity<WallpaperBinding> {

    List<MeldanorEntry> items = new ArrayList<>();

    /**
     * Set by the first tap and cleared in onResume, so rapid taps launch only one screen.
     */
    boolean isClicked = false;
    /**
     * Registered at construction, before the activity starts. A RESULT_OK return reloads the
     * banner, and every return clears isNavigating.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                isNavigating = false;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    loadCollapsibleBanner();
                    Log.d("activity_check", "home");
                }
            });

    private void onBackClicked(View view) {
        handleBackPressed();
    }

    @Override
    public WallpaperBinding createBinding() {
        return WallpaperBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs on the UI thread and replaces any previous banner view before the load starts.
     */
    private void showBannerView() {
        binding.rlBanner.removeAllViews();
        RelativeLayout adContainerView = (RelativeLayout) LayoutInflater.from(WallpaperActivity.this)
                .inflate(R.layout.layout_banner_control, null, false);
        binding.rlBanner.addView(adContainerView);
        InterstitialAdManager.getInstance().loadCollapsibleBanner(this, ConstantIdAds.listIDAdsBannerCollapsible,
                "bottom"
        );
        binding.rlBanner.setVisibility(View.VISIBLE);
    }

    private void postBannerView() {
        runOnUiThread(() -> showBannerView());
    }

    /**
     * With no network, no ids or the remote flag off, the container is hidden. Otherwise a worker
     * thread posts the view work back to the UI thread.
     */
    private void loadCollapsibleBanner() {
        if (!IsNetWork.haveNetworkConnectionUMP(WallpaperActivity.this)) {
            binding.rlBanner.setVisibility(View.GONE);
            return;
        }
        if (ConstantIdAds.listIDAdsBannerCollapsible.size() != 0 && ConstantRemote.banner_collapsible_wallpaper) {
            new Thread(this::postBannerView).start();
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupListeners() {
        binding.ivBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void setupViews() {
        loadCollapsibleBanner();
        AnalyticsLogger.logEvent(getBaseContext(), "wallpaper_view");


        items = AppDatabase.getInstance(this).getMeldaNorDao().findAllByTypeDesc(AppPrefs.WALLPAPER);


        // Two columns. The adapter keeps the same list fetched just above.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this, items, new OnItemClickListener() {
            @Override
            public void onItemClick(MeldanorEntry item) {
                if (isClicked)
                    return;
                isClicked = true;
                AnalyticsLogger.logEvent(getBaseContext(), "wallpaper_image_click");
                Intent intent = new Intent(getBaseContext(), SetWallpaperActivity.class);

                // Unlike the sound screen, the id travels as an intent extra, which
                // SetWallpaperActivity reads with a default of 0.
                intent.putExtra(AppPrefs.WALLPAPER, item.getId());
                resultLauncher.launch(intent);

            }
        });

        binding.rcvWallpaper.setLayoutManager(layoutManager);
        binding.rcvWallpaper.setAdapter(wallpaperAdapter);


    }

    @Override
    public void handleBackPressed() {
        // Back never shows an ad here and always reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables taps after returning from SetWallpaperActivity.
        isClicked = false;
    }


}
