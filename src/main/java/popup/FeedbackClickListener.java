package popup;

import app.maintenance.WakeUpMood;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackDialog dialog;
    public final int kind;

    public FeedbackClickListener(FeedbackDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((y5.l_2) dialog.callback).c(WakeUpMood.GOOD);
                dialog.cancel();
                return;
            case 1:
                ((y5.l_2) dialog.callback).c(WakeUpMood.NORMAL);
                dialog.cancel();
                return;
            default:
                ((y5.l_2) dialog.callback).c(WakeUpMood.BAD);
                dialog.cancel();
                return;

        }
    }

}
