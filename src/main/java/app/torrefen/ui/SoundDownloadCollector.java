/*
 * Keeps the SoundPlayer map viewModel.soundStates, keyed by sound id, in step with the selection
 * flags of each TorreFenUiState. b binds a state to a new instance and l runs p on it. A selected
 * sound with no player gets a new SoundPlayer, its stored volume and looping playback from a URI
 * or a bundled asset, chosen by type ordinal. A deselected sound has its player stopped and
 * removed. Ids missing from the state's list keep whatever player they have.
 */
package app.torrefen.ui;

import android.net.Uri;

import com.briletix.sleepcenter.App;

import java.util.LinkedHashMap;

import app.audio.SoundPlayer;
import app.sleep.entity.Sound;
import app.sleep.entity.SoundType;
import app.media.AppUtils;

public final class SoundDownloadCollector extends r5.g_2 implements y5.p_2 {
    /**
     * Holds the TorreFenUiState bound by b; p casts it back.
     */
    public Object event;
    public final TorreFenViewModel viewModel;

    public SoundDownloadCollector(TorreFenViewModel viewModel, p5.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 completion) {
        SoundDownloadCollector collector = new SoundDownloadCollector(viewModel, completion);
        collector.event = value;
        return collector;
    }

    @Override
    public final Object l(Object o, Object o1) {
        SoundDownloadCollector collector = (SoundDownloadCollector) b((TorreFenUiState) o, (p5.d_2) o1);
        l5.m_2 unit = l5.m_2.a;
        collector.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        b3.a_2.f0(result);
        // Start players for newly selected sounds, stop and drop players of deselected ones
        for (Object item : ((TorreFenUiState) event).torreFen) {
            Sound sound = (Sound) item;
            boolean isSelected = sound.isSelected;
            Integer id = sound.id;
            if (isSelected) {
                LinkedHashMap soundStates = viewModel.soundStates;
                // Only sounds without a player are started, so repeated states neither restart
                // playback nor reapply the stored volume.
                if (!soundStates.containsKey(id)) {
                    // A null id puts nothing, and the null checks below guard whatever get
                    // returns.
                    if (id != null) {
                        soundStates.put(id.intValue(), new SoundPlayer());
                    }
                    SoundPlayer soundPlayer = (SoundPlayer) soundStates.get(id);
                    if (soundPlayer != null) {
                        soundPlayer.setVolume(sound.volume);
                    }
                    SoundType type = sound.type;
                    int ordinal = type.ordinal();
                    App app = viewModel.app;
                    // Ordinal 0 plays an asset and ordinal 1 plays sound.uri; for any other type
                    // the new player gets its volume but no playback is started.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            continue;
                        }
                        Uri uri = Uri.parse(sound.uri);
                        if (soundPlayer != null) {
                            soundPlayer.playLoopFromUri(app, uri);
                        }
                        continue;
                    }
                    String path;
                    // Only SLEEPY_SOUNDS has a folder. Assets are looked up under
                    // torreFenSounds, then the category when it is non-null, then the title
                    // with an m4a extension.
                    switch (type) {
                        case SLEEPY_SOUNDS: {
                            path = "torreFenSounds";
                            String categorySubDirectory = sound.category;
                            if (categorySubDirectory != null) {
                                path = AppUtils.joinPath("torreFenSounds", categorySubDirectory);
                            }
                            break;
                        }
                        default:
                            path = "";
                            break;
                    }
                    String fullPath = AppUtils.dotExtension(AppUtils.joinPath(path, sound.title), "m4a");
                    if (soundPlayer != null) {
                        soundPlayer.playLoopFromAsset(app, fullPath);
                    }
                }
                continue;
            }
            LinkedHashMap soundStates = viewModel.soundStates;
            SoundPlayer soundPlayer = (SoundPlayer) soundStates.get(id);
            if (soundPlayer != null) {
                // Stop comes before remove because after removal this map no longer yields the
                // player to stop; a later selection then builds a fresh one. Removing an absent id
                // changes nothing.
                soundPlayer.stop();
            }
            soundStates.remove(id);
        }
        return l5.m_2.a;
    }
}
