/*
 * Previews a pending choice on the zipper lock view before it is applied. setupViews maps the
 * EXTRA_SOURCE number to a type and loads the entry whose id is stored under that type's pref key.
 * It then fills the lock view with background, zipper and row, each taken from the pending entry
 * when the type matches and otherwise from the entry selected for that look. Apply moves the
 * selected flag to the pending entry and starts a success screen. Back asks through DiscardDialog
 * and, on discard, resets the pending pref.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview.PreviewActivity;

import app.meldanor.data.MeldanorDao;
import app.meldanor.data.MeldanorEntry;
import base.BaseActivity;
import discard.DiscardDialog;
import ui.binding.SetLockBinding;
import utils.AdsUiHelper;
import utils.AppPrefs;

/**
 * Shows the entry a picker saved as pending (under its type's pref key) with the current
 * selections. Apply makes it the selected entry of its type, then opens the success screen.
 */
public class SetLockActivity extends BaseActivity<SetLockBinding> {
    /** Type per source number: 1 background, 2 zipper, 3 row, 4 open sound, 5 zipper sound, 6 personal image. */
    static final String[] TYPES = {null, AppPrefs.BACKGROUND, AppPrefs.ZIPPER, AppPrefs.ROW,
            AppPrefs.OPEN_SOUND, AppPrefs.ZIPPER_SOUND, AppPrefs.BACKGROUND};

    MeldanorDao dao;
    int source;
    String type;
    /**
     * Non-null whenever the screen stays open, which onApplyClick relies on.
     */
    MeldanorEntry pendingEntry;

    @Override
    public SetLockBinding createBinding() {
        return SetLockBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews() {
        dao = AppDatabase.getInstance(this).getMeldaNorDao();
        // A missing extra gives 0, which the range check below turns into a null type.
        source = getIntent().getIntExtra(AppPrefs.EXTRA_SOURCE, 0);
        // Index 0 of TYPES is null and numbers outside 1 to 6 are rejected, so for example source
        // 0 or 7 both give a null type and end in the toast.
        type = source > 0 && source < TYPES.length ? TYPES[source] : null;
        // With no type, findById is skipped and the entry stays null.
        pendingEntry = type == null ? null : dao.findById(AppPrefs.getInt(this, type, 0));
        if (pendingEntry == null) {
            Toast.makeText(getBaseContext(), R.string.please_try_again, Toast.LENGTH_SHORT).show();
            // The return skips the lock view setup, but the base class still calls setupListeners
            // afterwards.
            finish();
            return;
        }
        // Sound types match none of the three looks, so sound sources show the current theme.
        MeldanorEntry background = shown(AppPrefs.BACKGROUND);
        MeldanorEntry zipper = shown(AppPrefs.ZIPPER);
        MeldanorEntry row = shown(AppPrefs.ROW);
        if (background != null) {
            // For ids 150 and 151 the entry's name is used as a file path and decoded from storage
            // instead of a resource; if decoding yields null, the background is left unset.
            if (background.getId() == 150 || background.getId() == 151) {
                Bitmap bitmap = BitmapFactory.decodeFile(background.getName());
                if (bitmap != null) binding.lockScreenView.setBitmapZipperBg(bitmap);
            } else {
                binding.lockScreenView.setBitmapZipperBg(background.getSource());
            }
        }
        if (zipper != null) {
            binding.lockScreenView.setBitmapZipper(zipper.getSource());
            // A width of 0 is skipped so the view keeps its default pull width.
            if (zipper.getInstanceWidth() != 0) binding.lockScreenView.setZipperWidth(zipper.getInstanceWidth());
        }
        if (row != null) {
            binding.lockScreenView.setBitmapRow(row.getSource());
            // The opened halves are separate entries of types ROW_LEFT and ROW_RIGHT, linked to
            // the row by its row id; either may be absent, and that half is then not drawn.
            MeldanorEntry left = dao.findByTypeAndRowId(AppPrefs.ROW_LEFT, row.getRowId());
            MeldanorEntry right = dao.findByTypeAndRowId(AppPrefs.ROW_RIGHT, row.getRowId());
            if (left != null) binding.lockScreenView.setBitmapZipperLeft(left.getSource());
            if (right != null) binding.lockScreenView.setBitmapZipperRight(right.getSource());
        }
    }

    private MeldanorEntry shown(String look) {
        // Returns the pending entry only for its own look, so a background source previews the new
        // background with the applied zipper and row.
        return look.equals(type) ? pendingEntry : dao.findByTypeAndSelect(look, true);
    }

    @Override
    public void setupListeners() {
        binding.ivBack.setOnClickListener(v -> handleBackPressed());
        binding.clPreview.setOnClickListener(v -> startActivity(new Intent(this, PreviewActivity.class)));
        binding.clApply.setOnClickListener(this::onApplyClick);
    }

    private void onApplyClick(View view) {
        // The old flag is cleared before the new one is set; with nothing selected yet for this
        // type, the pending entry simply becomes the selected one.
        MeldanorEntry current = dao.findByTypeAndSelect(type, true);
        if (current != null) {
            current.setSelect(false);
            dao.update(current);
        }
        pendingEntry.setSelect(true);
        dao.update(pendingEntry);
        // The remote flag test_ui_success picks between two success screens; either one receives
        // the same source number.
        Intent intent = new Intent(getBaseContext(), ConstantRemote.test_ui_success
                ? SetLockSuccessUpdateActivity.class : SetLockSuccessActivity.class);
        intent.putExtra(AppPrefs.EXTRA_SOURCE, source);
        startActivity(intent);
        // Reports success to a caller that started this screen for a result.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Asks before leaving; discarding sets the pending pref of this type back to 0, so Preview
     * shows the applied one.
     */
    @Override
    public void handleBackPressed() {
        DiscardDialog dialog = new DiscardDialog(this, false);
        AdsUiHelper.prepareForDialog(this);
        dialog.binding.btnDeny.setOnClickListener(v -> dialog.dismiss());
        dialog.binding.btnAllow.setOnClickListener(v -> {
            // Only the pending pref is reset; the selected flags in the database are untouched, so
            // the applied choice stays.
            AppPrefs.putInt(this, type, 0);
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
}
