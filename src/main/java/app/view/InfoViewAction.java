/*
 * Acts as a no-argument Kotlin lambda on an InfoView, chosen by kind. Kind 0 shows the next text,
 * and any other value shows the current text again.
 */
package app.view;

import com.briletix.sleepcenter.customViews.InfoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InfoViewAction extends Lambda implements Function0 {
    public final int kind;
    public final InfoView infoView;

    public InfoViewAction(InfoView infoView, int i) {
        super(0);
        this.kind = i;
        this.infoView = infoView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.infoView.showNextText();
                return Unit.INSTANCE;
            default:
                InfoView infoView = this.infoView;
                String currentText = infoView.currentText;
                // A null currentText is shown as an empty string instead of being passed on.
                if (currentText == null) {
                    currentText = "";
                }
                infoView.showText(currentText);
                return Unit.INSTANCE;
        }
    }
}
