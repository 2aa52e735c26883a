/*
 * Shows the installed version name read from the package manager and opens PolicyActivity from the
 * privacy view. The back icon and system Back both go through handleBackPressed, which closes the
 * screen.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.setting;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.policy.PolicyActivity;

import base.BaseActivity;
import ui.binding.ActivityAboutBinding;

/**
 * About: the app version and a link to the privacy policy.
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    public ActivityAboutBinding createBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews() {
        try {
            // If the lookup throws, the version text is left as laid out.
            binding.ver.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    @Override
    public void setupListeners() {
        binding.ivGone.setOnClickListener(v -> handleBackPressed());
        binding.privacy.setOnClickListener(v -> startActivity(new Intent(this, PolicyActivity.class)));
    }

    @Override
    public void handleBackPressed() {
        finish();
    }
}
