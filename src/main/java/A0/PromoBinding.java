package A0;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A settings switch row as the label updaters read it: the subtitle (textView) and the switch
 * (switchView).
 */
public class PromoBinding {
    public final TextView textView;
    public final SwitchCompat switchView;

    public PromoBinding(TextView textView, SwitchCompat switchView) {
        this.textView = textView;
        this.switchView = switchView;
    }
}
