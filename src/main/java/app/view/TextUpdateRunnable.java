package app.view;

import com.briletix.sleepcenter.customViews.InfoView;

/**
 * Posted to the InfoView to change its text: fades the view out over 300 ms, then the kind 1
 * listener sets the text and fades it back in.
 */
public final class TextUpdateRunnable implements Runnable {
    public final InfoView infoView;
    public final String text;

    public TextUpdateRunnable(InfoView infoView, String text) {
        this.infoView = infoView;
        this.text = text;
    }

    @Override
    public final void run() {
        infoView.animate().alpha(0.0F).setStartDelay(0L).setDuration(300L).setListener(new ScrollAnimatorListener(infoView, text, 1));
    }
}
