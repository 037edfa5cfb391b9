// Stand-in for androidx.viewbinding.ViewBindings (not served; see androidx/viewbinding/ViewBindings.java)
// under the obfuscated name ReportDetailFragment.inflateView calls it by (27 look-ups).
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {

    private ViewLookup() {
    }

    /** ViewBindings.findChildViewById. */
    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** ViewBindings.findChildViewById, under the name WakeUpMoodFragment calls it by. */
    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
