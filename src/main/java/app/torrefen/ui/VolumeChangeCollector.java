/*
 * Applies one volume change to the player stored for that sound. The event is fixed at
 * construction, and b ignores its value and copies only viewModel and event. p looks up
 * viewModel.soundStates by sound.id and sets the new volume, doing nothing when no player exists,
 * as for a deselected sound.
 */
package app.torrefen.ui;

import app.audio.SoundPlayer;
import app.sleep.entity.Sound;
import util.PeriodUtil;

public final class VolumeChangeCollector extends r5.g_2 implements y5.p_2 {
    public final TorreFenViewModel viewModel;
    public final PeriodUtil event;

    public VolumeChangeCollector(TorreFenViewModel viewModel, PeriodUtil event, p5.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 completion) {
        return new VolumeChangeCollector(viewModel, event, completion);
    }

    @Override
    public final Object l(Object o, Object o1) {
        VolumeChangeCollector collector = (VolumeChangeCollector) b((J5.z_2) o, (p5.d_2) o1);
        l5.m_2 unit = l5.m_2.a;
        collector.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        b3.a_2.f0(result);
        // The cast requires an OnVolumeChanged; any other PeriodUtil subtype throws
        // ClassCastException.
        OnVolumeChanged volumeChanged = (OnVolumeChanged) event;
        Sound sound = volumeChanged.sound;
        SoundPlayer soundPlayer = (SoundPlayer) viewModel.soundStates.get(sound.id);
        if (soundPlayer != null) {
            soundPlayer.setVolume(volumeChanged.volume);
        }
        return l5.m_2.a;
    }
}
