/*
 * Holds the factors screen's state and routes user events to jobs launched in the view model's
 * scope. factorsState starts as a loading state with an empty list and is exposed read-only as
 * factorsFlow, while eventsFlow reads from a rendezvous channel. The constructor starts
 * UpdateStateJob at once. onEvent launches one job per event type, except drag moves, which only
 * swap entries in the local factors list.
 */
package app.settings.factors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;

import events.FactorsEvent;

import app.settings.flow.SettingsRepository;

public final class FactorsViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final MutableStateFlow factorsState;
    public final StateFlow factorsFlow;
    public final Channel eventChannel;
    public final Flow eventsFlow;
    public final ArrayList factors;

    public FactorsViewModel(SettingsRepository settingsRepository) {
        super();
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
        // Starting with isLoading set to true lets the screen show progress until the first list
        // arrives.
        this.factorsState = StateFlowKt.MutableStateFlow(new FactorsUiState(EmptyList.INSTANCE, true));
        this.factorsFlow = FlowKt.asStateFlow(this.factorsState);
        // Capacity 0 makes a rendezvous channel: a send suspends until a collector takes the
        // event, and through receiveAsFlow each event reaches only one collector.
        this.eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.eventsFlow = FlowKt.receiveAsFlow(this.eventChannel);
        this.factors = new ArrayList<>();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateStateJob(this, null));
    }

    /**
     * An event of any other type matches no branch and is ignored.
     */
    public final void onEvent(FactorsEvent event) {
        if (event instanceof OnDeleteFactorClicked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendRequestJob(event, null, this));
        } else if (event instanceof OnConfirmDeleteFactorClicked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyFilterJob(event, null, this));
        } else if (event instanceof OnAddFactorFabClicked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(this, null));
        } else if (event instanceof OnConfirmAddFactorClicked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartSyncJob(event, null, this));
        } else if (event instanceof OnFactorMoved) {
            ArrayList factors = this.factors;
            OnFactorMoved moved = (OnFactorMoved)event;
            // The swap changes only the local copy and launches no job. Collections.swap throws
            // IndexOutOfBoundsException if either position is outside the list. For example,
            // moving from 0 to 2 on [a,b,c] gives [c,b,a].
            Collections.swap(factors, moved.fromPosition, moved.toPosition);
        } else if (event instanceof OnFactorsReordered) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlushQueueJob(this, null));
        }

    }
}
