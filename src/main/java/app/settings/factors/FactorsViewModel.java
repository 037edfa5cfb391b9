package app.settings.factors;

import J5.B_2;

import M5.K_2;
import M5.P_2;
import M5.d0_2;

import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;

import events.FactorsEvent;

import app.settings.flow.SettingsRepository;

public final class FactorsViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final d0_2 factorsState;
    public final K_2 factorsFlow;
    public final L5.d_2 eventChannel;
    public final M5.b_2 eventsFlow;
    public final ArrayList factors;

    /**
     * The state starts with isLoading true. factors starts empty and gets its contents from
     * FactorsListCollector.
     */
    public FactorsViewModel(SettingsRepository settingsRepository) {
        super();
        z5.h.e(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
        this.factorsState = P_2.c(new FactorsUiState(m5.q_2.s, true));
        this.factorsFlow = new K_2(this.factorsState);
        this.eventChannel = h4.b_2.a(0, 0, 7);
        this.eventsFlow = new M5.b_2(this.eventChannel);
        this.factors = new ArrayList<>();
        B_2.n(U_2.h(this), null, 0, new UpdateStateJob(this, null), 3);
    }

    /**
     * Each handled event type except OnFactorMoved launches its own job in the view model's scope.
     * Event types not listed here are ignored.
     */
    public final void onEvent(FactorsEvent event) {
        if (event instanceof OnDeleteFactorClicked) {
            B_2.n(U_2.h(this), null, 0, new SendRequestJob(event, null, this), 3);
        } else if (event instanceof OnConfirmDeleteFactorClicked) {
            B_2.n(U_2.h(this), null, 0, new ApplyFilterJob(event, null, this), 3);
        } else if (event instanceof OnAddFactorFabClicked) {
            B_2.n(U_2.h(this), null, 0, new RefreshJob(this, null), 3);
        } else if (event instanceof OnConfirmAddFactorClicked) {
            B_2.n(U_2.h(this), null, 0, new StartSyncJob(event, null, this), 3);
        } else if (event instanceof OnFactorMoved) {
            ArrayList factors = this.factors;
            OnFactorMoved moved = (OnFactorMoved)event;
            // This swaps rather than shifts. Moving 0 to 3 turns [A,B,C,D] into [D,B,C,A]. An
            // index outside the list throws IndexOutOfBoundsException.
            Collections.swap(factors, moved.fromPosition, moved.toPosition);
        } else if (event instanceof OnFactorsReordered) {
            B_2.n(U_2.h(this), null, 0, new FlushQueueJob(this, null), 3);
        }

    }
}
