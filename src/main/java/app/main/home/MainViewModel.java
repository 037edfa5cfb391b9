/*
 * Holds the main screen's shared state and routes its actions. The state is a ViewState flow for
 * the news badge and menu button, a Boolean flow for the welcome popup, and a rendezvous channel
 * exposed as a flow for one-off events. The constructor starts three coroutines in viewModelScope.
 * onStart runs startup resolution only while the app state is INITIALIZED and then re-evaluates
 * flags. handleEvent maps each MainAction type to a launched coroutine or a direct state change.
 * Badge writes from several places go through compareAndSet loops, so a concurrent update is
 * retried rather than lost.
 */
package app.main.home;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;
import java.util.Set;

import app.billing.BillingManager;
import app.billing.ProductRepository;
import app.dao.FactorDao;
import app.dao.StartupFlow;
import state.StateKeeper;
import app.maintenance.StartDestination;
import app.media.NewsRefresher;
import app.media.PreferenceStore;
import app.news.NewsItem;
import app.news.NewsItemSelectionTask;
import app.settings.flow.SettingsRepository;

public final class MainViewModel extends ViewModel implements DefaultLifecycleObserver {

    public final StartupFlow applicationStateHandler;
    public final ProductRepository purchasesRepository;
    public final FactorDao reportRepository;
    public final SettingsRepository settingsRepository;
    public final PreferenceStore prefsRepository;
    public final NewsRefresher newsRepository;
    /**
     * Starts as ViewState(0, true, true): no unread count, with the badge and menu button both
     * visible. Written by updateNewsBadge and by DestinationChangedListener.
     */
    public final MutableStateFlow badgeState;
    /**
     * Read-only view of badgeState for observers; writes go through the mutable field.
     */
    public final StateFlow badgeStateFlow;
    /**
     * Starts false; handleEvent sets it back to false for ResetAppEvent and EvaluateFlagsEvent.
     */
    public final MutableStateFlow welcomePopupVisible;
    public final StateFlow welcomePopupVisibleFlow;
    /** EffectHandler (id 9) sets the welcome popup flag under this name. */
    public final MutableStateFlow navigationFlag;
    /**
     * The StateKeeper taken from applicationStateHandler.fourth; onStart checks its current value
     * against INITIALIZED.
     */
    public final StateKeeper appLifecycleState;
    public final BillingManager purchasesFlow;
    public final Flow prefsFlow;
    public final Channel eventChannel;
    public final Flow eventFlow;

