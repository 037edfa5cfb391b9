package app.main.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.briletix.sleepcenter.main.MainActivity;

/**
 * Forwards a picked sound's Uri as a fragment result under key "musicLibrarySoundSelected", with
 * the Uri string stored under "uri". As the drawer's item listener it remembers the picked item as
 * the destination to open and closes the drawer; NavDrawerListener navigates once it is closed.
 */
public final class MusicLibraryResultListener implements ActivityResultCallback<ActivityResult>, NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MusicLibraryResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        ActivityResult result = (ActivityResult) obj;
        int defaultValue = MainActivity.DEFAULT_VALUE;
        AppCompatActivity host = this.activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Only result code -1 (Activity.RESULT_OK) with a non-null data Uri is forwarded. Any
        // other result is dropped.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            Uri data;

            if (intent != null) {
                data = intent.getData();
            } else {
                data = null;
            }

            if (data != null) {
                String uri = data.toString();
                Bundle bundle = BundleKt.bundleOf(new Pair("uri", uri));
                String key = "musicLibrarySoundSelected";
                host.getSupportFragmentManager().setFragmentResult(key, bundle);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        this.activity.pendingState = item.getItemId();
        this.activity.binding.drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
