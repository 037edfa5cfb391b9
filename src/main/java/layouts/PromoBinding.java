/*
 * Holds the views of one of two layouts: the settings switch row or the sensitivity screen. Each
 * public constructor fills its own layout's fields and passes null for the other layout's fields
 * into the private constructor. That constructor derives graphicView from whichever of the icon
 * and the waveform is present. bind builds only the switch-row form, looking each view up by id
 * under the given root.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.customViews.WaveformView;

/**
 * Binding of a settings switch row (settings_switch_row) on the settings sub-screens, and of the
 * microphone sensitivity screen (SensitivityFragment), where graphicView is the waveform. The
 * fields of the other layout are null.
 */
public final class PromoBinding {
    public final ConstraintLayout root;
    /**
     * The row's icon when the switch-row constructor supplied one, else the waveform; null only
     * when both arrive null.
     */
    public final View graphicView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final SwitchCompat controlView;
    // The same views under the names the reminder screen reads.
    public final ImageView promoIcon;
    public final TextView promoTitle;
    public final TextView promoSubtitle;
    public final SwitchCompat promoSwitch;
    // The sensitivity screen's views.
    public final SeekBar sensitivitySeekBar;
    public final WaveformView waveformView;
    public final RelativeLayout gainLayout;
    public final TextView tvNoiseExceeds;
    public final TextView tvNoiseLevel;

    /**
     * Switch-row form: the five sensitivity fields stay null, so graphicView falls to the icon.
     */
    public PromoBinding(ConstraintLayout root, ImageView graphicView, TextView titleView, TextView subtitleView, SwitchCompat controlView) {
        this(root, graphicView, titleView, subtitleView, controlView, null, null, null, null, null);
    }

    /**
     * Sensitivity form: the row fields and their promo aliases stay null, and graphicView becomes
     * the waveform because the icon is null.
     */
    public PromoBinding(ConstraintLayout root, SeekBar sensitivitySeekBar, WaveformView waveformView, RelativeLayout gainLayout, TextView tvNoiseExceeds, TextView tvNoiseLevel) {
        this(root, null, null, null, null, sensitivitySeekBar, waveformView, gainLayout, tvNoiseExceeds, tvNoiseLevel);
    }

    private PromoBinding(ConstraintLayout root, ImageView icon, TextView titleView, TextView subtitleView, SwitchCompat controlView,
                         SeekBar sensitivitySeekBar, WaveformView waveformView, RelativeLayout gainLayout, TextView tvNoiseExceeds, TextView tvNoiseLevel) {
        this.root = root;
        // Example: bind passes an ImageView and gets it back here, while the sensitivity
        // constructor passes a null icon and gets waveformView.
        this.graphicView = icon != null ? icon : waveformView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.controlView = controlView;
        this.promoIcon = icon;
        this.promoTitle = titleView;
        this.promoSubtitle = subtitleView;
        this.promoSwitch = controlView;
        this.sensitivitySeekBar = sensitivitySeekBar;
        this.waveformView = waveformView;
        this.gainLayout = gainLayout;
        this.tvNoiseExceeds = tvNoiseExceeds;
        this.tvNoiseLevel = tvNoiseLevel;
    }

    /**
     * The cast makes a root that is not a ConstraintLayout throw ClassCastException; an id not
     * found under the root gives null for that field.
     */
    public static PromoBinding bind(View view) {
        return new PromoBinding((ConstraintLayout) view, view.findViewById(R.id.settings_row_icon), view.findViewById(R.id.settings_row_title),
                view.findViewById(R.id.settings_row_subtitle), view.findViewById(R.id.settings_row_switch));
    }
}
