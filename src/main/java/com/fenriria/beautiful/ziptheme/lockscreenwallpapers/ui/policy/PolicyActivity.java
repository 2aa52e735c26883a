/*
 * Shows the privacy policy page in a web view under a localized title, or a no-internet layout
 * instead when the URL is empty or there is no network connection. The views come from the binding
 * that createBinding inflates, and setupViews decides which of the two layouts is visible. Both
 * the close icon and handleBackPressed end the activity with finish.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.policy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;

import base.BaseActivity;

import ui.binding.PolicyBinding;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

public class PolicyActivity extends BaseActivity<PolicyBinding> {

    /**
     * Page shown in the web view; an empty value sends setupViews to the no-internet layout.
     */
    String policyUrl = "https://docs.example/privacy-policy.html";

    @Override
    public void setupListeners() {
        // The close icon goes through handleBackPressed, which finishes this activity.
        binding.goneIcon.setOnClickListener(this::onCloseClick);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void setupViews() {
        PolicyActivity.this.binding.titleText.setText(this.getString(R.string.privacy_policy));

        // The web view needs both a non-empty URL and a network connection; if either is missing,
        // the no-internet layout is shown instead.
        if (!this.policyUrl.isEmpty() && IsNetWork.haveNetworkConnection(this)) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.noInternetLayout.setVisibility(View.GONE);

            // JavaScript is turned on before loadUrl so the page's scripts run from its first
            // load.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.loadUrl(this.policyUrl);
        } else {
            binding.webView.setVisibility(View.GONE);
            binding.noInternetLayout.setVisibility(View.VISIBLE);
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(this.policyUrl);
    }

    private void onCloseClick(View view) {
        handleBackPressed();
    }

    @Override
    public void handleBackPressed() {
        finish();
    }

    @Override
    public PolicyBinding createBinding() {
        return PolicyBinding.inflate(getLayoutInflater());
    }

    /**
     * Registering in a field initializer runs while the activity is being constructed, before it
     * is started, which registerForActivityResult requires; results arrive in handleResult.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleResult
    );

    private void handleResult(ActivityResult result) {
        // The isNavigating flag inherited from BaseActivity is cleared whatever the result code;
        // only RESULT_OK is logged.
        isNavigating = false;
        if (result.getResultCode() == RESULT_OK) {
            Log.d("activity_check", "home");
        }
    }

}
