/*
 * Coroutine step that replaces the contents of CardsViewModel.selectedCards with each list it
 * receives. b binds a fresh instance to the list, and l runs its p at once.
 */
package app.cards;

import java.util.ArrayList;
import java.util.List;

import l5.m_2;

import p5.d_2;

import r5.g_2;

import y5.p_2;

public final class ReplaceSelectedCards extends g_2 implements p_2 {
  public Object list;
  public final CardsViewModel viewModel;

  public ReplaceSelectedCards(CardsViewModel viewModel, d_2 continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  public final d_2 b(Object list, d_2 continuation) {
    ReplaceSelectedCards replaceSelectedCards =
        new ReplaceSelectedCards(this.viewModel, continuation);
    replaceSelectedCards.list = list;
    return replaceSelectedCards;
  }

  public final Object l(Object p1, Object p2) {
    ReplaceSelectedCards job = (ReplaceSelectedCards) b((List) p1, (d_2) p2);
    m_2 unit = m_2.a;
    job.p(unit);
    return unit;
  }

  public final Object p(Object $result) {
    b3.a_2.f0($result);
    List list = (List) this.list;
    ArrayList arrayList = this.viewModel.selectedCards;
    // Clearing and refilling keeps the same ArrayList object, so code holding selectedCards sees
    // the new contents; an empty list leaves it empty.
    arrayList.clear();
    arrayList.addAll(list);
    return m_2.a;
  }
}
