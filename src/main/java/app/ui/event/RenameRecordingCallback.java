package app.ui.event;

import app.sleep.entity.Recording;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The rename dialog's answer: the typed name for the recording goes to the view model. */
public final class RenameRecordingCallback implements Function1<Object, Object> {
    public final ReportDetailFragment fragment;
    public final Recording recording;

    public RenameRecordingCallback(ReportDetailFragment fragment, Recording recording) {
        this.fragment = fragment;
        this.recording = recording;
    }

    @Override
    public Object invoke(Object name) {
        this.fragment.viewModel.onEvent(new ConfirmRenameRecordingClickedEvent(this.recording, (String) name));
        return Unit.INSTANCE;
    }
}
