/*
 * Predicate over a bundle that returns true for a key the bundle does not contain. Both branches
 * of invoke perform the same containsKey check, so type changes which method runs but not the
 * result.
 */
package app.nav;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MissingKeyPredicate extends Lambda implements Function1 {
    public final int type;

    public MissingKeyPredicate(int i, Bundle bundle) {
        super(1);
        this.type = i;
        this.bundle = bundle;
    }

    private final boolean isMissingKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return !this.bundle.containsKey(key);
    }

    private final boolean isMissingArgument(String argName) {
        Intrinsics.checkNotNullParameter(argName, "argName");
        return !this.bundle.containsKey(argName);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                return Boolean.valueOf(isMissingArgument((String) obj));
            }
            default:
                return Boolean.valueOf(isMissingKey((String) obj));
        }
    }

    public final Bundle bundle;
}
