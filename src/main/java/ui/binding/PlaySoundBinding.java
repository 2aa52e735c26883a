/*
 * Binds the activity_play_sound_zipper layout so callers reach its views as fields. inflate builds
 * the layout and hands its root to bind, which looks up eleven required child views by id in a
 * fixed order and stores them in public final fields. A binding only exists once every lookup has
 * succeeded. The first view not found stops the search and ends in a NullPointerException carrying
 * that view's resource name. The root must be a ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ZipperScreenLockView;

public final class PlaySoundBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ConstraintLayout seekBarContainer;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView volumeIcon;

    @NonNull
    public final RelativeLayout nativeLoadLayout;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ZipperScreenLockView lockScreen;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private PlaySoundBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout header, @NonNull ConstraintLayout seekBarContainer,
                             @NonNull ImageView backIcon, @NonNull ImageView playIcon,
                             @NonNull ImageView volumeIcon, @NonNull RelativeLayout nativeLoadLayout,
                             @NonNull SeekBar seekBar, @NonNull TextView nextText,
                             @NonNull TextView timeText, @NonNull TextView titleText,
                             @NonNull ZipperScreenLockView lockScreen) {
        this.rootView = rootView;
        this.header = header;
        this.seekBarContainer = seekBarContainer;
        this.backIcon = backIcon;
        this.playIcon = playIcon;
        this.volumeIcon = volumeIcon;
        this.nativeLoadLayout = nativeLoadLayout;
        this.seekBar = seekBar;
        this.nextText = nextText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.lockScreen = lockScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place getRoot() where
     * needed.
     */
    @NonNull
    public static PlaySoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params for the root, while the false argument
     * keeps the inflater from adding it. Attaching is done by hand afterwards, so bind receives
     * the layout's own root and not the parent. A true attachToParent with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static PlaySoundBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_play_sound_zipper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaySoundBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block each lookup first stores its id, then breaks out on null, so the
        // code after the block knows which view was missing. For example, if clHeader and
        // clSeekBar are found but ivBack is absent, id holds R.id.ivBack when the break happens,
        // and the later lookups never run.
        missingId:
        {
            id = R.id.clHeader;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.clSeekBar;
            ConstraintLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekBarContainer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.ivVolume;
            ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon == null) {
                break missingId;
            }

            id = R.id.nativeLoad;
            RelativeLayout nativeLoadLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeLoadLayout == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView nextText = ViewBindings.findChildViewById(rootView, id);
            if (nextText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.fenriRia;
            // The view under fenriRia must be a ZipperScreenLockView. A view of another class
            // there fails with ClassCastException rather than the missing-view error.
            ZipperScreenLockView lockScreen = ViewBindings.findChildViewById(rootView, id);
            if (lockScreen == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all eleven children were found.
            return new PlaySoundBinding((ConstraintLayout) rootView, header,
                    seekBarContainer, backIcon, playIcon, volumeIcon, nativeLoadLayout, seekBar,
                    nextText, timeText, titleText, lockScreen);
        }
        // Reached only through a break. getResourceName turns the stored int into the full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
