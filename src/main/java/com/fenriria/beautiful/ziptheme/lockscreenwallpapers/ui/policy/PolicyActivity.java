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

import h.b_2;

import i.c_2;

/**
 * Shows the privacy policy page in a WebView, or a no-internet layout instead.
 */
public class PolicyActivity extends BaseActivity<PolicyBinding> {

    String policyUrl = "https://docs.example/privacy-policy.html";

    @Override
    public void initListener() {
        // The close icon goes through onBack, which finishes this activity.
        binding.goneIcon.setOnClickListener(this::onCloseClick);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        PolicyActivity.this.binding.titleText.setText(this.getString(R.string.privacy_policy));

        // The page is loaded here only when the URL is non-empty and a network connection exists.
        // Otherwise the WebView is hidden and the offline layout is shown.
        if (!this.policyUrl.isEmpty() && IsNetWork.haveNetworkConnection(this)) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.noInternetLayout.setVisibility(View.GONE);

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
        onBack();
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public PolicyBinding getViewBinding() {
        return PolicyBinding.inflate(getLayoutInflater());
    }

    b_2<Intent> resultLauncher = y(
            new c_2(),
            this::handleResult
    );

    private void handleResult(ActivityResult result) {
        // The launch flag is cleared on every result, not only on RESULT_OK.
        isActivityLaunched = false;
        if (result.d() == RESULT_OK) {
            Log.d("activity_check", "home");
        }
    }

}
