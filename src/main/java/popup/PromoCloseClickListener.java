package popup;

import android.view.View;

public final class PromoCloseClickListener implements View.OnClickListener {
    public final PromoDialog dialog;
    public final int kind;

    public PromoCloseClickListener(PromoDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((y5.a_2) dialog.callback).d();
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;

        }
    }

}
