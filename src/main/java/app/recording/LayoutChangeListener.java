/*
 * Reacts to a view's layout pass. For kind 0 it sizes two full-height strips at the left and right
 * edges of the laid-out view and hands them to the fragment's root layout, on API 29 and later
 * only. The target field holds a ShareRecordingsFragment for kind 0, and for any other kind it is
 * cast to BottomAppBar.Behavior.
 */
package app.recording;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;
import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.List;
import java.util.WeakHashMap;

import app.share.FragmentShareBinding;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // Removed first, so the strips are worked out once, from the first layout that
                // reports a size, and are not rebuilt on each later layout change.
                view.removeOnLayoutChangeListener(this);
                ShareRecordingsFragment fragment = (ShareRecordingsFragment) target;
                // Keep a 50dp strip on each side free of system gestures
                int edgeWidth = (int) (50 * fragment.M().getResources().getDisplayMetrics().density);
                // The left strip spans x from 0 to edgeWidth and the right strip the last
                // edgeWidth pixels, both over the full height of the view that fired this
                // callback.
                List exclusionRects = m5.j_2.j0(new Rect[]{new Rect(0, 0, edgeWidth, view.getHeight()),
                        new Rect(view.getWidth() - edgeWidth, 0, view.getWidth(), view.getHeight())});
                FragmentShareBinding binding = fragment.binding;
                z5.h.b(binding);
                ConstraintLayout rootLayout = (ConstraintLayout) binding.rootLayout;
                WeakHashMap viewMap = Q.Q_2.a;
                // Below API 29 nothing is applied and the rects are simply dropped.
                if (Build.VERSION.SDK_INT >= 29) {
                    Q.K_2.f(rootLayout, exclusionRects);
                }
                return;
            }
            default: {
                ((BottomAppBar.Behavior) target).getClass();
                throw null;
            }
        }
    }
}
