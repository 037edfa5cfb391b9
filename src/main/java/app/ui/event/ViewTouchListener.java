package app.ui.event;

import android.view.MotionEvent;
import android.view.View;

/**
 * The report detail case of app.ui.touch.ViewTouchListener: a touch down on a row stores its x, which
 * the row click turns into a seek fraction. The event is never consumed.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int type;
    public final RecordingsAdapter target;

    public ViewTouchListener(int type, RecordingsAdapter target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.target.touchX = event.getX();
        }
        return false;
    }
}
