package app.main.home;

import com.briletix.sleepcenter.main.MainActivity;

/**
 * Sends one menu event per index: 0 ResetAppEvent, 1 RecordingOptionsClicked, 2
 * EvaluateFlagsEvent, 3 ResetFlagEvent, and any other TorreFenStartEvent.
 */
public final class MainMenuEventLambda extends z5.i_2 implements y5.a_2 {

    public final int index;
    public final MainActivity activity;

    public MainMenuEventLambda(MainActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object d() {
        MainViewModel objReturn;
        // viewModel is read when d() runs, not at construction, and a null value throws after
        // z5.h.g. MainEventCollector passes 4, which falls to default.
        switch (index) {
            case 0:

                objReturn = this.activity.viewModel;
                l5.m_2 retUnit = l5.m_2.a;
                if (objReturn != null) {
                    objReturn.handleEvent(ResetAppEvent.INSTANCE);
                    return retUnit;
                }
                z5.h.g("viewModel");
                throw null;

            case 1:
                objReturn = this.activity.viewModel;
                retUnit = l5.m_2.a;
                if (objReturn != null) {
                    objReturn.handleEvent(RecordingOptionsClicked.INSTANCE);
                    return retUnit;
                }
                z5.h.g("viewModel");
                throw null;

            case 2:
                objReturn = this.activity.viewModel;
                retUnit = l5.m_2.a;
                if (objReturn != null) {
                    objReturn.handleEvent(EvaluateFlagsEvent.INSTANCE);
                    return retUnit;
                }
                z5.h.g("viewModel");
                throw null;

            case 3:
                objReturn = this.activity.viewModel;
                retUnit = l5.m_2.a;
                if (objReturn != null) {
                    objReturn.handleEvent(ResetFlagEvent.INSTANCE);
                    return retUnit;
                }
                z5.h.g("viewModel");
                throw null;

            default:

                objReturn = this.activity.viewModel;
                retUnit = l5.m_2.a;
                if (objReturn != null) {
                    objReturn.handleEvent(TorreFenStartEvent.INSTANCE);
                    return retUnit;
                }
                z5.h.g("viewModel");
                throw null;
        }
    }
}
