/*
 * Holds the state of the sound selection screen and turns UI events into coroutines on the view
 * model's scope. mutableState starts as a TorreFenUiState with the flag true and two empty lists,
 * and stateFlow is built over it. actionFlow is built from a channel made by h4.b_2.a.
 * Construction starts SoundCategoriesFlow at once, and the lifecycle callback b launches
 * MusicLibraryRefresh each time it fires.
 */
package app.torrefen.ui;

import M5.K_2;
import M5.P_2;
import M5.d0_2;

import androidx.lifecycle.U_2;
import androidx.lifecycle.Z_2;

import app.media.NewsRefresher;
import app.settings.flow.SettingsRepository;

import com.briletix.sleepcenter.App;

import java.util.LinkedHashMap;

public final class TorreFenViewModel extends Z_2 implements androidx.lifecycle.e_2 {
    public final K_2 configuration;
    public final App app;
    public final L5.d_2 actionChannel;
    public final M5.b_2 actionFlow;
    public final SettingsRepository settingsRepository;
    public final LinkedHashMap soundStates;
    public final d0_2 mutableState;
    public final K_2 stateFlow;

    public TorreFenViewModel(App app, SettingsRepository settingsRepository, NewsRefresher newsRefresher) {
        z5.h.e(settingsRepository, "settingsRepository");
        z5.h.e(newsRefresher, "configurationManager");
        this.app = app;
        this.settingsRepository = settingsRepository;
        // The configuration is read from the NewsRefresher's buildVersion field and cast to K_2.
        this.configuration = (K_2) newsRefresher.buildVersion;

        m5.q_2 emptyList = m5.q_2.s;
        // Both empty lists in the initial state are the same m5.q_2.s value.
        this.mutableState = P_2.c(new TorreFenUiState(true, emptyList, emptyList));
        this.stateFlow = new K_2(this.mutableState);
        this.soundStates = new LinkedHashMap();
        L5.d_2 channel = h4.b_2.a(0, 0, 7);
        this.actionChannel = channel;
        this.actionFlow = new M5.b_2(channel);
        J5.B_2.n(U_2.h(this), null, 0, new SoundCategoriesFlow(this, null), 3);
    }

    /**
     * Each known event type gets a new job built with this view model, and for all but ResetAction
     * with the event as well. Any other event type falls through with no effect.
     */
    public final void onAction(T3.b_2 event) {
        if (event instanceof OnSoundSelected) {
            J5.B_2.n(U_2.h(this), null, 0, new ItemCountCheck(this, event, null), 3);
            return;
        }
        if (event instanceof OnSoundDeselected) {
            J5.B_2.n(U_2.h(this), null, 0, new ItemUpdateJob(this, event, null), 3);
            return;
        }
        if (event instanceof OnVolumeChanged) {
            J5.B_2.n(U_2.h(this), null, 0, new VolumeChangeCollector(this, event, null), 3);
            return;
        }
        if (event instanceof OnVolumeChangeStopped) {
            J5.B_2.n(U_2.h(this), null, 0, new ItemSaveJob(this, event, null), 3);
        } else if (event instanceof ResetAction) {
            J5.B_2.n(U_2.h(this), null, 0, new SessionFlushJob(this, null), 3);
        } else if (event instanceof OnMusicLibrarySoundSelected) {
            J5.B_2.n(U_2.h(this), null, 0, new EntityLoadJob(this, event, null), 3);
        }
    }

    @Override
    public final void a(androidx.lifecycle.v_2 owner) {
    }

    /**
     * Refreshes the music library whenever this callback fires; the other lifecycle callbacks here
     * do nothing.
     */
    @Override
    public final void b(androidx.lifecycle.v_2 owner) {
        J5.B_2.n(U_2.h(this), null, 0, new MusicLibraryRefresh(this, null), 3);
    }

    @Override
    public final void c(androidx.lifecycle.v_2 owner) {
    }

    @Override
    public final void e(androidx.lifecycle.v_2 owner) {
    }

    @Override
    public final void i(androidx.lifecycle.v_2 owner) {
    }

    @Override
    public final void l(androidx.lifecycle.v_2 owner) {
    }
}
