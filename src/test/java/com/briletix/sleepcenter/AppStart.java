/*
 * Resolves the launcher activity from the manifest's intent filter, builds it through its full
 * lifecycle, then pumps the main looper for about 2 s so that startup work can post back before
 * anything is inspected. It then prints the Application and activity classes and the current
 * destination of each top-level NavHostFragment. Native graphics mode lets save draw real pixels
 * into a bitmap for the activity and for any dialog still showing.
 */
package com.briletix.sleepcenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does (the Application from the manifest, then the launcher activity),
 * prints the destination it shows and saves target/screenshots/start.png. Run with the README's
 * start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first matching activity and throws if the manifest declares none.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the intent explicit for the resolved activity, so the activity
        // receives the intent it was launched with.
        Activity activity = Robolectric.buildActivity(type, launcher.setClassName(app, info.activityInfo.name)).setup().get();
        // Twenty rounds of idling with 100 ms sleeps between them let background threads finish
        // and post back to the main thread.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            // Only fragments registered directly with the activity are searched; NavHostFragments
            // nested inside other fragments are not reported.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NavHostFragment) {
                    NavDestination destination = ((NavHostFragment) fragment).getNavController().getCurrentDestination();
                    System.out.println("Destination: " + (destination == null ? "none" : destination.getLabel() + " (" + destination.getDisplayName() + ")"));
                }
            }
        }
        // Only the most recent dialog is checked, and it is saved only while it is still showing.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            save(dialog.getWindow().getDecorView(), "target/screenshots/start-dialog.png");
        }
        save(activity.getWindow().getDecorView(), "target/screenshots/start.png");
    }

    private static void save(View root, String path) throws Exception {
        // The bitmap takes the size of the laid-out view, and createBitmap throws when either side
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        // The folder is relative to the working directory and is created on first use.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
