package popup;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the "sleepy sounds for free" popup layout (2131427488) that PromoDialog uses; filled in after lookup. */
public final class SleepySoundsPopupBinding {
    public ConstraintLayout root;
    public ImageView closeButton;
    public Button actionButton;
    public TextView firstNoteText;
    public TextView secondNoteText;
    public TextView headlineText;
    public TextView descriptionText;
    public TextView titleStartText;
    public TextView titleEndText;
}
