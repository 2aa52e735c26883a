/*
 * Opens Home's sound sheet, picks one entry from a nine-row open-sound or zipper-sound list and
 * previews it. The preview plays, pauses and changes volume, then Done opens SetLock with a source
 * extra, and Apply must record the picked entry as selected. openList must run first because it
 * sets the dao that pick, applyAndCheck and tearDown use. tearDown puts entries 141 and 131 back
 * as selected, which keeps the row-0 selection that pick expects.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.ThemeFlow;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.meldanor.data.MeldanorDao;
import app.meldanor.data.MeldanorEntry;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SoundActivitiesTest {

    /**
     * Set by openList from Home's database, so every test must call openList before anything that
     * reads it.
     */
    private MeldanorDao dao;

    @Before
    public void setUp() {
        // The device plays every sound for two seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** The catalogue store outlives a test: the other tests start again from "None". */
    @After
    public void tearDown() {
        select(AppPrefs.OPEN_SOUND, 141);
        select(AppPrefs.ZIPPER_SOUND, 131);
    }

    private void select(String type, int id) {
        // The current entry is deselected before the target is selected, so one entry per type
        // stays selected; if both are the same row, the second update selects it again.
        MeldanorEntry current = dao.findByTypeAndSelect(type, true);
        current.setSelect(false);
        dao.update(current);
        MeldanorEntry entry = dao.findById(id);
        entry.setSelect(true);
        dao.update(entry);
    }

    /** Home's sound tile, then the sheet's button for one list. */
    private Activity openList(int button) throws Exception {
        Activity home = ThemeFlow.home();
        dao = AppDatabase.getInstance(home).getMeldaNorDao();
        home.findViewById(R.id.llSound).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return AppHost.start(AppHost.nextStarted());
    }

    /** None, then label 1..8, the selected entry marked; taps the row at pick. */
    private Activity pick(Activity list, int listId, String type, String label, int pick) throws Exception {
        RecyclerView rows = list.findViewById(listId);
        // Nine rows: "None" plus eight sounds.
        assertEquals(9, rows.getAdapter().getItemCount());
        // The selected row's position is its id minus the type's lowest id; after tearDown, 141
        // minus 141 gives 0, the "None" row.
        int selected = dao.findByTypeAndSelect(type, true).getId() - dao.findAllByTypeAsc(type).get(0).getId();
        for (int i = 0; i < 9; i++) {
            // Scrolling first binds the row, since findViewHolderForAdapterPosition only finds
            // rows that are bound.
            rows.scrollToPosition(i);
            View row = ThemeFlow.row(list, listId, i);
            // Row 0 reads "None" and row i reads the label plus i, for example "Open 3"; only the
            // selected row has a background.
            assertEquals(i == 0 ? "None" : label + i, ((TextView) row.findViewById(R.id.tvName)).getText().toString());
            assertEquals(i == selected, row.findViewById(R.id.itemSound).getBackground() != null);
        }
        rows.scrollToPosition(pick);
        ThemeFlow.row(list, listId, pick).findViewById(R.id.itemSound).performClick();
        return AppHost.start(AppHost.nextStarted());
    }

    /** Play, pause, the volume slider (the sound keeps its place); then Done opens SetLock with the source number. */
    private static Activity play(Activity screen, MediaPlayer player, int sound, int source) throws Exception {
        // The player must have been loaded from the expected raw resource.
        assertEquals(sound, shadowOf(player).getSourceResId());
        screen.findViewById(R.id.ivPlay).performClick();
        assertTrue(player.isPlaying());
        AppHost.runFor(1);
        screen.findViewById(R.id.ivPlay).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        // The position is taken after the pause; it must be unchanged after the volume change, so
        // moving the slider neither seeks nor restarts the sound.
        int position = player.getCurrentPosition();
        SeekBar volume = screen.findViewById(R.id.seekBar);
        // Setting the progress alone is not enough: the volume is checked after
        // onStopTrackingTouch, and STREAM_MUSIC must then read 4.
        volume.setProgress(4);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        AppHost.runFor(1);
        assertEquals(4, screen.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(position, player.getCurrentPosition());

        Activity setLock = ThemeFlow.click(screen, R.id.tvNext);
        // Done must pass the given source number to SetLock.
        assertEquals(source, setLock.getIntent().getIntExtra(AppPrefs.EXTRA_SOURCE, 0));
        return setLock;
    }

    private void applyAndCheck(Activity setLock, String type, int id) throws Exception {
        assertTrue(ThemeFlow.click(setLock, R.id.clApply) instanceof SetLockSuccessActivity);
        // Apply must make the given id the selected entry of that type.
        assertEquals(id, dao.findByTypeAndSelect(type, true).getId());
    }

    @Test
    public void openSoundIsPreviewedAndApplied() throws Exception {
        Activity list = openList(R.id.btnOpenSound);
        // Position 3 is open_3; with the lowest id at 141 it is entry 144, and it reaches SetLock
        // with source 4.
        PlaySoundOpenActivity preview = (PlaySoundOpenActivity) pick(list, R.id.rcvSoundOpen, AppPrefs.OPEN_SOUND, "Open ", 3);

        Activity setLock = play(preview, preview.mediaPlayer, R.raw.open_3, 4);
        applyAndCheck(setLock, AppPrefs.OPEN_SOUND, 144);
    }

    @Test
    public void zipperSoundIsPreviewedOnTheCurrentThemeAndApplied() throws Exception {
        Activity list = openList(R.id.btnZipSound);
        PlaySoundZipperActivity preview = (PlaySoundZipperActivity) pick(list, R.id.rcvSoundZipper, AppPrefs.ZIPPER_SOUND, "Zipper ", 2);
        // The zipper preview draws the currently applied zipper and row, read from their selected
        // database rows.
        int zipper = dao.findByTypeAndSelect(AppPrefs.ZIPPER, true).getSource();
        int row = dao.findByTypeAndSelect(AppPrefs.ROW, true).getSource();
        assertTrue(ThemeFlow.draws(preview.findViewById(R.id.fenriRia), "bitmapZipper", zipper));
        assertTrue(ThemeFlow.draws(preview.findViewById(R.id.fenriRia), "bitmapRow", row));

        // Position 2 is zipper_2, entry 133, reaching SetLock with source 5; SetLock must still
        // draw the same zipper.
        SetLockActivity setLock = (SetLockActivity) play(preview, preview.mediaPlayer, R.raw.zipper_2, 5);
        assertTrue(ThemeFlow.draws(setLock.findViewById(R.id.fenriRia), "bitmapZipper", zipper));
        applyAndCheck(setLock, AppPrefs.ZIPPER_SOUND, 133);
    }
}
