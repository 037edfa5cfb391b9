/*
 * Collects the FAQ screen's effects and opens the feedback intent carried by each one, starting
 * its activity from the fragment.
 */
package app.datastore;

import com.briletix.sleepcenter.more.FaqFragment;

import app.actions.StartFeedbackIntent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** The FAQ screen's actions (EffectHandler case 10): starts the feedback intent. */
public final class FaqEffects implements FlowCollector {
    public final FaqFragment fragment;

    public FaqEffects(FaqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        StartFeedbackIntent startFeedbackIntent = (StartFeedbackIntent) value;
        if (startFeedbackIntent instanceof StartFeedbackIntent) {
            this.fragment.startActivity(startFeedbackIntent.intent);
        }
        // Returning Unit.INSTANCE completes this suspend call at once, so the flow goes on to its
        // next value without suspending.
        return Unit.INSTANCE;
    }
}
