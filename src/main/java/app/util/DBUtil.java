package app.util;

import kotlin.ResultKt;

/** The name the trash collectors call kotlin.ResultKt.throwOnFailure by. */
public final class DBUtil {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
