// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): there is no config
// server here, so a fetch activates nothing new. It serves the defaults the app sets and the values a run or a
// test puts in with putValue (what a fetch from the server would have activated); it holds no canned values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Fetches and activates; with no server nothing new is activated, so the task's result is false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The in-app defaults, used for keys with no activated value. */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Stand-in only: makes value the active value of key, as an activated fetch would. */
    public void putValue(String key, String value) {
        activated.put(key, value);
    }

    /** The active value of key, else its default, else "" as the real one returns for a missing key. */
    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }
}
