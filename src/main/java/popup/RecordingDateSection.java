package popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import databinding.PopupWelcomeBinding;

import kotlin.jvm.functions.Function0;

/**
 * Welcome popup shown on the first start. The permission button runs secondButtonAction (asks for
 * the permissions); once they are answered MainActivity swaps the permission step for the next
 * step, whose buttons run firstButtonAction (continue the start) and thirdButtonAction. Dismissing
 * the popup runs dismissAction.
 */
public final class RecordingDateSection extends Dialog {
    public final Function0 firstButtonAction;
    public final Function0 secondButtonAction;
    public final Function0 thirdButtonAction;
    public final Function0 dismissAction;
    public final PopupWelcomeBinding binding;

    public RecordingDateSection(Context context, Function0 firstButtonAction, Function0 secondButtonAction, Function0 thirdButtonAction, Function0 dismissAction) {
        super(context);
        this.firstButtonAction = firstButtonAction;
        this.secondButtonAction = secondButtonAction;
        this.thirdButtonAction = thirdButtonAction;
        this.dismissAction = dismissAction;
        this.binding = PopupWelcomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.white);
        }
        binding.nextButton.setOnClickListener(new DialogActionClickListener(this, 0));
        binding.permissionButton.setOnClickListener(new DialogActionClickListener(this, 1));
        binding.moreButton.setOnClickListener(new DialogActionClickListener(this, 2));
        setOnDismissListener(new PromoDismissListener(this, 1));
    }
}
