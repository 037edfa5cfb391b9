/*
 * Renders a list of HomeScreenCard values into the home fragment's card rows, then shows or hides
 * the four card slots by list length. create keeps the list in L$0 on a fresh instance. invoke
 * calls invokeSuspend directly with Unit, so the whole body runs at once with no suspension point.
 * Each card finds its TabView by id and switches between the title-and-subtitle layout and the
 * single empty-title layout. It then sets clickability and colours from isEnabled, and sets the
 * icon when one is given.
 */
package app.home.screen;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.databinding.HomeBinding;
import app.media.AppUtils;
import app.media.UiString;
import app.util.CursorUtil;

import cards.TabView;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.home.HomeFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HomeCardsBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final HomeFragment this$0;

    public HomeCardsBinder(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        HomeCardsBinder homeCardsBinder = new HomeCardsBinder(this.this$0, continuation);
        homeCardsBinder.L$0 = obj;
        return homeCardsBinder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        HomeCardsBinder homeCardsBinder = (HomeCardsBinder) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeCardsBinder.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; invoke always passes Unit, so this
        // passes on that path.
        ResultKt.throwOnFailure(obj);
        List<HomeScreenCard> list = (List) this.L$0;
        for (HomeScreenCard homeScreenCard : list) {
            HomeFragment homeFragment = this.this$0;
            homeFragment.getClass();
            TabView homeCardRow = homeFragment.getTabView(homeScreenCard.id);
            // A card whose id maps to no row is skipped, but it still counts toward the slot
            // visibility below.
            if (homeCardRow != null) {
                TextView textView = (TextView) homeCardRow.emptyTitleView;
                TextView textView2 = (TextView) homeCardRow.subtitleView;
                TextView textView3 = (TextView) homeCardRow.titleView;
                UiString uiString = homeScreenCard.emptyTitle;
                // A null emptyTitle selects the normal layout: the title comes from the card id
                // and the subtitle from the card, and a null subtitle clears the text.
                if (uiString == null) {
                    AppUtils.show(textView3);
                    UiString uiString2 = homeScreenCard.subtitle;
                    AppUtils.show(textView2);
                    AppUtils.hide(textView);
                    textView3.setText(homeFragment.localizeText(CursorUtil.cardTitle(homeScreenCard.id)));
                    textView2.setText(uiString2 != null ? homeFragment.localizeText(uiString2) : null);
                } else {
                    AppUtils.hide(textView3);
                    AppUtils.hide(textView2);
                    AppUtils.show(textView);
                    textView.setText(homeFragment.localizeText(uiString));
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) homeCardRow.root;
                // Disabled cards are not clickable, and both title and subtitle take the inactive
                // colour. Enabled cards use popup_button for the title and text for the subtitle.
                boolean z = homeScreenCard.isEnabled;
                constraintLayout.setClickable(z);
                if (z) {
                    textView3.setTextColor(ContextCompat.getColor(homeFragment.requireContext(), R.color.popup_button));
                    textView2.setTextColor(ContextCompat.getColor(homeFragment.requireContext(), R.color.text));
                } else {
                    textView3.setTextColor(ContextCompat.getColor(homeFragment.requireContext(), R.color.inactive));
                    textView2.setTextColor(ContextCompat.getColor(homeFragment.requireContext(), R.color.inactive));
                }
                Integer num = homeScreenCard.icon;
                // With no icon, the row keeps whatever drawable it already shows.
                if (num != null) {
                    int intValue = num.intValue();
                    ((ImageView) homeCardRow.iconView).setImageDrawable(ResourcesCompat.getDrawable(homeFragment.getResources(), intValue, null));
                }
            }
        }
        // Slots appear by count, with 0 and 8 being View.VISIBLE and View.GONE. Slot 1 needs at
        // least one card, slot 2 more than one, slot 3 more than two, and slot 4 exactly four.
        // With 3 cards, slots 1 to 3 show and slot 4 hides; with 5 cards, slot 4 also hides.
        HomeFragment homeFragment2 = this.this$0;
        HomeBinding homeBinding = homeFragment2.binding;
        // binding must still be set; checkNotNull throws a NullPointerException once the view is
        // gone.
        Intrinsics.checkNotNull(homeBinding);
        ((ConstraintLayout) homeBinding.slot1.root).setVisibility(!list.isEmpty() ? 0 : 8);
        HomeBinding homeBinding2 = homeFragment2.binding;
        Intrinsics.checkNotNull(homeBinding2);
        ((ConstraintLayout) homeBinding2.slot4.root).setVisibility(list.size() == 4 ? 0 : 8);
        HomeBinding homeBinding3 = homeFragment2.binding;
        Intrinsics.checkNotNull(homeBinding3);
        ((ConstraintLayout) homeBinding3.slot2.root).setVisibility(list.size() > 1 ? 0 : 8);
        HomeBinding homeBinding4 = homeFragment2.binding;
        Intrinsics.checkNotNull(homeBinding4);
        ((ConstraintLayout) homeBinding4.slot3.root).setVisibility(list.size() > 2 ? 0 : 8);
        return Unit.INSTANCE;
    }
}
