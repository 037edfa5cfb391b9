/*
 * Drives drag-to-reorder for two fragments through one class, chosen by kind: 0 serves
 * EditCardsFragment with its selectedCardsAdapter and CardsViewModel, and any other value serves
 * FactorsFragment with its factorsAdapter and FactorsViewModel. While a row is dragged (g,
 * actionState 2) it is dimmed to half opacity. Each move (f) swaps the two positions in the
 * adapter's list and reports the pair to the view model. When the drag ends (a), the row returns
 * to full opacity and one reordered event is sent. The fragment passed in must match kind, or the
 * casts throw ClassCastException.
 */
package app.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.factors.FactorsViewModel;
import app.settings.factors.OnFactorMoved;
import app.settings.factors.OnFactorsReordered;
import app.view.BaseFragment;

import com.briletix.sleepcenter.home.editCards.EditCardsFragment;
import com.briletix.sleepcenter.settings.factors.FactorsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m5.i_2;

import y1.B_2;
import y1.J_2;
import y1.o0_2;

import z5.h;

public final class CardReorderCallback extends B_2 {
  public final int kind;
  public final BaseFragment fragment;

  public CardReorderCallback(BaseFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.a = -1;
  }

  /**
   * Called with the released row; it runs the base behaviour first, then restores alpha so the
   * dimming set in g does not stay on the row.
   */
  public final void a(RecyclerView recyclerView, o0_2 viewHolder) {
    switch (this.kind) {
      case 0:
        h.e(recyclerView, "recyclerView");
        h.e(viewHolder, "viewHolder");
        super.a(recyclerView, viewHolder);
        viewHolder.a.setAlpha(1.0F);
        EditCardsFragment editCardsFragment = (EditCardsFragment) this.fragment;
        CardsViewModel viewModel = editCardsFragment.viewModel;
        if (viewModel != null) {
          // One event per drag, sent after all the OnCardMoved events of that drag; CardsViewModel
          // launches RefreshJob in answer.
          viewModel.onEvent(OnCardsReordered.instance);
          return;
        } else {
          // h.g is called with the missing field's name, and throw null then ends the method with
          // a NullPointerException.
          h.g("viewModel");
          throw null;
        }
      default:
        h.e(recyclerView, "recyclerView");
        h.e(viewHolder, "viewHolder");
        super.a(recyclerView, viewHolder);
        viewHolder.a.setAlpha(1.0F);
        FactorsFragment factorsFragment = (FactorsFragment) this.fragment;
        FactorsViewModel viewModel2 = factorsFragment.viewModel;
        if (viewModel2 != null) {
          viewModel2.onEvent(OnFactorsReordered.INSTANCE);
          return;
        } else {
          h.g("viewModel");
          throw null;
        }
    }
  }

  /**
   * Both positions come from b() on the holders and are read before the list changes.
   * Collections.swap exchanges only the two entries, so dragging row 0 onto row 2 of [A, B, C]
   * gives [C, B, A], while a step between neighbours acts like a move.
   */
  public final void f(RecyclerView recyclerView, o0_2 viewHolder, o0_2 target) {
    switch (this.kind) {
      case 0:
        h.e(recyclerView, "recyclerView");
        h.e(viewHolder, "viewHolder");
        int fromPosition = viewHolder.b();
        int toPosition = target.b();
        EditCardsFragment editCardsFragment = (EditCardsFragment) this.fragment;
        J_2 adapter = editCardsFragment.selectedCardsAdapter;
        if (adapter != null) {
          List currentList = adapter.d.f;
          h.d(currentList, "getCurrentList(...)");
          ArrayList updatedList = i_2.L0(currentList);
          Collections.swap(updatedList, fromPosition, toPosition);
          adapter.u(updatedList);
          CardsViewModel viewModel = editCardsFragment.viewModel;
          if (viewModel != null) {
            // The view model gets the same from and to pair, and CardsViewModel applies that same
            // swap to its selectedCards.
            viewModel.onEvent(new OnCardMoved(fromPosition, toPosition));
            return;
          } else {
            h.g("viewModel");
            throw null;
          }
        } else {
          h.g("selectedCardsAdapter");
          throw null;
        }
      default:
        h.e(recyclerView, "recyclerView");
        h.e(viewHolder, "viewHolder");
        int fromPosition2 = viewHolder.b();
        int toPosition2 = target.b();
        FactorsFragment factorsFragment = (FactorsFragment) this.fragment;
        J_2 adapter2 = factorsFragment.factorsAdapter;
        if (adapter2 != null) {
          List currentList2 = adapter2.d.f;
          h.d(currentList2, "getCurrentList(...)");
          ArrayList updatedList2 = i_2.L0(currentList2);
          Collections.swap(updatedList2, fromPosition2, toPosition2);
          adapter2.u(updatedList2);
          FactorsViewModel viewModel2 = factorsFragment.viewModel;
          if (viewModel2 != null) {
            // Same order as the card branch: the adapter list changes first, then the view model
            // gets the event.
            viewModel2.onEvent(new OnFactorMoved(fromPosition2, toPosition2));
            return;
          } else {
            h.g("viewModel");
            throw null;
          }
        } else {
          h.g("factorsAdapter");
          throw null;
        }
    }
  }

  /**
   * Dims the row only when actionState is 2 and the holder is non-null; other states and a null
   * holder change nothing, and a sets alpha back to 1.0.
   */
  public final void g(o0_2 viewHolder, int actionState) {
    switch (this.kind) {
      case 0:
        if (actionState != 2) {
          return;
        }
        View view = null;
        if (viewHolder != null) {
          view = viewHolder.a;
        }
        if (view == null) {
          return;
        }
        view.setAlpha(0.5F);
        return;
      default:
        if (actionState != 2) {
          return;
        }
        View view2 = null;
        if (viewHolder != null) {
          view2 = viewHolder.a;
        }
        if (view2 == null) {
          return;
        }
        view2.setAlpha(0.5F);
        return;
    }
  }

  /**
   * Both kinds only null-check the holder and change nothing.
   */
  public final void h(o0_2 viewHolder) {
    switch (this.kind) {
      case 0:
        h.e(viewHolder, "viewHolder");
        return;
      default:
        h.e(viewHolder, "viewHolder");
        return;
    }
  }
}
