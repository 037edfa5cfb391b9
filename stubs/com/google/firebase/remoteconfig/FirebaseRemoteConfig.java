// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): there is no config
// server here, so a fetch activates nothing new.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Fetches and activates; with no server nothing new is activated, so the task's result is false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The active value of key: nothing was ever activated, so "", as the real one returns for a missing key. */
    public String getString(String key) {
        return "";
    }
}
