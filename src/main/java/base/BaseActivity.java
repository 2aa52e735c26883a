package base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import utils.AdsUiHelper;

/**
 * Base of every screen. onCreate applies the saved language, builds the binding, shows its root,
 * then runs setupViews and setupListeners in that order. System Back goes to handleBackPressed, so
 * an empty override leaves Back doing nothing.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {

    protected B binding;

    /** Set while a started screen is pending; the result callbacks clear it. */
    protected boolean isNavigating;

    private Dialog loadingDialog;

    public abstract B createBinding();

    public abstract void setupViews();

    public abstract void setupListeners();

    public abstract void handleBackPressed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsUiHelper.applyLanguage(getBaseContext());
        binding = createBinding();
        setContentView(binding.getRoot());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setupViews();
        setupListeners();
    }

    /** Starts cls, with extras when they are not null. */
    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /** Shows a spinner that cannot be dismissed by the user, until hideLoading. UI thread only. */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Decodes the image at uri, or returns null when it cannot be read or decoded. */
    public Bitmap getBitmapFromUri(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Writes bitmap as a PNG to getFilesDir()/name, replacing any file there. */
    public void saveBitmap(Bitmap bitmap, String name) {
        try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("BaseActivity", "saveBitmap " + name, e);
        }
    }
}
