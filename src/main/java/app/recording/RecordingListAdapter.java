/*
 * Serves two different lists from one adapter class: viewType 0 shows recordings on the share
 * screen and viewType 1 shows home cards on the edit-cards screen, and the constructor used fixes
 * the mode. m inflates a row layout and wraps it in a holder, and l fills that holder for a
 * position. Both switch on viewType, so a holder made in one mode is only ever cast back in that
 * same mode. The owner and selectedRecording fields change meaning with the mode: in mode 0 owner
 * is the fragment and selectedRecording is the highlighted Recording, while in mode 1 owner is a
 * CardListType and selectedRecording holds the EditCardsFragment.
 */
package app.recording;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cards.CardClickListener;
import app.cards.CardListType;
import app.cards.CardViewHolder;
import app.cursor.CursorUtil;
import app.dao.FactorDao;
import app.factors.FactorItemBinding;
import app.home.screen.HomeCardId;
import app.media.UiString;
import app.sleep.entity.Recording;
import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;
import com.briletix.sleepcenter.home.editCards.EditCardsFragment;

import y1.o0_2;

public final class RecordingListAdapter extends y1.J_2 {
    /**
     * Fixed by the constructor, 0 for the fragment one and 1 for the CardListType one; no other
     * value is ever set.
     */
    public final int viewType;
    public final Object owner;
    /**
     * Starts null in mode 0, so no row is highlighted until a selection is stored here.
     */
    public Object selectedRecording;

    public RecordingListAdapter(ShareRecordingsFragment owner) {
        super(new ModelDiffCallback(0));
        this.viewType = 0;
        this.owner = owner;
    }

    @Override
    public final o0_2 m(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                z5.h.e(parent, "parent");
                View itemView = LayoutInflater.from(parent.getContext()).inflate(2131427420, parent, false);
                ConstraintLayout layout = (ConstraintLayout) itemView;
                // missingId is updated before each lookup, so if a view is absent the exception
                // below names exactly the ID that failed.
                int missingId = 2131231166;
                ImageView icon = (ImageView) b3.a_2.p(itemView, missingId);
                if (icon != null) {
                    missingId = 2131231653;
                    TextView name = (TextView) b3.a_2.p(itemView, missingId);
                    if (name != null) {
                        FactorItemBinding binding = new FactorItemBinding(layout, icon, name);
                        return new RecordingViewHolder(this, binding);
                    }
                }

                // Reached only when a lookup returned null; getResourceName turns the failed ID
                // into a readable name for the message.
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                z5.h.e(parent, "parent");
                View itemView = LayoutInflater.from(parent.getContext()).inflate(2131427406, parent, false);
                int missingId = 2131231098;
                // This first view is looked up only to confirm it is present; the binding built
                // below never keeps it.
                if ((ImageView) b3.a_2.p(itemView, missingId) != null) {
                    missingId = 2131231141;
                    ImageView actionButton = (ImageView) b3.a_2.p(itemView, missingId);
                    if (actionButton != null) {
                        missingId = 2131231150;
                        ImageView selectedMarker = (ImageView) b3.a_2.p(itemView, missingId);
                        if (selectedMarker != null) {
                            missingId = 2131231597;
                            TextView title = (TextView) b3.a_2.p(itemView, missingId);
                            if (title != null) {
                                FactorDao binding = new FactorDao((ConstraintLayout) itemView, actionButton,
                                        selectedMarker, title);
                                return new CardViewHolder(this, binding);
                            }
                        }
                    }
                }

                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public final void l(o0_2 holder, int position) {
        boolean selected = false;
        switch (this.viewType) {
            case 0: {
                RecordingViewHolder viewHolder = (RecordingViewHolder) holder;
                Recording recording = (Recording) t(position);
                z5.h.b(recording);
                FactorItemBinding binding = viewHolder.item;
                TextView name = binding.name;
                name.setText(recording.name);
                RecordingListAdapter adapter = viewHolder.owner;
                // The match uses Recording.equals against the stored selection, not identity, so
                // an equal recording loaded as a separate object is still highlighted.
                if (recording.equals(adapter.selectedRecording)) {
                    name.setTextColor(F.b_2.a(name.getContext(), 2131034918));
                } else {
                    name.setTextColor(F.b_2.a(name.getContext(), 2131034148));
                }

                // The same comparison is repeated to pick the icon, so a row's text color and icon
                // always agree.
                boolean isSelected = recording.equals(adapter.selectedRecording);
                ImageView icon = binding.icon;
                if (isSelected) {
                    icon.setImageDrawable(F.a_2.b(icon.getContext(), 2131165552));
                } else {
                    icon.setImageDrawable(F.a_2.b(icon.getContext(), 2131165551));
                }
                break;
            }
            default:
                CardViewHolder viewHolder = (CardViewHolder) holder;
                HomeCardId card = (HomeCardId) t(position);
                z5.h.b(card);
                FactorDao binding = viewHolder.binding;
                TextView title = (TextView) binding.title;
                UiString cardTitle = CursorUtil.cardTitle(card);
                Context context = title.getContext();
                z5.h.d(context, "getContext(...)");
                title.setText(cardTitle.resolve(context));
                RecordingListAdapter adapter = viewHolder.owner;
                ImageView actionButton = (ImageView) binding.actionButton;
                Resources resources;
                ThreadLocal typedValues;
                // Ordinals 0 and 1 each get their own drawable and a CardClickListener tagged 0 or
                // 1; any other ordinal leaves the button's drawable and listener unchanged.
                switch (((CardListType) adapter.owner).ordinal()) {
                    case 0:
                        resources = actionButton.getResources();
                        typedValues = H.n_2.a;
                        actionButton.setImageDrawable(H.i_2.a(resources, 2131165406, null));
                        actionButton.setOnClickListener(new CardClickListener(adapter, card, 0));
                        break;
                    case 1:
                        resources = actionButton.getResources();
                        typedValues = H.n_2.a;
                        actionButton.setImageDrawable(H.i_2.a(resources, 2131165393, null));
                        actionButton.setOnClickListener(new CardClickListener(adapter, card, 1));
                }

                View selectedMarker = (ImageView) binding.selectedMarker;
                // Marker visibility follows the list type, not the card, so every row of a
                // SELECTED_CARDS_ADAPTER list shows it (VISIBLE, 0) and rows of other lists hide
                // it (GONE, 8).
                if (((CardListType) adapter.owner) == CardListType.SELECTED_CARDS_ADAPTER) {
                    selected = true;
                }

                if (selected) {
                    selectedMarker.setVisibility(0);
                } else {
                    selectedMarker.setVisibility(8);
                }
        }
    }

    /**
     * Mode 1 constructor; the EditCardsFragment is kept in selectedRecording, so in this mode that
     * field never holds a Recording.
     */
    public RecordingListAdapter(CardListType owner, EditCardsFragment fragment) {
        super(new ModelDiffCallback(1));
        this.viewType = 1;
        this.owner = owner;
        this.selectedRecording = fragment;
    }
}
