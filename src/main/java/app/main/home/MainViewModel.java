package app.main.home;

import M5.d0_2;

import androidx.lifecycle.U_2;
import androidx.lifecycle.Z_2;

import java.util.List;
import java.util.Set;

import app.billing.BillingManager;
import app.billing.ProductRepository;
import app.dao.FactorDao;
import app.dao.StartupFlow;
import app.maintenance.StartDestination;
import app.media.NewsRefresher;
import app.media.PreferenceStore;
import app.news.NewsItem;
import app.news.NewsItemSelectionTask;
import app.settings.flow.SettingsRepository;

/**
 * Holds home screen state. badgeState carries the ViewState that updateNewsBadge and
 * DestinationChangedListener rewrite, and eventFlow wraps eventChannel.
 */
public final class MainViewModel extends Z_2 implements androidx.lifecycle.e_2 {

    public final StartupFlow applicationStateHandler;
    public final ProductRepository purchasesRepository;
    public final FactorDao reportRepository;
    public final SettingsRepository settingsRepository;
    public final PreferenceStore prefsRepository;
    public final NewsRefresher newsRepository;
    public final d0_2 badgeState;
    public final M5.K_2 badgeStateFlow;
    public final d0_2 welcomePopupVisible;
    public final M5.K_2 welcomePopupVisibleFlow;
    public final B0.h appLifecycleState;
    public final BillingManager purchasesFlow;
    public final M5.K_2 prefsFlow;
    public final L5.d_2 eventChannel;
    public final M5.b_2 eventFlow;

    public MainViewModel(final StartupFlow applicationStateHandler, final ProductRepository purchasesRepository, final FactorDao reportRepository, final SettingsRepository settingsRepository, final PreferenceStore prefsRepository, final NewsRefresher newsRepository) {
        super();
        z5.h.e(applicationStateHandler, "applicationStateHandler");
        z5.h.e(purchasesRepository, "purchasesRepository");
        z5.h.e(reportRepository, "reportRepository");
        z5.h.e(settingsRepository, "settingsRepository");
        z5.h.e(prefsRepository, "prefsRepository");
        z5.h.e(newsRepository, "newsRepository");
        this.applicationStateHandler = applicationStateHandler;
        this.purchasesRepository = purchasesRepository;
        this.reportRepository = reportRepository;
        this.settingsRepository = settingsRepository;
        this.prefsRepository = prefsRepository;
        this.newsRepository = newsRepository;
        // Starts with count 0, so NewsBadgeUpdater keeps both badges invisible until a positive
        // count is written.
        this.badgeState = M5.P_2.c(new ViewState(0, true, true));
        this.badgeStateFlow = new M5.K_2(this.badgeState);
        this.welcomePopupVisible = M5.P_2.c(Boolean.FALSE);
        this.welcomePopupVisibleFlow = new M5.K_2(this.welcomePopupVisible);
        this.appLifecycleState = (B0.h) applicationStateHandler.appState;
        this.purchasesFlow = purchasesRepository.billingManager;
        this.prefsFlow = prefsRepository.prefs;
        this.eventChannel = h4.b_2.a(0, 0, 7);
        this.eventFlow = new M5.b_2(this.eventChannel);
        // Both startup tasks receive this only after every field above has been assigned.
        J5.B_2.n(U_2.h(this), null, 0, new ScheduleTask(this, null), 3);
        J5.B_2.n(U_2.h(this), null, 0, new RunWithSession(this, null), 3);
    }

    // Badge value is the number of news items minus the number of read ones.
    public static final void updateNewsBadge(final MainViewModel viewModel) {
        final NewsRefresher newsRepository = viewModel.newsRepository;
        // For example, 5 items with 2 read gives a badge value of 5 - 2 = 3.
        final int unreadCount = ((List) ((d0_2) ((M5.K_2) newsRepository.newsItems).s).k()).size() - ((Set) ((d0_2) ((M5.K_2) newsRepository.readNews).s).k()).size();
        d0_2 badgeState;
        Object obj;
        // Repeats until badgeState.j accepts a copy built from the value just read by k. Mask 6
        // replaces only the count and keeps both visibility flags.
        do {
            badgeState = viewModel.badgeState;
        } while (!badgeState.j(obj = badgeState.k(), ViewState.copy$default((ViewState) obj, unreadCount, false, false, 6)));
    }

