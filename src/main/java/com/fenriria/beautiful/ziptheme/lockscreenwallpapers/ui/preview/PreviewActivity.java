/*
 * Previews the zipper lock screen inside an activity, with the lock view from the layout filling
 * the screen. setupViews first takes the database entries marked selected for background, zipper,
 * row and the two sounds, then lets any nonzero id saved in AppPrefs replace each one. It passes
 * the images to the ZipperScreenLockView and looks up the row's left and right pieces by the row's
 * row id. The view's callbacks drive the sounds: moving starts the looping zipper sound,
 * cancelling rewinds and pauses it, and opening plays the open sound and closes the preview.
 * onDestroy releases any player that is still held.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ZipperScreenLockView;

import java.io.File;

import base.BaseActivity;

import ui.binding.PreviewBinding;

import app.meldanor.data.MeldanorEntry;

import utils.AppPrefs;

public class PreviewActivity extends BaseActivity<PreviewBinding> {


    /**
     * Entries drawn on the preview; each is null when neither the selected row nor a saved id
     * yields one, and that part of the view is then left unset.
     */
    MeldanorEntry backgroundEntry;
    MeldanorEntry zipperEntry;
    MeldanorEntry rowEntry;
    MeldanorEntry openSoundEntry;
    MeldanorEntry zipperSoundEntry;
    /**
     * Looked up only when a row entry exists, so they stay null without one.
     */
    MeldanorEntry leftEntry;
    MeldanorEntry rightEntry;

    /**
     * Ids read from AppPrefs, where 0 is the default and means no override.
     */
    int backgroundId;
    int zipperId;
    int rowId;
    int openSoundId;
    int zipperSoundId;


    /**
     * A player exists only for an entry with a nonzero source, and is set back to null once
     * released so that later null checks skip it.
     */
    MediaPlayer openSoundPlayer = null;
    MediaPlayer zipperSoundPlayer = null;

    @Override
    public void setupListeners() {

    }

    @Override
    public void setupViews() {

        // Transparent bars with the navigation bar hidden let the lock view cover the whole
        // screen; onWindowFocusChanged re-applies the hiding each time focus returns.
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        backgroundEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.BACKGROUND, true);
        zipperEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ZIPPER, true);
        rowEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ROW, true);

        openSoundEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.OPEN_SOUND, true);
        zipperSoundEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ZIPPER_SOUND, true);

        // A nonzero saved id replaces the selected entry found above. For example, a saved
        // background id of 12 loads entry 12 through findById even when another background is
        // marked selected. If findById finds nothing, the entry becomes null.
        backgroundId = AppPrefs.getInt(this, AppPrefs.BACKGROUND, 0);
        if (backgroundId != 0) {
            backgroundEntry = AppDatabase.getInstance(this).getMeldaNorDao().findById(backgroundId);
        }

        zipperId = AppPrefs.getInt(this, AppPrefs.ZIPPER, 0);
        if (zipperId != 0) {
            zipperEntry = AppDatabase.getInstance(this).getMeldaNorDao().findById(zipperId);
        }

        rowId = AppPrefs.getInt(this, AppPrefs.ROW, 0);
        if (rowId != 0) {
            rowEntry = AppDatabase.getInstance(this).getMeldaNorDao().findById(rowId);
        }

        openSoundId = AppPrefs.getInt(this, AppPrefs.OPEN_SOUND, 0);
        if (openSoundId != 0) {
            openSoundEntry = AppDatabase.getInstance(this).getMeldaNorDao().findById(openSoundId);
        }

        zipperSoundId = AppPrefs.getInt(this, AppPrefs.ZIPPER_SOUND, 0);
        if (zipperSoundId != 0) {
            zipperSoundEntry = AppDatabase.getInstance(this).getMeldaNorDao().findById(zipperSoundId);
        }

        if (backgroundEntry != null) {
            // For ids 150 and 151, the entry's name is used as a file path and the image is
            // decoded from that file; every other entry passes its source to the view.
            if (backgroundEntry.getId() == 150 || backgroundEntry.getId() == 151) {
                Bitmap bitmap = null;
                File personalImageFile = new File(backgroundEntry.getName());
                if (personalImageFile.exists()) {
                    bitmap = BitmapFactory.decodeFile(personalImageFile.getAbsolutePath());
                }

                // A missing file or a failed decode leaves bitmap null, so setBitmapZipperBg is
                // not called.
                if (bitmap != null) {
                    this.binding.zipperLockScreen.setBitmapZipperBg(bitmap);
                }

            } else {
                this.binding.zipperLockScreen.setBitmapZipperBg(backgroundEntry.getSource());
            }
        }

        if (zipperEntry != null) {
            this.binding.zipperLockScreen.setBitmapZipper(zipperEntry.getSource());
        }

        if (rowEntry != null) {
            this.binding.zipperLockScreen.setBitmapRow(rowEntry.getSource());
            // The left and right pieces belong to the chosen row and are matched by its row id,
            // not by their own selection.
            leftEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndRowId(AppPrefs.ROW_LEFT, rowEntry.getRowId());
            rightEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndRowId(AppPrefs.ROW_RIGHT, rowEntry.getRowId());
        }

        if (leftEntry != null) {
            this.binding.zipperLockScreen.setBitmapZipperLeft(leftEntry.getSource());
        }

        if (rightEntry != null) {
            this.binding.zipperLockScreen.setBitmapZipperRight(rightEntry.getSource());
        }

        // A source of 0 creates no player, so the callbacks below find null and play nothing.
        if (openSoundEntry != null && openSoundEntry.getSource() != 0) {
            openSoundPlayer = MediaPlayer.create(getBaseContext(), openSoundEntry.getSource());
            // The open sound plays once; after it ends, the player releases itself and clears the
            // field so that onDestroy skips it.
            openSoundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    openSoundPlayer.release();
                    openSoundPlayer = null;
                }
            });
        }

        if (zipperSoundEntry != null && zipperSoundEntry.getSource() != 0) {
            zipperSoundPlayer = MediaPlayer.create(getBaseContext(), zipperSoundEntry.getSource());
            // Seeking to 0 and starting again on completion makes the zipper sound loop until
            // onCancel pauses it or onOpen releases it.
            zipperSoundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.seekTo(0);
                    mp.start();
                }
            });
        }


        this.binding.zipperLockScreen.setCompleteListener(new ZipperScreenLockView.CompleteCallback() {
            @Override
            public void onOpen() {
                //Open here.
                if (openSoundPlayer != null) {
                    openSoundPlayer.start();
                }

                if (zipperSoundPlayer != null) {
                    // Released here, as the zipper is open; onDestroy frees the players of a
                    // preview left without opening it.
                    zipperSoundPlayer.release();
                    zipperSoundPlayer = null;
                }
                // Passing 0 and 0 to overridePendingTransition after finish removes the closing
                // animation.
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onCancel() {
                //Cancel here
                //reset or pause zipperSound here
                if (zipperSoundPlayer != null) {
                    // Rewinding before pausing makes the next onMove start the sound from the
                    // beginning.
                    zipperSoundPlayer.seekTo(0);
                    zipperSoundPlayer.pause();
                }
            }

            @Override
            public void onMove() {
                //start playing zipperSound here
                if (zipperSoundPlayer != null && !zipperSoundPlayer.isPlaying()) {
                    zipperSoundPlayer.start();
                }

                Log.d("zipcheck", "moving");
            }
        });


    }

    @Override
    public void handleBackPressed() {

    }

    @Override
    public PreviewBinding createBinding() {
        return PreviewBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The zipper player is still held only when the preview is left without opening the
        // zipper.
        if (zipperSoundPlayer != null) {
            zipperSoundPlayer.release();
            zipperSoundPlayer = null;
        }
        // An open sound that is playing goes on after the screen closes and frees itself.
        if (openSoundPlayer != null && !openSoundPlayer.isPlaying()) {
            openSoundPlayer.release();
            openSoundPlayer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Home key is consumed here with a toast and a log entry, and returning true skips the
        // default handling; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Toast.makeText(this, "pick", Toast.LENGTH_SHORT).show();
            Log.e("zipcheck", "pick");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // IMMERSIVE_STICKY makes bars that are swiped into view hide again on their own, and the
        // flags are set again whenever the window regains focus.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


}
