/*
 * Answers whether storage, notification and overlay access are currently held, and picks the
 * runtime permission by SDK level. Nothing is cached, so each call reads the live state, for
 * example again after the user comes back from settings.
 */
package utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/** The three grants that the permission screen asks for. */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE below. */
    public static boolean hasStoragePermission(Context context) {
        // TIRAMISU is API 33, the level where image reading moved to READ_MEDIA_IMAGES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return isGranted(context, Manifest.permission.READ_MEDIA_IMAGES);
        }
        return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Below Android 13 notifications need no runtime grant. */
    public static boolean hasNotificationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return isGranted(context, Manifest.permission.POST_NOTIFICATIONS);
        }
        return true;
    }

    public static boolean hasOverlayPermission(Context context) {
        // Drawing over other apps is special access, not a runtime grant, so it is read through
        // Settings rather than checkSelfPermission.
        return Settings.canDrawOverlays(context);
    }

    /**
     * Any result other than PERMISSION_GRANTED, including denied, counts as not granted.
     */
    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
