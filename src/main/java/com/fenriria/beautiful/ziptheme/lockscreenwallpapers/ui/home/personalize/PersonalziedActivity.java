/*
 * Lists the device's images from MediaStore, newest first, in a three-column grid, with a popup
 * menu that filters them by folder name in the path (all, Screenshots, Camera, Download).
 * filterType is the state shared by the popup and applyFilter; allImages is loaded once in
 * setupViews, and filteredImages is rebuilt from it on every filter change. Tapping an image
 * decodes it, saves it as personalTest.png on a worker thread, then returns to the UI thread to
 * launch SetLockActivity for a result. A collapsible banner is shown when network, ad ids and the
 * remote flag allow, and is rebuilt when SetLockActivity returns RESULT_OK.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.personalize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockActivity;

import gallery.ImageAdapter;
import gallery.ImageItem;
import gallery.OnImageClickListener;
import admanager.InterstitialAdManager;
import base.BaseActivity;
import utils.AnalyticsLogger;
import utils.AppPrefs;
import ui.binding.DialogAllImageBinding;
import ui.binding.PersonalizedBinding;

import java.util.ArrayList;
import java.util.List;

public class PersonalziedActivity extends BaseActivity<PersonalizedBinding> {
    List<ImageItem> allImages = new ArrayList<>(); // Complete list of images
    List<ImageItem> filteredImages = new ArrayList<>(); // Filtered list based on selection
    ImageAdapter imageAdapter;
    OnImageClickListener imageClickListener;

    int filterType = 1; // 1 for All Images, 2 for Screenshots, 3 for Camera, 4 for Download


    /**
     * Registered at construction time, before the activity is started, as the result API requires.
     */
    ActivityResultLauncher<Intent> setLockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSetLockResult);


    private void onBackClick(View view) {
        handleBackPressed();
    }

    /**
     * Matching is a case-sensitive substring test on the stored path; for example
     * ".../DCIM/Camera/IMG_1.jpg" is kept only for filterType 3 or 1. Any filterType other than 2,
     * 3 or 4 falls to the default and copies every image.
     */
    private void applyFilter() {
        filteredImages.clear();
        switch (filterType) {
            default:
                filteredImages.addAll(allImages);
                break;
            case 2:
                for (ImageItem item : allImages) {

                    if (item.getPath().contains("/Screenshots/")) {
                        filteredImages.add(item);
                    }

                }
                break;
            case 3:
                for (ImageItem item : allImages) {

                    if (item.getPath().contains("/Camera/")) {
                        filteredImages.add(item);
                    }
                }
                break;
            case 4:
                for (ImageItem item : allImages) {

                    if (item.getPath().contains("/Download/")) {
                        filteredImages.add(item);
                    }
                }
                break;
        }
        // Switch layout based on the number of filtered images
        if (filteredImages.size() == 0) {
            binding.llNoData.setVisibility(View.VISIBLE);
        } else {
            binding.llNoData.setVisibility(View.GONE);
        }
        // Update adapter
        imageAdapter = new ImageAdapter(this, filteredImages, imageClickListener);
        binding.rcvBackground.setAdapter(imageAdapter);
        Log.e("zipcheck", "count: " + filteredImages.size());

    }

    /**
     * Runs on the UI thread after the worker thread has saved the bitmap.
     */
    private void openSetLock() {
        Intent intent = new Intent(getBaseContext(), SetLockActivity.class);
        // Source value 6 marks this screen as the origin; the background screen sends 1.
        intent.putExtra(AppPrefs.EXTRA_SOURCE, 6);
        // The background preference is overwritten with the fixed value 151 before launching,
        // replacing any id stored earlier.
        AppPrefs.putInt(getBaseContext(), AppPrefs.BACKGROUND, 151);
        setLockLauncher.launch(intent);
    }

    private void onFilterClick(View view) {
        showFilterMenu();
    }

    private void onFilterButtonClick(View view) {
        showFilterMenu();
    }

    private void addBannerAd() {
        // Clearing first keeps a repeated load from stacking banner layouts.
        binding.rlBanner.removeAllViews();
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_banner_control, null, false);
        binding.rlBanner.addView(layout);
        InterstitialAdManager.getInstance().loadCollapsibleBanner(this, ConstantIdAds.listIDAdsBannerCollapsible, "bottom");
        binding.rlBanner.setVisibility(View.VISIBLE);
    }

    private void showBannerAdOnUi() {
        runOnUiThread(this::addBannerAd);
    }

    private void loadBannerAd() {
        // Uses the personalize-specific remote flag; if any condition fails, the banner container
        // is hidden.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsBannerCollapsible.size() != 0 && ConstantRemote.banner_collapsible_personalize) {
            // The thread only posts addBannerAd to the UI thread, where the views are touched.
            new Thread(this::showBannerAdOnUi).start();
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showFilterMenu() {
        DialogAllImageBinding dialog = DialogAllImageBinding.inflate(getLayoutInflater());

        PopupWindow popupWindow = new PopupWindow(dialog.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // Exactly one button gets the selected color; filterType 1, or any value outside 2 to 4,
        // highlights "all images".
        switch (filterType) {
            case 2:
                dialog.btnAllImage.setTextColor(getResources().getColor(R.color.text_unselect));
                dialog.btnScreenshot.setTextColor(getResources().getColor(R.color.text_select));
                dialog.btnCamera.setTextColor(getResources().getColor(R.color.text_unselect));
                dialog.btnDownload.setTextColor(getResources().getColor(R.color.text_unselect));
                break;
            case 3:
                dialog.btnAllImage.setTextColor(getResources().getColor(R.color.text_unselect));
                dialog.btnScreenshot.setTextColor(getResources().getColor(R.color.text_unselect));
                dialog.btnCamera.setTextColor(getResources().getColor(R.color.text_select));
                dialog.btnDownload.setTextColor(getResources().getColor(R.color.text_unselect));
                break;
            case 4:
                dialog.btnAllImage.setTextColor(getResources().getColor(R.color.text_unselect));
                dialog.btnScreenshot.setTextColor(getResources().getColor(R.color.text_unselect));
                dialog.btnCamera.setTextColor(getResources().getColor(R.color.text_unselect));
                dialog.btnDownload.setTextColor(getResources().getColor(R.color.text_select));
                break;
            default:
                dialog.btnAllImage.setTextColor(getResources().getColor(R.color.text_select));
                dialog.btnScreenshot.setTextColor(getResources().getColor(R.color.text_unselect));
                dialog.btnCamera.setTextColor(getResources().getColor(R.color.text_unselect));
                dialog.btnDownload.setTextColor(getResources().getColor(R.color.text_unselect));
                break;
        }

        // Each button sets filterType, rebuilds the list at once, then closes the popup; the popup
        // itself stores nothing.
        dialog.btnAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterType = 1;
                applyFilter();
                popupWindow.dismiss();
            }
        });

        dialog.btnScreenshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterType = 2;
                applyFilter();
                popupWindow.dismiss();
            }
        });

        dialog.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterType = 3;
                applyFilter();
                popupWindow.dismiss();
            }
        });

        dialog.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterType = 4;
                applyFilter();
                popupWindow.dismiss();
            }
        });


        // Anchored directly below the title with no offset.
        popupWindow.showAsDropDown(binding.tvTitle, 0, 0);

        // The dismiss callback is empty, so dismissing without a choice leaves filterType and the
        // list unchanged.
        popupWindow.setOnDismissListener(PersonalziedActivity::onFilterDismissed);

        // Focus the popup to handle outside clicks
        popupWindow.setOutsideTouchable(true);
        // Applied after the popup is shown; the constructor's last argument already created it
        // focusable.
        popupWindow.setFocusable(true);
    }

    private static void onFilterDismissed() {
    }


    private void onSetLockResult(ActivityResult result) {
        isNavigating = false;
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadBannerAd();
            Log.d("activity_check", "home");
        }
    }


    /**
     * Returns an empty list when the resolver gives back a null cursor. getColumnIndexOrThrow
     * throws if a requested column is absent from the result.
     */
    private List<ImageItem> loadImages() {
        List<ImageItem> images = new ArrayList<>();
        // From Android Q on, the collection URI is built for the external volume name; older
        // releases use the fixed external content URI.
        Uri externalUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA // For accessing image paths
        };

        // Newest modified images come first. The query runs on the calling thread, which is the UI
        // thread when called from setupViews.
        Cursor cursor = getContentResolver().query(
                externalUri, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        );

        if (cursor != null) {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA); // Path column

            // Rows are read in the query's DATE_MODIFIED descending order, so allImages keeps
            // newest-first order.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String name = cursor.getString(nameColumn);
                String path = cursor.getString(dataColumn);

                images.add(new ImageItem(id, path, name));
            }
            // Closed only after every row has been copied into ImageItem objects, which hold no
            // reference to the cursor.
            cursor.close();
        }
        return images;
    }


    @Override
    public void setupListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvTitle.setOnClickListener(this::onFilterClick);
        binding.ivDrop.setOnClickListener(this::onFilterButtonClick);
    }

    @Override
    public void setupViews() {
        loadBannerAd();
        AnalyticsLogger.logEvent(getBaseContext(), "personalized_view");

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);


        binding.rcvBackground.setLayoutManager(layoutManager);
        // Built before applyFilter is first called, because applyFilter passes this listener into
        // every adapter it creates.
        imageClickListener = new OnImageClickListener() {
            @Override
            public void onImageClick(ImageItem image) {
                // The preview URI uses the fixed external content URI on every Android version,
                // with the row id from the query.
                Uri previewUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.getId());
                // Decoding runs on the UI thread; only the save is moved to a worker thread.
                Bitmap bitmapPreview = getBitmapFromUri(previewUri);
                if (bitmapPreview != null) {
                    AnalyticsLogger.logEvent(getBaseContext(), "personalized_image_click");
                    showLoading();
                    // Loading is shown before the worker starts and hidden in proceed, after the
                    // save finishes.
                    new Thread(() -> saveAndProceed(bitmapPreview)).start();
                } else {
                    Toast.makeText(PersonalziedActivity.this, R.string.failed_to_get_this_image, Toast.LENGTH_SHORT).show();
                }
            }

            private void saveAndProceed(Bitmap bitmapPreview) {
                // Same file name on every tap, so each selection overwrites the previous one.
                saveBitmap(bitmapPreview, "personalTest.png");
                runOnUiThread(this::proceed);
            }

            private void proceed() {
                hideLoading();
                openSetLock();
            }
        };
        // Loaded once per setupViews call; with the initial filterType of 1, the first applyFilter
        // shows every image.
        allImages = loadImages();
        applyFilter();
    }

    @Override
    public void handleBackPressed() {
        // Back always reports RESULT_OK to the caller, even if no image was chosen.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public PersonalizedBinding createBinding() {
        return PersonalizedBinding.inflate(getLayoutInflater());
    }

}
