package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cards.TabView;

import com.briletix.sleepcenter.customViews.InfoView;
import com.briletix.sleepcenter.customViews.SinusWaveView;
import com.briletix.sleepcenter.customViews.StartButton;

/**
 * Views of the Home layout (2131427384), bound by HomeFragment.onCreateView. The Home helpers
 * name some views differently; those names are kept as second fields holding the same view:
 * rootView = root, contentView = topLayout, slot1..4 = card1, card3, card4, card2 (the order
 * HomeCardsBinder shows them for 1..4 cards, as getTabView places them), messenger = infoView,
 * bottomView = ivAction, recordIndicator and recordingIndicator = startButton, titleView =
 * tvHomeDate, recordingPanel = tvRecIndicator.
 */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout topLayout;
    public final TabView card1;
    public final TabView card2;
    public final TabView card3;
    public final TabView card4;
    public final InfoView infoView;
    public final ImageView ivAction;
    public final ImageView recordingHint;
    public final ImageView ivRecIndicator;
    public final SinusWaveView primaryWave;
    public final SinusWaveView secondaryWave;
    public final StartButton startButton;
    public final TextView tvHomeDate;
    public final TextView tvRecIndicator;

    public final View rootView;
    public final View contentView;
    public final TabView slot1;
    public final TabView slot2;
    public final TabView slot3;
    public final TabView slot4;
    public final InfoView messenger;
    public final View bottomView;
    public final StartButton recordIndicator;
    public final StartButton recordingIndicator;
    public final View titleView;
    public final View recordingPanel;

    public HomeBinding(ConstraintLayout root, ConstraintLayout topLayout, TabView card1, TabView card2, TabView card3, TabView card4, InfoView infoView, ImageView ivAction, ImageView recordingHint, ImageView ivRecIndicator, SinusWaveView primaryWave, SinusWaveView secondaryWave, StartButton startButton, TextView tvHomeDate, TextView tvRecIndicator) {
        this.root = root;
        this.topLayout = topLayout;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.infoView = infoView;
        this.ivAction = ivAction;
        this.recordingHint = recordingHint;
        this.ivRecIndicator = ivRecIndicator;
        this.primaryWave = primaryWave;
        this.secondaryWave = secondaryWave;
        this.startButton = startButton;
        this.tvHomeDate = tvHomeDate;
        this.tvRecIndicator = tvRecIndicator;
        this.rootView = root;
        this.contentView = topLayout;
        this.slot1 = card1;
        this.slot2 = card3;
        this.slot3 = card4;
        this.slot4 = card2;
        this.messenger = infoView;
        this.bottomView = ivAction;
        this.recordIndicator = startButton;
        this.recordingIndicator = startButton;
        this.titleView = tvHomeDate;
        this.recordingPanel = tvRecIndicator;
    }
}
