package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home;

import ui.binding.ActivityHomeBinding;
import ui.binding.ActivityHomeUpdateBinding;

/**
 * The test_ui_home home: HomeActivity's screen on the activity_home_update layout (same ids).
 */
public class HomeUpdateActivity extends HomeActivity {

    @Override
    public ActivityHomeBinding createBinding() {
        return ActivityHomeBinding.bind(ActivityHomeUpdateBinding.inflate(getLayoutInflater()).getRoot());
    }
}
