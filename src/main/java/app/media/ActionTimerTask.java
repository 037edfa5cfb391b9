/*
 * A TimerTask that either runs a stored callback or drives a SleepMonitor countdown, chosen by the
 * type code fixed at construction. In countdown mode each run takes one second off the monitor's
 * activation delay and launches a SoundDurationSaver in the monitor's scope. When the delay
 * reaches zero or less, the task cancels and clears the monitor's activationTimer and switches the
 * monitor to MONITORING. The one-argument constructor always builds a callback task of type 0.
 */
package app.media;

import app.maintenance.RecordingState;
import app.maintenance.SoundDurationSaver;
import app.maintenance.SleepMonitor;

import kotlin.jvm.functions.Function0;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import time.DurationUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * type picks how target is run: 0 and 1 call invoke() on a Function0, and any other
 * value ticks a SleepMonitor countdown.
 */
public final class ActionTimerTask extends TimerTask {
    /**
     * Holds either a Function0 or a SleepMonitor, depending on type. run casts it without
     * checking, so a mismatched pair fails with ClassCastException when the timer fires.
     */
    public final Object target;
    public final int type;

    public ActionTimerTask(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    public ActionTimerTask(Function0 action) {
        super();
        this.type = 0;
        this.target = action;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((Function0) this.target).invoke();

                return;
            case 1:
                ((Function0) this.target).invoke();

                return;
            default:
                // Runs once per tick, lowering activationDelay by one second and launching a
                // SoundDurationSaver on every tick, which saves the report.
                SleepMonitor sleepMonitor = (SleepMonitor) this.target;
                DurationUnit seconds = DurationUnit.SECONDS;
                sleepMonitor.setActivationDelay(DurationUtils.minus(sleepMonitor.getActivationDelay(), DurationKt.toDuration(1, seconds)));
                kotlinx.coroutines.BuildersKt.launch(sleepMonitor.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SoundDurationSaver(sleepMonitor));

                // The test is <= 0 rather than == 0, so a delay that was already zero or negative
                // still ends the countdown. For example, a 3-second delay reaches 0 on the third
                // run, and that run still launches a saver before stopping.
                if (DurationUtils.compare(sleepMonitor.getActivationDelay(), DurationKt.toDuration(0, seconds)) <= 0) {
                    Timer timer = sleepMonitor.activationTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Clearing the field after cancel leaves the monitor with no countdown timer,
                    // and cancelling the Timer stops any further runs of this task.
                    sleepMonitor.activationTimer = null;
                    sleepMonitor.setState(RecordingState.MONITORING);
                }

                return;
        }
    }
}
