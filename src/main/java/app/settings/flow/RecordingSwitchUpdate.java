/*
 * Mirrors one boolean into the settings fragment's recording switch and its label. The switch is
 * checked or unchecked to match, and the label shows either the time held in the view model's
 * storageState, formatted by AppUtils.formatTime, or the label_do_not_auto_record string. invoke
 * unboxes the Boolean, builds a fresh instance and runs it at once, returning Unit.
 */
package app.settings.flow;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.settings.SettingsFragment;

import java.time.temporal.TemporalAccessor;

import app.media.AppUtils;
import A0.PromoBinding;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import z4.KeyProvider;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingSwitchUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;
    public final SettingsFragment fragment;

    public RecordingSwitchUpdate(SettingsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RecordingSwitchUpdate lambda = new RecordingSwitchUpdate(fragment, continuation);
        // Unboxing here throws NullPointerException for a null value and ClassCastException for a
        // value that is not a Boolean.
        lambda.value = ((Boolean) value).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean checked = ((Boolean) o).booleanValue();
        RecordingSwitchUpdate lambda = (RecordingSwitchUpdate) create(Boolean.valueOf(checked), (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        boolean value = this.value;
        SettingsFragment fragment = this.fragment;

        KeyProvider binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((SwitchCompat) ((PromoBinding) binding.recordingSwitchBinding).switchView).setChecked(value);

        KeyProvider binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        TextView label = (TextView) ((PromoBinding) binding2.recordingSwitchBinding).textView;
        String text;
        if (value) {
            // Only the true branch touches the view model, so with the switch off an unassigned
            // viewModel does not throw.
            SettingsViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // storageState is read at this moment rather than passed in, so the label shows
            // whatever time it holds now; a value that is not a TemporalAccessor fails the cast.
            text = AppUtils.formatTime((TemporalAccessor) viewModel.storageState.getValue());
        } else {
            text = fragment.getString(R.string.label_do_not_auto_record);
        }
        label.setText(text);
        return Unit.INSTANCE;
    }
}
