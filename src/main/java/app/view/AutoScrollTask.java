/*
 * Runs on a Timer thread and moves an InfoView's scroll view down until it reaches the bottom. It
 * reads the heights captured when it was scheduled rather than measuring the views again. The
 * timer it cancels is the one held in the InfoView's displayTimer field, which it then clears.
 */
package app.view;

import android.view.View;

import com.briletix.sleepcenter.customViews.InfoView;

import java.util.Timer;
import java.util.TimerTask;

public final class AutoScrollTask extends TimerTask {

    public final InfoView infoView;
    public final int textViewHeight;
    public final int scrollViewHeight;

    public AutoScrollTask(InfoView infoView, int textViewHeight, int scrollViewHeight) {
        this.infoView = infoView;
        this.textViewHeight = textViewHeight;
        this.scrollViewHeight = scrollViewHeight;
    }

    // Scrolls one pixel per tick and stops the timer once the end of the text is reached.
    @Override
    public final void run() {
        InfoView infoView = this.infoView;
        // The largest scroll position is textViewHeight minus scrollViewHeight. For example, 500
        // and 300 give 200, so single steps continue while the next position stays below 200.
        if (infoView.scrollView.getScrollY() + 1 < this.textViewHeight - this.scrollViewHeight) {
            View view = infoView.scrollView;
            view.setScrollY(view.getScrollY() + 1);
            return;
        }
        infoView.scrollView.setScrollY(this.textViewHeight - this.scrollViewHeight);
        Timer timer = infoView.displayTimer;
        if (timer != null) {
            timer.cancel();
        }
        infoView.displayTimer = null;
    }
}
