package mood;

import com.briletix.sleepcenter.history.wakeUpMood.WakeUpMoodFragment;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/** The argument Bundle of the wake-up mood screen, read by its NavArgsLazy (FactoryProducer case 12). */
public final class WakeUpMoodArguments implements Function0<Object> {
    public final WakeUpMoodFragment fragment;

    public WakeUpMoodArguments(WakeUpMoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
