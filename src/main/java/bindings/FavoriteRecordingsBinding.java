package bindings;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the snoring detection settings (activity_snoring_detection_settings): the threshold
 * seek bar and the percent label.
 */
public final class FavoriteRecordingsBinding {
    public final ConstraintLayout root;
    public final SeekBar seekBar;
    public final TextView percentText;

    /** kind is the number of the merged binding class the code passes; it is not kept. */
    public FavoriteRecordingsBinding(ConstraintLayout root, SeekBar seekBar, TextView percentText, int kind) {
        this.root = root;
        this.seekBar = seekBar;
        this.percentText = percentText;
    }
}