    public MainViewModel(final StartupFlow applicationStateHandler, final ProductRepository purchasesRepository, final FactorDao reportRepository, final SettingsRepository settingsRepository, final PreferenceStore prefsRepository, final NewsRefresher newsRepository) {
        super();
        Intrinsics.checkNotNullParameter(applicationStateHandler, "applicationStateHandler");
        Intrinsics.checkNotNullParameter(purchasesRepository, "purchasesRepository");
        Intrinsics.checkNotNullParameter(reportRepository, "reportRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(prefsRepository, "prefsRepository");
        Intrinsics.checkNotNullParameter(newsRepository, "newsRepository");
        this.applicationStateHandler = applicationStateHandler;
        this.purchasesRepository = purchasesRepository;
        this.reportRepository = reportRepository;
        this.settingsRepository = settingsRepository;
        this.prefsRepository = prefsRepository;
        this.newsRepository = newsRepository;
        this.badgeState = StateFlowKt.MutableStateFlow(new ViewState(0, true, true));
        this.badgeStateFlow = FlowKt.asStateFlow(this.badgeState);
        this.welcomePopupVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.welcomePopupVisibleFlow = FlowKt.asStateFlow(this.welcomePopupVisible);
        // Same instance as welcomePopupVisible, so a write through either name is seen by
        // welcomePopupVisibleFlow.
        this.navigationFlag = this.welcomePopupVisible;
        this.appLifecycleState = (StateKeeper) applicationStateHandler.fourth;
        this.purchasesFlow = purchasesRepository.getDataSource();
        this.prefsFlow = prefsRepository.getDataStore().getData();
        // Capacity 0 with SUSPEND makes a rendezvous channel: a send suspends until a collector
        // takes the value. receiveAsFlow hands each value to just one collector, even if several
        // collect.
        this.eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.eventFlow = FlowKt.receiveAsFlow(this.eventChannel);
        // Both coroutines start once per view model, at construction, and are cancelled with
        // viewModelScope when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleTask(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunWithSession(this, null));
        // A news item marked read (the startup popup is closed before the write lands) leaves the badge count.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> newsRepository.getReadNews().collect((value, c) -> { updateNewsBadge(this); return kotlin.Unit.INSTANCE; }, continuation));
    }

    // Badge value is the number of news items not in the read set (ids of news no longer served don't count).
    public static final void updateNewsBadge(final MainViewModel viewModel) {
        final NewsRefresher newsRepository = viewModel.newsRepository;
        int unreadCount = 0;
        // Example: news ids [a, b, c] with read set {b, z} give 2, since a and c are unread and z
        // matches no item. The read set is fetched again for each item, and both flow values must
        // be non-null.
        for (Object item : (List) newsRepository.getNewsItems().getValue()) if (!((Set) newsRepository.getReadNews().getValue()).contains(((NewsItem) item).newsId)) unreadCount++;
        MutableStateFlow badgeState;
        Object obj;
        // Repeats until compareAndSet accepts a copy built from the value just read. Mask 6
        // replaces only the count and keeps both visibility flags.
        do {
            badgeState = viewModel.badgeState;
        } while (!badgeState.compareAndSet(obj = badgeState.getValue(), ViewState.copy$default((ViewState) obj, unreadCount, false, false, 6)));
    }

    /**
     * The lifecycle callbacks other than onStart do nothing.
     */
    @Override
    public final void onCreate(final LifecycleOwner owner) {
    }

    @Override
    public final void onResume(final LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(final LifecycleOwner owner) {
    }

    @Override
    public final void onPause(final LifecycleOwner owner) {
    }

    @Override
    public final void onStop(final LifecycleOwner owner) {
    }

    @Override
    public final void onStart(final LifecycleOwner owner) {
        // Compares against the enum constant, so resolution runs only while the app is still
        // INITIALIZED; other states skip it.
        if (this.appLifecycleState.current.getValue() == StartDestination.INITIALIZED) {
            this.initApplication();
        }
        // Launched on every start, whether or not initialization ran, so flags are re-evaluated
        // each time the owner starts.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EvaluateFlags(this, null));
    }

    /**
     * READY: the start sequence is done; the news badge is brought up to date with the news read
     * during it.
     */
    public static final void handleDestination(final MainViewModel viewModel) {
        updateNewsBadge(viewModel);
    }

    public final void initApplication() {
        // Shared entry to start destination resolution, used by onStart, ResetAppEvent and
        // NewsItemSelected.
        this.applicationStateHandler.resolveStartDestination();
    }

    public final void handleEvent(final MainAction atomicHelper) {
        // Branches are checked in order and the first match wins; an action type with no branch is
        // ignored. Report, session and persist actions carry their payload into the launched
        // coroutine.
        if (atomicHelper instanceof KeepReportConfirmed) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecoverReport((KeepReportConfirmed) atomicHelper, this, null));
        }
        else if (atomicHelper instanceof DeleteReportConfirmed) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessReport((DeleteReportConfirmed) atomicHelper, this, null));
        }
        else if (atomicHelper instanceof TorreFenStartEvent) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TorreFenStart(this, null));
        }
        else if (atomicHelper instanceof StoreSessionEvent) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreSessionId((StoreSessionEvent) atomicHelper, this, null));
        }
        else {
            final boolean b = atomicHelper instanceof ResetAppEvent;
            final MutableStateFlow welcomePopupVisible = this.welcomePopupVisible;
            if (b) {
                final Boolean value = Boolean.FALSE;
                // getClass() here serves only as a null check on the flow.
                welcomePopupVisible.getClass();
                // The flag is already false when initApplication runs, so resolution starts with
                // the popup hidden.
                welcomePopupVisible.setValue(value);
                this.initApplication();
            }
            else {
                final boolean b2 = atomicHelper instanceof NewsItemSelected;
                if (b2) {
                    final NewsItem item = ((NewsItemSelected)atomicHelper).item;
                    final NewsRefresher newsRepository2 = this.newsRepository;
                    newsRepository2.getClass();
                    // The selection task runs on newsRepository2.scope rather than viewModelScope.
                    // After that, newsState is cleared and the app is re-initialized.
                    final NewsItemSelectionTask selectionTask = new NewsItemSelectionTask(newsRepository2, item, null);
                    BuildersKt.launch((CoroutineScope) newsRepository2.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, selectionTask);
                    ((MutableStateFlow) newsRepository2.getNewsState()).setValue(null);
                    this.initApplication();
                }
                else if (atomicHelper instanceof RecordingOptionsClicked) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitSignal(this, null));
                }
                else if (atomicHelper instanceof EvaluateFlagsEvent) {
                    final Boolean value2 = Boolean.FALSE;
                    welcomePopupVisible.getClass();
                    // Clearing the flag first means EvaluateFlags starts with the flag at false.
                    welcomePopupVisible.setValue(value2);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EvaluateFlags(this, null));
                }
                else if (atomicHelper instanceof ResetFlagEvent) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetFlag(this, null));
                }
                else if (atomicHelper instanceof PersistReportEvent) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersistReport((PersistReportEvent) atomicHelper, this, null));
                }
            }
        }
    }
}
