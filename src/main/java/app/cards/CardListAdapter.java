package app.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import app.home.screen.HomeCardId;
import app.media.UiString;
import app.util.CursorUtil;

import com.briletix.sleepcenter.home.editCards.EditCardsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The two lists of the edit-cards screen: the card branch (viewType 1) of
 * app.recording.RecordingListAdapter. The CardListType decides the button icon, the click action
 * and whether the marker shows.
 */
public final class CardListAdapter extends ListAdapter<HomeCardId, CardViewHolder> {
    public final CardListType owner;
    /** The edit-cards screen, under the name CardClickListener reads it by. */
    public final Object selectedRecording;

    public CardListAdapter(CardListType owner, EditCardsFragment fragment) {
        super(new CardDiffCallback());
        this.owner = owner;
        this.selectedRecording = fragment;
    }

    /**
     * Inflates the row layout and checks that every required child view exists before wrapping it
     * in a holder.
     */
    @NonNull
    @Override
    public final CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131427406, parent, false);
        int missingId = 2131231098;
        // This child must exist, but it is not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(itemView, missingId) != null) {
            missingId = 2131231141;
            ImageView actionButton = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
            if (actionButton != null) {
                missingId = 2131231150;
                ImageView selectedMarker = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
                if (selectedMarker != null) {
                    missingId = 2131231597;
                    TextView title = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                    if (title != null) {
                        CardItemBinding binding = new CardItemBinding((ConstraintLayout) itemView, actionButton,
                                selectedMarker, title);
                        return new CardViewHolder(this, binding);
                    }
                }
            }
        }

        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Rows are styled only here. */
    @Override
    public final void onBindViewHolder(@NonNull CardViewHolder viewHolder, int position) {
        HomeCardId card = getItem(position);
        Intrinsics.checkNotNull(card);
        CardItemBinding binding = viewHolder.binding;
        TextView title = binding.title;
        UiString cardTitle = CursorUtil.cardTitle(card);
        Context context = title.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        title.setText(cardTitle.resolve(context));
        CardListAdapter adapter = viewHolder.owner;
        ImageView actionButton = binding.actionButton;
        // Ordinals 0 and 1 each set their own icon and a CardClickListener carrying the same
        // index.
        switch (adapter.owner.ordinal()) {
            case 0:
                actionButton.setImageDrawable(ResourcesCompat.getDrawable(actionButton.getResources(), 2131165406, null));
                actionButton.setOnClickListener(new CardClickListener(adapter, card, 0));
                break;
            case 1:
                actionButton.setImageDrawable(ResourcesCompat.getDrawable(actionButton.getResources(), 2131165393, null));
                actionButton.setOnClickListener(new CardClickListener(adapter, card, 1));
        }

        // The marker shows only in the SELECTED_CARDS_ADAPTER list; hidden markers take no space.
        View selectedMarker = binding.selectedMarker;
        if (adapter.owner == CardListType.SELECTED_CARDS_ADAPTER) {
            selectedMarker.setVisibility(View.VISIBLE);
        } else {
            selectedMarker.setVisibility(View.GONE);
        }
    }

    /** Cards are compared by reference in both methods (ModelDiffCallback kind 1). */
    static final class CardDiffCallback extends DiffUtil.ItemCallback<HomeCardId> {
        @Override
        public boolean areItemsTheSame(@NonNull HomeCardId oldItem, @NonNull HomeCardId newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull HomeCardId oldItem, @NonNull HomeCardId newItem) {
            return oldItem == newItem;
        }
    }
}
