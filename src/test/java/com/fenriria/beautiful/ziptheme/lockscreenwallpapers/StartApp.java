package com.fenriria.beautiful.ziptheme.lockscreenwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's host (README): Robolectric stands in for the device. It starts the launcher
 * activity that the manifest names, as Android's launcher does, lets the app's own code run, and
 * prints each screen that opens with its visible texts. The app decides where it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.network(true, false);
        Activity activity = AppHost.launch();
        for (int screens = 0; activity != null && screens < 5; screens++) {
            AppHost.runFor(5);
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            Intent next = AppHost.nextStarted();
            activity = next == null ? null : AppHost.start(next);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
