/*
 * Drives InfoView's text display in two stages, chosen by kind. Any kind other than 0 runs when an
 * earlier animation ends. It sets the HTML text, resets the scroll position, picks the gravity,
 * and fades the view in with a kind 0 listener. Kind 0 runs when that fade ends. If the text is
 * taller than the scroll view, it schedules an AutoScrollTask on a new Timer stored in
 * displayTimer while holding the view's lock.
 */
package app.view;

import android.animation.Animator;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.briletix.sleepcenter.customViews.InfoView;

import java.util.Timer;
import java.util.concurrent.locks.ReentrantLock;

import app.logging.Logger;
import kotlin.Unit;
import kotlin.time.DurationUnit;

import time.DurationUtils;

public final class ScrollAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final InfoView infoView;
    public final String text;

    public ScrollAnimatorListener(InfoView infoView, String str, int i) {
        this.kind = i;
        this.infoView = infoView;
        this.text = str;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                InfoView infoView = this.infoView;
                int textViewHeight = infoView.textView.getHeight();
                int scrollViewHeight = infoView.scrollView.getHeight();
                if (textViewHeight > scrollViewHeight) {
                    String text = this.text;
                    // The initial delay is the reading duration scaled by the visible fraction.
                    // With 10,000 ms, a 300 px view and 600 px of text, the delay is 5,000 ms.
                    long delay = DurationUtils.toLong(InfoView.getReadingDuration(text), DurationUnit.MILLISECONDS) * scrollViewHeight / textViewHeight;
                    float totalHeight = textViewHeight;
                    float hiddenHeight = totalHeight - scrollViewHeight;
                    // Spreads the remaining reading time over the hidden pixels, one pixel per
                    // run: 10,000 × (300/600) / 300 gives 16 ms after truncation. The expression
                    // reduces to the duration divided by totalHeight.
                    long period = (long) (DurationUtils.toLong(InfoView.getReadingDuration(text), DurationUnit.MILLISECONDS) * (hiddenHeight / totalHeight) / hiddenHeight);
                    // The lock covers both the assignment to displayTimer and the scheduling.
                    ReentrantLock lock = infoView.lock;
                    lock.lock();
                    Timer timer = new Timer();
                    infoView.displayTimer = timer;
                    try {
                        timer.schedule(new AutoScrollTask(infoView, textViewHeight, scrollViewHeight), delay, period);
                    } catch (Exception e) {
                        e.printStackTrace();
                        StringBuilder sb = new StringBuilder();
                        sb.append("ERROR: Scheduling autoScrollTimer failed! ");
                        Unit unit = Unit.INSTANCE;
                        sb.append(unit);
                        Logger.error(sb.toString());
                    }
                    // Exceptions thrown by schedule are caught above, so execution reaches this
                    // unlock.
                    lock.unlock();
                    return;
                }
                return;
            default:
                InfoView infoView2 = this.infoView;
                TextView textView = infoView2.textView;
                int sdk = Build.VERSION.SDK_INT;
                String str = this.text;
                // API 24 added the overload of fromHtml that takes flags, and older versions use
                // the one-argument form.
                textView.setText(sdk >= 24 ? Html.fromHtml(str, 63) : Html.fromHtml(str));
                infoView2.scrollView.setScrollY(0);
                TextView textView2 = infoView2.textView;
                // Text taller than the view starts at the top (so it can scroll), otherwise it is centred.
                if (textView2.getHeight() > infoView2.scrollView.getHeight()) {
                    textView2.setGravity(49);
                } else {
                    textView2.setGravity(17);
                }
                // Fades to full opacity over 300 ms. The kind 0 listener starts auto-scrolling
                // when the fade ends.
                infoView2.animate().alpha(1.0F).setStartDelay(0L).setDuration(300L).setListener(new ScrollAnimatorListener(infoView2, str, 0));
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
