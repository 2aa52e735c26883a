package utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** The app language, and the hook the screens call before showing a dialog. */
public final class AdsUiHelper {

    /** The language code. The callers keep the display name under AppPrefs.KEY_LANGUAGE. */
    private static final String KEY_LANGUAGE_CODE = "language_code";

    private AdsUiHelper() {
    }

    /** Saves code and makes it the locale of the process and of context's resources. */
    public static void setLanguage(Context context, String code) {
        AppPrefs.putString(context, KEY_LANGUAGE_CODE, code);
        applyLocale(context, code);
    }

    /** Applies the saved code to context's resources; with none saved the device language stays. */
    public static void applyLanguage(Context context) {
        String code = AppPrefs.getString(context, KEY_LANGUAGE_CODE, null);
        if (code != null) {
            applyLocale(context, code);
        }
    }

    private static void applyLocale(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The saved code, or the current locale's language when none was saved. */
    public static String getLanguage(Context context) {
        return AppPrefs.getString(context, KEY_LANGUAGE_CODE, Locale.getDefault().getLanguage());
    }

    /** Called after a dialog is built and before it shows. The dialogs need nothing done here. */
    public static void prepareForDialog(Activity activity) {
    }
}
