/*
 * Receives each list of available cards and submits it to the fragment's availableCardsAdapter. b
 * binds a fresh instance to the emitted list, so each emission has its own copy of state. l then
 * runs that instance's p at once with m_2.a, and p passes the list to u.
 */
package app.cards;

import com.briletix.sleepcenter.home.editCards.EditCardsFragment;

import java.util.List;

import l5.m_2;

import p5.d_2;

import r5.g_2;

import y1.J_2;

import y5.p_2;

import z5.h;

public final class EditCardsAvailableCollector extends g_2 implements p_2 {
  public Object list;
  public final EditCardsFragment fragment;

  public EditCardsAvailableCollector(EditCardsFragment fragment, d_2 completion) {
    super(2, completion);
    this.fragment = fragment;
  }

  public final d_2 b(Object value, d_2 completion) {
    EditCardsAvailableCollector editCardsAvailableCollector =
        new EditCardsAvailableCollector(this.fragment, completion);
    editCardsAvailableCollector.list = value;
    return editCardsAvailableCollector;
  }

  public final Object l(Object p1, Object p2) {
    EditCardsAvailableCollector collector = (EditCardsAvailableCollector) b((List) p1, (d_2) p2);
    m_2 unit = m_2.a;
    collector.p(unit);
    return unit;
  }

  public final Object p(Object $result) {
    b3.a_2.f0($result);
    List list = (List) this.list;
    J_2 adapter = this.fragment.availableCardsAdapter;
    if (adapter != null) {
      adapter.u(list);
      return m_2.a;
    } else {
      h.g("availableCardsAdapter");
      throw null;
    }
  }
}
