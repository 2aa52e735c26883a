/*
 * Wires the settings rows to their actions; setupViews has nothing to prepare. Language and about
 * open their screens, and share sends the app's store page through a chooser. Rate shows
 * RateDialog, whose three callbacks lead to a feedback mail, a Play in-app review or simply
 * closing. AppInfo.setRated runs only after the mail chooser starts or the review flow succeeds.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.language.LanguageActivity;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import base.BaseActivity;
import rate.RateDialog;
import rate.RateDialogListener;
import ui.binding.SettingBinding;
import utils.AppInfo;

/**
 * Settings: language, rating, sharing the app and the about screen. Back returns RESULT_OK.
 */
public class SettingActivity extends BaseActivity<SettingBinding> {

    @Override
    public SettingBinding createBinding() {
        return SettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupListeners() {
        binding.headerSetting.backIcon.setOnClickListener(v -> handleBackPressed());
        binding.clLanguage.setOnClickListener(v -> startActivity(new Intent(this, LanguageActivity.class)));
        binding.clRate.setOnClickListener(v -> showRateDialog());
        binding.clShare.setOnClickListener(v -> shareApp());
        binding.clAbout.setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
    }

    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The store link is built from the running package name, so it follows the application id.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, null));
    }

    // As Home's, but the app stays open.
    private void showRateDialog() {
        RateDialog rateDialog = new RateDialog(this, true);
        rateDialog.setListener(new RateDialogListener() {
            @Override
            public void onNotNow() {
                rateDialog.dismiss();
            }

            @Override
            public void onSendFeedback() {
                rateDialog.dismiss();
                // Subject and body go straight into the mailto URI; the body carries the rating
                // read from the dialog when feedback is sent.
                Uri uri = Uri.parse("mailto:" + AppInfo.EMAIL + "?subject=Review for " + AppInfo.APP_NAME
                        + "&body=" + AppInfo.APP_NAME + "\n" + "Rate : " + rateDialog.getRating() + "\nContent: ");
                try {
                    // setRated runs only if startActivity returns without an
                    // ActivityNotFoundException; that exception shows the toast instead.
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, uri), getString(R.string.Send_Email)));
                    AppInfo.setRated(SettingActivity.this);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(SettingActivity.this, getString(R.string.There_is_no), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRate() {
                ReviewManager reviewManager = ReviewManagerFactory.create(SettingActivity.this);
                // The dialog is dismissed once the review request completes, whether or not it
                // succeeded; on failure nothing else happens.
                reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                    rateDialog.dismiss();
                    if (task.isSuccessful()) {
                        // Success here means the review flow finished, not that a review was left;
                        // setRated runs either way.
                        reviewManager.launchReviewFlow(SettingActivity.this, task.getResult())
                                .addOnSuccessListener(result -> AppInfo.setRated(SettingActivity.this));
                    }
                });
            }
        });
        rateDialog.show();
    }

    @Override
    public void handleBackPressed() {
        // RESULT_OK is returned on every exit through Back or the back icon, whatever was changed.
        setResult(RESULT_OK);
        finish();
    }
}
