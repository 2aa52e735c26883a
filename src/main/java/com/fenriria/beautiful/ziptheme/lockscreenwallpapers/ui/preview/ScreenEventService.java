/*
 * Runs as a foreground service that places a full-screen zipper lock view over other apps whenever
 * the screen turns on. onCreate sets the running flag in AppPrefs, creates the notification
 * channel, starts in the foreground with a notification that opens SplashActivity, and registers a
 * receiver for screen-on and user-present broadcasts. On screen-on, showOverlay builds the view
 * from the database's selected entries, prepares both sounds and adds the view through
 * WindowManager. Opening the zipper removes the view and clears lockView, so the next screen-on
 * builds a fresh view. Unlike the preview activity, no id saved in AppPrefs overrides a selected
 * entry here.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ZipperScreenLockView;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.splash.SplashActivity;

import java.io.File;

import app.meldanor.data.MeldanorEntry;

import utils.AppPrefs;

public class ScreenEventService extends Service {

    /**
     * Assigned in showOverlay, so it is only set once an overlay has been built; onDestroy uses it
     * only when lockView is non-null.
     */
    private WindowManager windowManager;

    /**
     * Set when showOverlay builds a view and cleared when the zipper is opened and the view
     * removed; a non-null value blocks a second overlay on the next screen-on.
     */
    public ZipperScreenLockView lockView;
    private BroadcastReceiver screenReceiver;

    MediaPlayer openSoundPlayer = null;
    MediaPlayer zipperSoundPlayer = null;

    MeldanorEntry backgroundEntry;
    MeldanorEntry zipperEntry;
    MeldanorEntry rowEntry;
    MeldanorEntry openSoundEntry;
    MeldanorEntry zipperSoundEntry;

    /**
     * These start as empty entries rather than null, and they keep their last values between
     * overlays unless a row entry causes a new lookup.
     */
    MeldanorEntry leftEntry = new MeldanorEntry();
    MeldanorEntry rightEntry = new MeldanorEntry();

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("ForegroundServiceType")
    @Override
    public void onCreate() {
        super.onCreate();
        // The running flag is written before anything else, and onDestroy writes false.
        AppPrefs.putBoolean(this, AppPrefs.SERVICE_RUNNING, true);
        // The channel must exist before the notification is posted, because on Android 8 and later
        // a notification must name an existing channel.
        createChannel();
        Notification notification = buildNotification();
        startForeground(1, notification);
        registerScreenReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, and onCreate then
        // registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppPrefs.putBoolean(this, AppPrefs.SERVICE_RUNNING, false);
        // The receiver was registered once in onCreate, so it is unregistered once here. The
        // overlay is removed if it is still attached, and its players are released.
        unregisterReceiver(screenReceiver);
        // A non-null lockView means the overlay is still attached, because onOpen sets the field
        // to null when it removes the view.
        if (lockView != null) {
            windowManager.removeView(lockView);
        }
        if (zipperSoundPlayer != null) {
            zipperSoundPlayer.release();
            zipperSoundPlayer = null;
        }
        if (openSoundPlayer != null) {
            openSoundPlayer.release();
            openSoundPlayer = null;
        }
    }

    private void showOverlay() {
        Log.d("zipcheck", "Showing overlay");
        // Returns early while a view is already attached, so repeated screen-on events never stack
        // overlays.
        if (lockView != null) {
            return;
        }


        // Selections are read again for each new overlay, so changes made in the app take effect
        // at the next screen-on.
        backgroundEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.BACKGROUND, true);
        zipperEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ZIPPER, true);
        rowEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ROW, true);
        openSoundEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.OPEN_SOUND, true);
        zipperSoundEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ZIPPER_SOUND, true);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        lockView = new ZipperScreenLockView(this);

        if (backgroundEntry != null) {
            if (backgroundEntry.getId() == 150 || backgroundEntry.getId() == 151) {
                Bitmap bitmap = null;
                File personalImageFile = new File(backgroundEntry.getName());
                if (personalImageFile.exists()) {
                    bitmap = BitmapFactory.decodeFile(personalImageFile.getAbsolutePath());
                }

                if (bitmap != null) {
                    lockView.setBitmapZipperBg(bitmap);
                }
            } else {
                lockView.setBitmapZipperBg(backgroundEntry.getSource());
            }
        }


        if (zipperEntry != null) {
            lockView.setBitmapZipper(zipperEntry.getSource());

            // A width of 0.0 means the entry gives none, and setZipperWidth is then not called.
            if (zipperEntry.getInstanceWidth() != 0.0) {
                lockView.setZipperWidth(zipperEntry.getInstanceWidth());
            }

        }

        if (rowEntry != null) {
            lockView.setBitmapRow(rowEntry.getSource());
            leftEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndRowId(AppPrefs.ROW_LEFT, rowEntry.getRowId());
            rightEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndRowId(AppPrefs.ROW_RIGHT, rowEntry.getRowId());
        }

        if (leftEntry != null) {
            lockView.setBitmapZipperLeft(leftEntry.getSource());
        }

        if (rightEntry != null) {
            lockView.setBitmapZipperRight(rightEntry.getSource());
        }

        //Open sound
        if (openSoundEntry != null) {
            if (openSoundEntry.getSource() != 0) {
                // Each overlay creates its own open player; the completion listener below releases
                // that specific player after it plays.
                openSoundPlayer = MediaPlayer.create(getBaseContext(), openSoundEntry.getSource());
                openSoundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // A later screen-on may already hold a new player in the field.
                        mp.release();
                        if (openSoundPlayer == mp) {
                            openSoundPlayer = null;
                        }
                    }
                });
            }
        } else {
            Log.d("zipcheck", "sound open null");
        }

        //zipper sound

        if (zipperSoundEntry != null) {
            if (zipperSoundEntry.getSource() != 0) {
                // Without a completion listener, this sound stops at its end. Because isPlaying is
                // then false, the next onMove starts it again.
                zipperSoundPlayer = MediaPlayer.create(getBaseContext(), zipperSoundEntry.getSource());
            }
        } else {
            Log.d("zipcheck", "sound zipper null");
        }

        lockView.setCompleteListener(new ZipperScreenLockView.CompleteCallback() {
            @Override
            public void onOpen() {
                //open here

                if (openSoundPlayer != null) {

                    openSoundPlayer.start();

                } else {
                    Log.d("zipcheck", "media open null");
                }

                if (zipperSoundPlayer != null) {
                    zipperSoundPlayer.release();
                    zipperSoundPlayer = null;
                }

                // Removing the view and nulling lockView lets the receiver build a new overlay on
                // the next screen-on.
                if (lockView != null) {
                    windowManager.removeView(lockView);
                    lockView = null;
                    Log.d("zipcheck", "open success");
                }

            }

            @Override
            public void onCancel() {
                //cancel here
                //reset or pause zipperSound here
                if (zipperSoundPlayer != null) {
                    // Rewinding before pausing makes the next drag start the sound from the
                    // beginning.
                    zipperSoundPlayer.seekTo(0);
                    zipperSoundPlayer.pause();
                }
                Log.d("zipcheck", "cancel");
            }

            @Override
            public void onMove() {
                //moving here
                //start playing zipperSound here
                if (zipperSoundPlayer != null && !zipperSoundPlayer.isPlaying()) {
                    zipperSoundPlayer.start();
                }

                Log.d("zipcheck", "moving");
            }
        });

        WindowManager.LayoutParams params;
        // Android 8 and later accept only TYPE_APPLICATION_OVERLAY for app overlay windows, while
        // older versions use TYPE_PHONE. Both types need the draw-over-other-apps permission for
        // addView to succeed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT);
        }

        // The flags keep the window from taking key focus and let it extend past the screen
        // decorations; with MATCH_PARENT in both directions it covers the whole display.
        params.gravity = Gravity.TOP;


        windowManager.addView(lockView, params);
        // The system UI flags are set after addView, once the view belongs to a window, to hide
        // the navigation bar over the lock screen.
        lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void registerScreenReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // User-present is only logged; only screen-on builds an overlay.
                if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    Log.d("zipcheck", "Opened Phone, starting Overlay");

                } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    Log.d("zipcheck", "Screen is ON, starting Overlay");
                    // Checked again here as well as inside showOverlay, so the log line is the
                    // only effect of screen-on while an overlay is shown.
                    if (lockView == null) {
                        showOverlay();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Screen-on broadcasts reach only receivers registered at runtime, so the receiver is
        // registered here for the service's lifetime and unregistered in onDestroy.
        registerReceiver(screenReceiver, filter);
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same literal id is passed to the builder in buildNotification; the two must
            // match for the notification to post on Android 8 and later.
            String channelId = "your_channel_id";
            String channelName = "Foreground Service Zipper Lock Screen";
            // IMPORTANCE_LOW shows the ongoing notification without sound.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    private Notification buildNotification() {
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK is set because the activity is started from outside any activity task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and updates its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, "your_channel_id")
                .setContentTitle("Zipper Lock Screen's service is running")
                .setContentText("Tap to open")
                .setSmallIcon(R.drawable.img_logo)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }
}
