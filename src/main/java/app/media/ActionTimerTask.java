package app.media;

import app.maintenance.RecordingState;
import app.maintenance.SampleRecorder;
import app.maintenance.SleepMonitor;

import com.google.android.gms.internal.measurement.j1_2;

import java.util.Timer;
import java.util.TimerTask;

/**
 * type picks how target is run: 0 calls d() on a y5.a_2, 1 calls d() on an i2.h, and any other
 * value ticks a SleepMonitor countdown.
 */
public final class ActionTimerTask extends TimerTask {
    public final Object target;
    public final int type;

    public ActionTimerTask(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    public ActionTimerTask(y5.a_2 action) {
        super();
        this.type = 0;
        this.target = action;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((y5.a_2) this.target).d();

                return;
            case 1:
                ((i2.h) this.target).d();

                return;
            default:
                // Runs once per tick, lowering activationDelay by one second and launching a
                // SampleRecorder on every tick.
                SleepMonitor sleepMonitor = (SleepMonitor) this.target;
                I5.c_2 seconds = I5.c_2.SECONDS;
                sleepMonitor.activationDelay = I5.a_2.j(sleepMonitor.activationDelay, j1_2.X(1, seconds));
                J5.B_2.n(sleepMonitor.scope, null, 0, new SampleRecorder(sleepMonitor, null), 3);

                // Uses <= so an overshoot still stops the countdown. The timer is cancelled and
                // cleared before MONITORING, so no later tick launches another recorder.
                if (I5.a_2.c(sleepMonitor.activationDelay, j1_2.X(0, seconds)) <= 0) {
                    Timer timer = sleepMonitor.activationTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    sleepMonitor.activationTimer = null;
                    sleepMonitor.setState(RecordingState.MONITORING);
                }

                return;
        }
    }
}
