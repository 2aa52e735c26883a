/*
 * Lists the saved zipper entries in a two-column grid and sends a tapped entry to SetLockActivity,
 * storing its id in AppPrefs under the ZIPPER key just before launching. setupViews reads the
 * entries from AppDatabase and wires the adapter. The clickLocked flag is set on the first tap and
 * cleared in onResume, so repeated taps cannot launch the screen twice. A collapsible banner
 * appears in rlBanner when network, ad ids and a remote flag allow it, and it is reloaded when
 * SetLockActivity returns RESULT_OK. Back reports RESULT_OK to the caller.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.zipper;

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

import app.meldanor.data.MeldanorEntry;
import admanager.InterstitialAdManager;
import ui.binding.ZipperStyleBinding;
import base.BaseActivity;
import utils.AnalyticsLogger;
import utils.AppPrefs;
import listener.OnItemClickListener;
import adapter.ZipperAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZipperStyleActivity extends BaseActivity<ZipperStyleBinding> {
    List<MeldanorEntry> items = new ArrayList<>();
    /**
     * Set by the first item tap and cleared only in onResume, so taps arriving before the launched
     * screen covers this one are ignored.
     */
    boolean clickLocked = false;

    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onSetLockResult);

    @Override
    public void setupListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public ZipperStyleBinding createBinding() {
        return ZipperStyleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews() {
        loadBanner();

        AnalyticsLogger.logEvent(getBaseContext(), "zipper_view");
        // Entries come back in ascending order for the ZIPPER type; an empty result simply gives
        // an empty grid.
        items = AppDatabase.getInstance(this).getMeldaNorDao().findAllByTypeAsc(AppPrefs.ZIPPER);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        ZipperAdapter adapter = new ZipperAdapter(this, items, new OnItemClickListener() {
            @Override
            public void onItemClick(MeldanorEntry item) {
                if (clickLocked) {
                    return;
                }
                AnalyticsLogger.logEvent(getBaseContext(), "zipper_item_click");
                // Locks before launching, so a second tap in the same frame returns early at the
                // check above.
                clickLocked = true;
                Intent intent = new Intent(getBaseContext(), SetLockActivity.class);
                intent.putExtra(AppPrefs.EXTRA_SOURCE, 2);
                // The chosen id is saved before launch, which lets SetLockActivity read the
                // selection from AppPrefs rather than from the intent; source 2 marks where the
                // launch came from.
                AppPrefs.putInt(getBaseContext(), AppPrefs.ZIPPER, item.getId());
                resultLauncher.launch(intent);
            }
        });
        binding.rcvZipper.setLayoutManager(gridLayoutManager);
        binding.rcvZipper.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onSetLockResult(ActivityResult result) {
        // Clears the isNavigating flag inherited from BaseActivity whatever the result, so
        // navigation is allowed again after returning.
        isNavigating = false;
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadBanner();
            Log.d("activity_check", "home");
        }
    }

    @Override
    public void handleBackPressed() {
        AnalyticsLogger.logEvent(getBaseContext(), "zipper_back_click");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, including from SetLockActivity, re-enables item taps.
        clickLocked = false;
    }

    private void loadBanner() {
        // All three conditions must hold: a network connection, at least one collapsible banner
        // id, and the remote flag for this screen. Otherwise the container is hidden.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsBannerCollapsible.size() != 0 && ConstantRemote.banner_collapsible_zipperstyle) {
        // The worker thread only posts back to the UI thread, because showBanner touches views.
        new Thread(() -> ZipperStyleActivity.this.showBannerOnUiThread()).start();
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }

    private void showBannerOnUiThread() {
        runOnUiThread(() -> showBanner());
    }

    private void showBanner() {
        binding.rlBanner.removeAllViews();
        // Clears the container first, then inflates the control layout into it, so reloading after
        // a result never stacks a second banner.
        RelativeLayout controlBanner = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_banner_control, null,false);
        binding.rlBanner.addView(controlBanner);
        InterstitialAdManager.getInstance().loadCollapsibleBanner(this, ConstantIdAds.listIDAdsBannerCollapsible, "bottom");
        binding.rlBanner.setVisibility(View.VISIBLE);
    }
}
