package app.lockscreen.ui;

import android.media.session.MediaController;
import android.widget.SeekBar;

import java.util.List;

/**
 * Seek bar for the controller at index. Progress values are whole seconds.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final double[] progress;
    public final boolean[] tracking;
    public final List<MediaController> controllers;
    public final int index;

    public SeekBarListener(double[] progress, boolean[] tracking, List<MediaController> controllers, int index) {
        this.progress = progress;
        this.tracking = tracking;
        this.controllers = controllers;
        this.index = index;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress[0] = (long) progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.tracking[0] = true;
        // The seek bar position is buffered in progress[0] from here until release, starting where
        // the thumb is, so a release without moving seeks to the same place; tracking[0] stays
        // true during the drag.
        this.progress[0] = seekBar.getProgress();
        this.controllers.get(this.index).getTransportControls().pause();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.tracking[0] = false;
        this.controllers.get(this.index).getTransportControls().seekTo(((long) this.progress[0]) * 1000);
    }
}
