/*
 * Renders each TorreFenUiState on TorreFenFragment: b binds a state to a new instance and l runs p
 * on it. The first non-loading state finds fragment.sounds empty and builds one TorreFenAdapter
 * per category, placing them in a ComboAdapter on the binding's recycler view. Each non-loading
 * state then splits the sounds by category, gives every adapter its group padded with blank Sound
 * entries, and cancels progressHUD.
 */
package app.torrefen.ui;

import android.app.Dialog;

import com.briletix.sleepcenter.settings.torreFen.TorreFenFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.chart.ComboAdapter;
import config.AdapterConfig;
import databinding.SleepySoundsBinding;
import app.sleep.entity.Sound;
import app.sleep.entity.SoundType;

/**
 * Applies each TorreFenUiState to the fragment. While loading it shows the progress dialog.
 * Otherwise it builds the adapters once and then refills them.
 */
public final class TorreFenUiUpdater extends r5.g_2 implements y5.p_2 {
    /**
     * Holds the TorreFenUiState bound by b; p reads it as the state to render.
     */
    public Object state;
    public final TorreFenFragment fragment;

    public TorreFenUiUpdater(TorreFenFragment fragment, p5.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 completion) {
        TorreFenUiUpdater updater = new TorreFenUiUpdater(fragment, completion);
        updater.state = value;
        return updater;
    }

    @Override
    public final Object l(Object o, Object o1) {
        TorreFenUiUpdater updater = (TorreFenUiUpdater) b((TorreFenUiState) o, (p5.d_2) o1);
        l5.m_2 unit = l5.m_2.a;
        updater.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        b3.a_2.f0(result);
        TorreFenUiState uiState = (TorreFenUiState) this.state;
        TorreFenFragment fragment = this.fragment;
        if (uiState.isLoading) {
            // Every loading state shows the dialog again and leaves the adapters untouched.
            Dialog progressHUD = fragment.progressHUD;
            progressHUD.show();
        } else {
            // An empty list means the adapters were never built. After this block the list holds
            // at least the MUSIC_LIBRARY adapter, so later states skip straight to refilling.
            if (fragment.sounds.isEmpty()) {
                ArrayList<String> categories = new ArrayList<>();
                for (Object item : uiState.sleepySoundCategories) {
                    String category = (String) item;
                    // MUSIC_LIBRARY is kept out so it is not built twice. Categories Rain,
                    // MUSIC_LIBRARY, Ocean give adapters Rain, Ocean, then MUSIC_LIBRARY with its
                    // flag true.
                    if (!z5.h.a(category, "MUSIC_LIBRARY")) {
                        categories.add(category);
                    }
                }
                ArrayList<TorreFenAdapter> categoryAdapters = new ArrayList<>(m5.k_2.n0(categories, 10));
                for (String category : categories) {
                    categoryAdapters.add(new TorreFenAdapter(fragment.M(), category, false, fragment));
                }
                fragment.sounds = m5.i_2.L0(categoryAdapters);
                TorreFenAdapter musicLibraryAdapter =
                        new TorreFenAdapter(fragment.M(), "MUSIC_LIBRARY", true, fragment);
                fragment.sounds.add(musicLibraryAdapter);
                AdapterConfig config = new AdapterConfig(false);
                ComboAdapter comboAdapter = new ComboAdapter(config, fragment.sounds);
                SleepySoundsBinding binding = fragment.torreFenBinding;
                binding.recyclerView.setAdapter(comboAdapter);
            }
            // Groups keep the order in which sounds first appear; a sound whose category matches
            // no adapter's category is never handed to any adapter.
            LinkedHashMap<String, List<Sound>> soundsByCategory = new LinkedHashMap<>();
            for (Object item : uiState.torreFen) {
                Sound sound = (Sound) item;
                String category = sound.category;
                List<Sound> group = soundsByCategory.get(category);
                if (group == null) {
                    group = new ArrayList<>();
                    soundsByCategory.put(category, group);
                }
                group.add(sound);
            }
            for (Object item : fragment.sounds) {
                TorreFenAdapter adapter = (TorreFenAdapter) item;
                String category = adapter.category;
                List<Sound> group = soundsByCategory.get(category);
                List list;
                if (group != null) {
                    list = m5.i_2.L0(group);
                } else {
                    // A category with no sounds still gets a list, which is padded below.
                    list = new ArrayList<>();
                }
                boolean isMusicLibrary = z5.h.a(category, "MUSIC_LIBRARY");
                SoundType type = SoundType.SLEEPY_SOUNDS;
                // Empty placeholder sounds are added around the category's sounds
                if (isMusicLibrary) {
                    // Example: three music-library sounds become five entries, one placeholder at
                    // each end; three sounds of another category become four.
                    list.add(0, new Sound(type, "", 0.0F, "", "", 0.0F, false, null));
                    list.add(new Sound(type, "", 0.0F, "", "", 0.0F, false, null));
                } else {
                    list.add(0, new Sound(type, "", 0.0F, "", "", 0.0F, false, null));
                }
                // Every adapter is refilled, so sounds dropped from the state disappear from the
                // view.
                adapter.setSounds(list);
            }
            Dialog progressHUD = fragment.progressHUD;
            // Cancelled only after all adapters hold their new lists.
            progressHUD.cancel();
        }
        return l5.m_2.a;
    }
}
