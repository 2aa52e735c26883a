/*
 * Shows the row-style entries from the database in a two-column grid, with a collapsible banner at
 * the bottom. setupViews loads the banner, reads the rows and wires the adapter, whose click
 * callback saves the chosen id in preferences and starts SetLockActivity through resultLauncher.
 * When that screen comes back with RESULT_OK, handleResult reloads the banner. isClicked blocks
 * further launches until onResume clears it. Back logs an event and finishes with RESULT_OK.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.row;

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

import java.util.ArrayList;
import java.util.List;

import adapter.RowStyleAdapter;
import admanager.InterstitialAdManager;
import base.BaseActivity;
import ui.binding.RowStyleBinding;
import app.meldanor.data.MeldanorEntry;
import listener.OnItemClickListener;
import utils.AnalyticsLogger;
import utils.AppPrefs;

/**
 * Grid of row-style entries loaded from the database. Tapping one stores its id under
 * ROW and opens SetLockActivity with source 3.
 */
public class RowStyleActivity extends BaseActivity<RowStyleBinding> {

    /**
     * Replaced in setupViews by the rows stored under ROW. The empty list is only the
     * value before that.
     */
    List<MeldanorEntry> items = new ArrayList<>();
    // Ignores repeated taps until the activity is resumed again
    boolean isClicked = false;
    ActivityResultLauncher<Intent> resultLauncher;

    public RowStyleActivity() {
        // Registered in the constructor because result launchers must be registered before the
        // activity is started; handleResult receives whatever SetLockActivity returns.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleResult);
    }

    private void handleResult(ActivityResult result) {
        // Reset on every result, whatever its code; the banner is reloaded only for RESULT_OK, so
        // a cancelled return leaves the current banner as it is.
        isNavigating = false;
        if (result.getResultCode() == RESULT_OK) {
            loadBannerAd();
            Log.d("activity_check", "home");
        }
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void addBannerView() {
        // Clearing first means a reload after a RESULT_OK return replaces the old banner container
        // instead of stacking a second one.
        binding.bannerLayout.removeAllViews();
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_banner_control, null, false);
        binding.bannerLayout.addView(layout);
        InterstitialAdManager.getInstance().loadCollapsibleBanner(this, ConstantIdAds.listIDAdsBannerCollapsible, "bottom");
        binding.bannerLayout.setVisibility(View.VISIBLE);
    }

    private void postBannerView() {
        // Called from a worker thread, so the view work is handed back to the UI thread.
        runOnUiThread(this::addBannerView);
    }

    private void loadBannerAd() {
        // All three conditions must hold: a network connection, at least one collapsible banner
        // id, and the remote flag for this screen. Otherwise the container is set GONE, so it
        // takes no space in the layout.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsBannerCollapsible.size() != 0 && ConstantRemote.banner_collapsible_rowstyle) {
            // The thread only posts addBannerView, so the inflation and the banner request still
            // run on the UI thread.
            new Thread(this::postBannerView).start();
        }else {
            binding.bannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupListeners() {
        binding.backIcon.setOnClickListener(this::onBackClick);
    }

    @Override
    public void setupViews() {
        loadBannerAd();
        AnalyticsLogger.logEvent(getBaseContext(), "row_view");
        // Rows of the ROW type are read synchronously in ascending order, and this same list is
        // handed to the adapter, so the grid shows them in that order.
        items = AppDatabase.getInstance(this).getMeldaNorDao().findAllByTypeAsc(AppPrefs.ROW);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        RowStyleAdapter adapter = new RowStyleAdapter(this, items, new OnItemClickListener() {
            @Override
            public void onItemClick(MeldanorEntry item) {
                // The flag is set before the launch, so a second tap before onResume runs does
                // nothing; returning from SetLockActivity resumes this activity and reopens taps.
                if (!isClicked) {
                    isClicked = true;
                    AnalyticsLogger.logEvent(getBaseContext(), "row_item_click");
                    Intent intent = new Intent(getBaseContext(), SetLockActivity.class);
                    intent.putExtra(AppPrefs.EXTRA_SOURCE, 3);
                    // The id is written under ROW before the launch. The extra value 3 is the one
                    // the success screens log as row events.
                    AppPrefs.putInt(getBaseContext(), AppPrefs.ROW, item.getId());
                    resultLauncher.launch(intent);
                }
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void handleBackPressed() {
        AnalyticsLogger.logEvent(getBaseContext(), "row_back_click");
        // Back always reports RESULT_OK to the caller, with no data attached.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing here reopens item taps whenever the activity comes back to the foreground,
        // including after SetLockActivity closes.
        this.isClicked = false;
    }

    @Override
    public RowStyleBinding createBinding() {
        return RowStyleBinding.inflate(getLayoutInflater());
    }

}
