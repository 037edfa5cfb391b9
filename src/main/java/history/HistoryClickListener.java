/*
 * Adapts DialogClickListener to DialogInterface.OnClickListener by forwarding each click and its
 * which argument unchanged.
 */
package history;

import android.content.DialogInterface;

import app.history.ui.DialogClickListener;
import app.view.BaseFragment;

/** The name EffectHandler uses for app.history.ui.DialogClickListener. */
public final class HistoryClickListener implements DialogInterface.OnClickListener {
    public final DialogClickListener listener;

    /**
     * Each instance builds its own DialogClickListener, passing owner and kind straight through.
     */
    public HistoryClickListener(BaseFragment owner, int kind) {
        this.listener = new DialogClickListener(owner, kind);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, which);
    }
}
