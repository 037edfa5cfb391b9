/*
 * A shared one-argument function, INSTANCE with arity 1, that maps a Factor to its title field and
 * fails its null check when given null.
 */
package app.ui.event;

import app.sleep.entity.Factor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecordingIdExtractor extends Lambda implements Function1 {
    public static final RecordingIdExtractor INSTANCE = new RecordingIdExtractor(1);

    @Override
    public final Object invoke(Object obj) {
        Factor factor = (Factor) obj;
        Intrinsics.checkNotNullParameter(factor, "it");
        return factor.title;
    }

    public RecordingIdExtractor(int arity) {
        super(arity);
    }
}
