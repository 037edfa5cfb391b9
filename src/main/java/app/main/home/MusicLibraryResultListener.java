package app.main.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.briletix.sleepcenter.main.MainActivity;

/**
 * Forwards a picked sound's Uri as a fragment result under key "musicLibrarySoundSelected", with
 * the Uri string stored under "uri".
 */
public final class MusicLibraryResultListener implements d.b_2, G3.f_2 {

    public final MainActivity activity;

    public MusicLibraryResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        d.a_2 result = (d.a_2) obj;
        int defaultValue = MainActivity.DEFAULT_VALUE;
        g.i_2 host = this.activity;
        z5.h.e(host, "this$0");
        // Only result code -1 (Activity.RESULT_OK) with a non-null data Uri is forwarded. Any
        // other result is dropped.
        if (result.s == -1) {
            Intent intent = result.t;
            Uri data;

            if (intent != null) {
                data = intent.getData();
            } else {
                data = null;
            }

            if (data != null) {
                String uri = data.toString();
                Bundle bundle = a.a_2.d(new l5.e_2("uri", uri));
                String key = "musicLibrarySoundSelected";
                n0.J_2 manager = ((n0.s_2) host.K.t).v;
                n0.F_2 entry = (n0.F_2) manager.l.get(key);
                if (entry != null) {
                    androidx.lifecycle.o_2 state = androidx.lifecycle.o_2.STARTED;
                    // Delivers at once only when the entry's lifecycle is at least STARTED.
                    // Otherwise the bundle waits in manager.k under the key.
                    if (entry.a.d.compareTo(state) >= 0) {
                        entry.b.n(bundle);
                    } else {
                        manager.k.put(key, bundle);
                    }
                } else {
                    manager.k.put(key, bundle);
                }

                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Setting fragment result with key " + key + " and result " + bundle);
                }
            }
        }
    }
}
