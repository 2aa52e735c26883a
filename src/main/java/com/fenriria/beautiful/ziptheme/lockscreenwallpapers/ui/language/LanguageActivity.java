/*
 * Lets a user change the app language from settings. setupViews builds a fixed list of eight
 * languages with the device's language moved to the top, seeds the selected code from the saved
 * language and hands both to LanguageAdapter, whose taps update the selected code and name. The
 * save button applies the code, stores the name, opens the home screen variant chosen by the
 * test_ui_home remote flag and closes the task's activities. The back button only finishes this
 * screen.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.language;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeUpdateActivity;

import adapter.LanguageAdapter;
import base.BaseActivity;
import ui.binding.ActivityLanguageBinding;
import model.LanguageItem;
import utils.AdsUiHelper;
import utils.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity
        extends BaseActivity<ActivityLanguageBinding> {

    /**
     * Built by loadLanguages and passed to the adapter, which keeps using this same list.
     */
    List<LanguageItem> languages;
    /**
     * Code and display name of the current pick; the name stays null until an item is tapped.
     */
    String selectedLanguage, selectedLanguageName;

    /**
     * Registered in a field initializer, which runs during construction. This meets the Activity
     * Result API rule that launchers be registered before the activity is started.
     */
    ActivityResultLauncher<Intent> languageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onLauncherResult
            );

    // =============================================================
    // LOAD LANGUAGE LIST
    // =============================================================
    private void loadLanguages() {

        languages = new ArrayList<>();

        // Language part of the default locale, such as "fr" on a French device, compared against
        // each item's code.
        String currentLang = Locale.getDefault().getLanguage();

        languages.add(new LanguageItem("English", "en", false));
        languages.add(new LanguageItem("China", "zh", false));
        languages.add(new LanguageItem("French", "fr", false));
        languages.add(new LanguageItem("German", "de", false));
        languages.add(new LanguageItem("Hindi", "hi", false));
        languages.add(new LanguageItem("Indonesia", "in", false));
        languages.add(new LanguageItem("Portuguese", "pt", false));
        languages.add(new LanguageItem("Spanish", "es", false));

        // move current language to top
        for (int i = 0; i < languages.size(); i++) {
            // For "fr" at index 2, add(0, ...) gives [fr, en, zh, fr, de, ...] and remove(3) drops
            // the old copy, leaving [fr, en, zh, de, ...]. The loop then continues from index 3
            // without meeting fr again. If no code matches, the listed order stays.
            if (languages.get(i).getCode().equals(currentLang)) {
                languages.add(0, languages.get(i));
                languages.remove(i + 1);
            }
        }
    }

    // =============================================================
    // ON SAVE BUTTON CLICK
    // =============================================================
    private void onSaveClick(View v) {

        // selectedLanguage holds the code applied here, and selectedLanguageName holds the display
        // name stored under KEY_LANGUAGE. If no item was picked, the code is the saved language set
        // in setupViews and the stored name is kept.
        AdsUiHelper.setLanguage(getBaseContext(), selectedLanguage);
        if (selectedLanguageName != null) {
            AppPrefs.putString(this, AppPrefs.KEY_LANGUAGE, selectedLanguageName);
        }

        // The remote flag picks which home screen opens after saving.
        if (ConstantRemote.test_ui_home) {
            languageLauncher.launch(new Intent(this, HomeUpdateActivity.class));
        } else {
            languageLauncher.launch(new Intent(this, HomeActivity.class));
        }

        // Closes this activity and those below it in the task, so going back from home does not
        // return here.
        finishAffinity();
    }

    // =============================================================
    // ON BACK BUTTON CLICK
    // =============================================================
    private void onBackClick(View v) {
        handleBackPressed();
    }

    // =============================================================
    // ON LANGUAGE SELECTED
    // =============================================================
    private void onLanguageSelected(LanguageItem item) {
        // Only records the pick; nothing is applied until save is tapped.
        selectedLanguage = item.getCode();
        selectedLanguageName = item.getName();
    }

    // =============================================================
    // LAUNCHER RESULT
    // =============================================================
    private void onLauncherResult(ActivityResult result) {
        // Clears the navigation flag inherited from BaseActivity once the launched screen returns;
        // RESULT_OK only adds a debug log.
        isNavigating = false;
        if (result.getResultCode() == RESULT_OK) {
            Log.d("activity_check", "home");
        }
    }

    // =============================================================
    // BIND LISTENERS
    // =============================================================
    @Override
    public void setupListeners() {
        // goneIcon in the shared top bar acts as the save button, and setupViews makes it visible.
        binding.viewTop.goneIcon.setOnClickListener(this::onSaveClick);
        binding.viewTop.backIcon.setOnClickListener(this::onBackClick);
    }

    // =============================================================
    // INIT UI
    // =============================================================
    @Override
    public void setupViews() {
        loadLanguages();

        // Seeds the code with the saved language, the one the list shows selected, so that saving
        // without a pick keeps it.
        selectedLanguage = AdsUiHelper.getLanguage(getBaseContext());
        binding.viewTop.goneIcon.setVisibility(View.VISIBLE);
        binding.viewTop.titleText.setText(getString(R.string.language));
        LinearLayoutManager lm = new LinearLayoutManager(this);

        LanguageAdapter adapter = new LanguageAdapter(languages, this::onLanguageSelected, this);

        // Marks the saved language as selected in the list by its code, matching the seed above.
        adapter.setSelectedLanguage(AdsUiHelper.getLanguage(getBaseContext()));

        binding.rcvLang.setLayoutManager(lm);
        binding.rcvLang.setAdapter(adapter);
    }

    @Override
    public void handleBackPressed() {
        // Leaves without applying or storing the current pick.
        finish();
    }

    @Override
    public ActivityLanguageBinding createBinding() {
        return ActivityLanguageBinding.inflate(getLayoutInflater());
    }
}
