package app.billing;

import common.DBUtil;

/**
 * Carries no data, so use INSTANCE. onEvent matches it with instanceof.
 */
public final class OnRestore extends DBUtil {
    public static final OnRestore INSTANCE = new OnRestore();
}
