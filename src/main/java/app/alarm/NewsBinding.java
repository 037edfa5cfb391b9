package app.alarm;

import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.PromoBinding;

/**
 * Binding of the reminder screen (FragmentReminderBinding), under the name the screen uses: the
 * switch row, the time picker and its info text.
 */
public final class NewsBinding {
    public final ConstraintLayout root;
    public final PromoBinding promoBinding;
    public final TimePicker reminderTimePicker;
    public final TextView reminderTimeInfo;

    /** kind is the number of the merged binding class this came from (22); it is not kept. */
    public NewsBinding(ConstraintLayout root, PromoBinding promoBinding, TimePicker reminderTimePicker, TextView reminderTimeInfo, int kind) {
        this.root = root;
        this.promoBinding = promoBinding;
        this.reminderTimePicker = reminderTimePicker;
        this.reminderTimeInfo = reminderTimeInfo;
    }
}