    @Override
    public final void a(final androidx.lifecycle.v_2 owner) {
    }

    @Override
    public final void b(final androidx.lifecycle.v_2 owner) {
    }

    @Override
    public final void c(final androidx.lifecycle.v_2 owner) {
    }

    @Override
    public final void e(final androidx.lifecycle.v_2 owner) {
    }

    @Override
    public final void i(final androidx.lifecycle.v_2 owner) {
    }

    @Override
    public final void l(final androidx.lifecycle.v_2 owner) {
        // Only the INITIALIZED state triggers initialization here. EvaluateFlags is started on
        // every call regardless.
        if (((d0_2) this.appLifecycleState.t).k() == StartDestination.INITIALIZED) {
            this.initApplication();
        }
        J5.B_2.n(U_2.h(this), null, 0, new EvaluateFlags(this, null), 3);
    }

    public final void initApplication() {
        this.applicationStateHandler.initialize();
    }

    /**
     * Dispatches by event type. An event matching none of the branches is ignored.
     */
    public final void handleEvent(final h4.b_2 atomicHelper) {
        if (atomicHelper instanceof KeepReportConfirmed) {
            J5.B_2.n(U_2.h(this), null, 0, new RecoverReport(atomicHelper, this, null), 3);
        }
        else if (atomicHelper instanceof DeleteReportConfirmed) {
            J5.B_2.n(U_2.h(this), null, 0, new ProcessReport(atomicHelper, this, null), 3);
        }
        else if (atomicHelper instanceof TorreFenStartEvent) {
            J5.B_2.n(U_2.h(this), null, 0, new TorreFenStart(this, null), 3);
        }
        else if (atomicHelper instanceof StoreSessionEvent) {
            J5.B_2.n(U_2.h(this), null, 0, new StoreSessionId(atomicHelper, this, null), 3);
        }
        else {
            final boolean b = atomicHelper instanceof ResetAppEvent;
            final d0_2 welcomePopupVisible = this.welcomePopupVisible;
            // The welcome popup is set to hidden before the app is initialized again.
            if (b) {
                final Boolean value = Boolean.FALSE;
                welcomePopupVisible.getClass();
                welcomePopupVisible.m(null, value);
                this.initApplication();
            }
            else {
                final boolean b2 = atomicHelper instanceof NewsItemSelected;
                if (b2) {
                    final NewsItem item = ((NewsItemSelected)atomicHelper).item;
                    final NewsRefresher newsRepository2 = this.newsRepository;
                    newsRepository2.getClass();
                    // The selection task runs on newsRepository2.scope rather than U_2.h(this).
                    // After that, newsState is cleared and the app is re-initialized.
                    final NewsItemSelectionTask selectionTask = new NewsItemSelectionTask(newsRepository2, item, null);
                    J5.B_2.n((O5.e_2)newsRepository2.scope, null, 0, selectionTask, 3);
                    ((d0_2)newsRepository2.newsState).l(null);
                    this.initApplication();
                }
                else if (atomicHelper instanceof RecordingOptionsClicked) {
                    J5.B_2.n(U_2.h(this), null, 0, new EmitSignal(this, null), 3);
                }
                else if (atomicHelper instanceof EvaluateFlagsEvent) {
                    // Hides the welcome popup before flags are evaluated again.
                    final Boolean value2 = Boolean.FALSE;
                    welcomePopupVisible.getClass();
                    welcomePopupVisible.m(null, value2);
                    J5.B_2.n(U_2.h(this), null, 0, new EvaluateFlags(this, null), 3);
                }
                else if (atomicHelper instanceof ResetFlagEvent) {
                    J5.B_2.n(U_2.h(this), null, 0, new ResetFlag(this, null), 3);
                }
                else if (atomicHelper instanceof PersistReportEvent) {
                    J5.B_2.n(U_2.h(this), null, 0, new PersistReport(atomicHelper, this, null), 3);
                }
            }
        }
    }
}
