/*
 * Receives each list of selected cards, submits it to the selectedCardsAdapter, and fills the four
 * preview slots of the fragment's binding from it. b, l and p follow the same bind-then-run steps
 * as the available-cards collector. Slots without a card are hidden, and the rest show their
 * card's title.
 */
package app.cards;

import app.binding.KeyProvider;
import app.databinding.RecordingItemBinding;
import app.home.screen.HomeCardId;
import app.media.AppUtils;

import com.briletix.sleepcenter.home.editCards.EditCardsFragment;

import java.util.List;

import l5.m_2;

import p5.d_2;

import r5.g_2;

import y1.J_2;

import y5.p_2;

import z5.h;

public final class EditCardsSelectedCollector extends g_2 implements p_2 {
  public Object list;
  public final EditCardsFragment fragment;

  public EditCardsSelectedCollector(EditCardsFragment fragment, d_2 completion) {
    super(2, completion);
    this.fragment = fragment;
  }

  public final d_2 b(Object value, d_2 completion) {
    EditCardsSelectedCollector editCardsSelectedCollector =
        new EditCardsSelectedCollector(this.fragment, completion);
    editCardsSelectedCollector.list = value;
    return editCardsSelectedCollector;
  }

  public final Object l(Object p1, Object p2) {
    EditCardsSelectedCollector collector = (EditCardsSelectedCollector) b((List) p1, (d_2) p2);
    m_2 unit = m_2.a;
    collector.p(unit);
    return unit;
  }

  public final Object p(Object $result) {
    b3.a_2.f0($result);
    List list = (List) this.list;
    EditCardsFragment editCardsFragment = this.fragment;
    J_2 adapter = editCardsFragment.selectedCardsAdapter;
    if (adapter != null) {
      adapter.u(list);
      KeyProvider keyProvider = editCardsFragment.binding;
      h.b(keyProvider);
      // Slots by list size: 1 card shows only the first slot, 2 show the first and third, 3 show
      // the first, third and fourth, and 4 fill all four in list order. With 3 cards, list[1] and
      // list[2] go to the third and fourth slots.
      if (list.isEmpty()) {
        AppUtils.hide(((RecordingItemBinding) keyProvider.firstCard).root);
      } else {
        AppUtils.show2(((RecordingItemBinding) keyProvider.firstCard).root);
        // The title text is getString of the value that a.a_2.q returns for the card.
        String str = editCardsFragment.getString(a.a_2.q((HomeCardId) list.get(0)));
        ((RecordingItemBinding) keyProvider.firstCard).title.setText(str);
      }
      // The second slot is only filled when four cards are selected
      KeyProvider keyProvider2 = editCardsFragment.binding;
      h.b(keyProvider2);
      if (list.size() < 4) {
        AppUtils.hide(((RecordingItemBinding) keyProvider2.secondCard).root);
      } else {
        AppUtils.show2(((RecordingItemBinding) keyProvider2.secondCard).root);
        String str2 = editCardsFragment.getString(a.a_2.q((HomeCardId) list.get(1)));
        ((RecordingItemBinding) keyProvider2.secondCard).title.setText(str2);
      }
      KeyProvider keyProvider3 = editCardsFragment.binding;
      h.b(keyProvider3);
      if (list.size() < 2) {
        AppUtils.hide(((RecordingItemBinding) keyProvider3.thirdCard).root);
      } else {
        AppUtils.show2(((RecordingItemBinding) keyProvider3.thirdCard).root);
        // With exactly four cards the third slot takes list[2]; with two or three it takes
        // list[1], since the second slot is then hidden.
        String str3 = editCardsFragment.getString(a.a_2.q((HomeCardId) (list.size() == 4 ? list.get(2) : list.get(1))));
        ((RecordingItemBinding) keyProvider3.thirdCard).title.setText(str3);
      }
      KeyProvider keyProvider4 = editCardsFragment.binding;
      h.b(keyProvider4);
      if (list.size() < 3) {
        AppUtils.hide(((RecordingItemBinding) keyProvider4.fourthCard).root);
      } else {
        AppUtils.show2(((RecordingItemBinding) keyProvider4.fourthCard).root);
        String str4 = editCardsFragment.getString(a.a_2.q((HomeCardId) (list.size() == 4 ? list.get(3) : list.get(2))));
        ((RecordingItemBinding) keyProvider4.fourthCard).title.setText(str4);
      }
      return m_2.a;
    } else {
      h.g("selectedCardsAdapter");
      throw null;
    }
  }
}
