/*
 * Serves a RecyclerView in one of three modes fixed at construction: modes 0 and 1 inflate their
 * own rows and bind a list of legend or web items, while mode 2 forwards the callbacks to nested
 * adapters kept in a g_2 object. In mode 2 most callbacks turn a global position into a wrapper
 * and a local position through data's d(position), call the nested adapter, then clear that lookup
 * result and store it in field f. Binding records each holder against its wrapper in an identity
 * map, which b, o and r later read, so these expect a prior bind of the same holder. Attached
 * RecyclerViews are kept as weak references.
 */
package app.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import C3.b_2;
import app.web.WebHolder;
import app.web.WebItem;
import com.briletix.sleepcenter.R;
import y1.K_2;
import y1.O_2;
import y1.f_2;
import y1.g_2;
import y1.o0_2;
import z5.h;

public final class ComboAdapter extends O_2 {
	/**
	 * An ArrayList of items in modes 0 and 1 and a g_2 in mode 2; every method casts it according
	 * to mode.
	 */
	public final Object data;

	@Override
	public final int c() {
		switch (this.mode) {
			case 0:
				return ((ArrayList)this.data).size();
			case 1:
				return ((ArrayList)this.data).size();
			default:
				int size = 0;

				// Mode 2 sums field e over all wrappers, so wrappers with e of 3 and 5 give 8.
				for(K_2 wrapper : (ArrayList<K_2>)((g_2)this.data).e) {
					size += wrapper.e;
				}

				return size;
		}
	}

	@Override
	public long d(int position) {
		switch (this.mode) {
			case 2:
				g_2 mergeAdapter = (g_2)this.data;
				b_2 localMatch = mergeAdapter.d(position);
				K_2 wrapper = (K_2)localMatch.c;
				int localPos = localMatch.b;
				wrapper.c.d(localPos);
				wrapper.b.getClass();
				localMatch.a = false;
				localMatch.c = null;
				localMatch.b = -1;
				mergeAdapter.f = localMatch;
				return -1;
			default:
				return super.d(position);
		}
	}

	@Override
	public int e(int position) {
		switch (this.mode) {
			case 2:
				g_2 mergeAdapter = (g_2)this.data;
				b_2 localMatch = mergeAdapter.d(position);
				K_2 wrapper = (K_2)localMatch.c;
				int localPos = localMatch.b;
				int subtypeViewTypeId = wrapper.c.e(localPos);
				// The nested adapter's own view type is translated through the wrapper's a before
				// it is returned.
				int viewType = wrapper.a.c(subtypeViewTypeId);
				// The lookup result is cleared and stored in field f after use, as in the other
				// mode 2 callbacks.
				localMatch.a = false;
				localMatch.c = null;
				localMatch.b = -1;
				mergeAdapter.f = localMatch;
				return viewType;
			default:
				return super.e(position);
		}
	}

	@Override
	public void k(RecyclerView recyclerView) {
		switch (this.mode) {
			case 2:
				g_2 mergeAdapter = (g_2)this.data;
				Iterator iterator = mergeAdapter.c.iterator();

				// If this view is already registered, the method returns without adding it again
				// or notifying the nested adapters, so repeated attaches have no effect.
				do {
					if (!iterator.hasNext()) {
						mergeAdapter.c.add(new WeakReference(recyclerView));

						// Only a newly registered view is passed on to every nested adapter.
						for(K_2 wrapper : (ArrayList<K_2>)mergeAdapter.e) {
							O_2 adapter = wrapper.c;
							adapter.k(recyclerView);
						}

						return;
					}
				} while(((Reference)iterator.next()).get() != recyclerView);

				return;
			default:
		}
	}

	@Override
	public final void l(o0_2 holder, int position) {
		switch (this.mode) {
			case 0:
				LegendViewHolder legendHolder = (LegendViewHolder)holder;
				GraphLegendItem item = (GraphLegendItem)((ArrayList)data).get(position);
				String label = item.label;
				legendHolder.label.setText(label);
				legendHolder.swatch.setBackgroundColor(item.color);
				break;
			case 1:
				WebHolder webHolder = (WebHolder)holder;
				String text = ((WebItem)((ArrayList)data).get(position)).text;
				webHolder.textView.setText(text);
				WebView webview = webHolder.webView;
				// JavaScript is enabled on every bind, and background colour 0 makes the web view
				// fully transparent.
				webview.getSettings().setJavaScriptEnabled(true);
				webview.setBackgroundColor(0);
				break;
			default:
				g_2 mergeAdapter = (g_2)this.data;
				b_2 poolEntry = mergeAdapter.d(position);
				// Records the holder's wrapper before binding, since b, o and r look it up later;
				// a holder bound elsewhere has no entry.
				mergeAdapter.d.put(holder, (K_2)poolEntry.c);
				K_2 wrapper = (K_2)poolEntry.c;
				// poolEntry.b is the position inside that nested adapter.
				wrapper.c.a(holder, poolEntry.b);
				poolEntry.a = false;
				poolEntry.c = null;
				poolEntry.b = -1;
				mergeAdapter.f = poolEntry;
		}
	}

	@Override
	public final o0_2 m(ViewGroup parent, int position) {
		switch (this.mode) {
			case 0:
				h.e(parent, "parent");
				// The row is inflated without attaching to parent because the RecyclerView adds
				// item views itself.
				View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.graph_item_legend, parent, false);
				h.b(view0);
				return new LegendViewHolder(view0);
			case 1:
				h.e(parent, "parent");
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_webview, parent, false);
				h.b(view);
				return new WebHolder(view);
		}
		g_2 mergeAdapter = (g_2)this.data;
		// In mode 2 the int argument picks a wrapper through b.h, and that wrapper's a gives the
		// type passed to the nested adapter's m.
		K_2 adapterWrapper = mergeAdapter.b.h(position);
		int localViewType = adapterWrapper.a.a(position);
		return adapterWrapper.c.m(parent, localViewType);
	}

	@Override
	public void n(RecyclerView recyclerView) {
		switch (this.mode) {
			case 2:
				g_2 mergeAdapter = (g_2)this.data;
				ArrayList weakRefs = mergeAdapter.c;
				// Counting down from size lets remove(pos) run inside the loop without shifting
				// entries still to be visited.
				int pos = weakRefs.size();

				// drop cleared references and the one for this view
				while(--pos >= 0) {
					WeakReference reference = (WeakReference)weakRefs.get(pos);
					if (reference.get() == null) {
						weakRefs.remove(pos);
					} else if (reference.get() == recyclerView) {
						weakRefs.remove(pos);
						break;
					}
				}

				// Detach is passed to every nested adapter even when this view was never
				// registered.
				for(K_2 wrapper : (ArrayList<K_2>)mergeAdapter.e) {
					O_2 itemAdapter = wrapper.c;
					itemAdapter.n(recyclerView);
				}

				return;
		}
	}

	@Override
	public boolean o(o0_2 holder) {
		switch (this.mode) {
			case 2:
				g_2 mergeAdapter = (g_2)this.data;
				IdentityHashMap ihm = mergeAdapter.d;
				K_2 wrapper = (K_2)ihm.get(holder);
				// A holder missing from the map was not bound through l here, and this is reported
				// as an error instead of being ignored.
				if (wrapper == null) {
					throw new IllegalStateException("Cannot find wrapper for " + holder + ", seems like it is not bound by this adapter: " + mergeAdapter);
				} else {
					boolean unbind = wrapper.c.o(holder);
					// Removing the entry ends the link made in l, after the nested adapter has
					// answered.
					ihm.remove(holder);
					return unbind;
				}
			default:
				return super.o(holder);
		}
	}

	@Override
	public void p(o0_2 holder) {
		switch (this.mode) {
		case 2:
			g_2 mergeAdapter = (g_2)this.data;
			// Forwarded to the nested adapter of the wrapper that data's e returns for this
			// holder.
			mergeAdapter.e(holder).c.p(holder);
			break;
		default:
		}
	}

	@Override
	public void q(o0_2 holder) {
		switch (this.mode) {
		case 2:
			g_2 mergeAdapter = (g_2)this.data;
			mergeAdapter.e(holder).c.q(holder);
			break;
		default:
		}
	}

	@Override
	public void r(o0_2 holder) {
		switch (this.mode) {
		case 2:
			g_2 mergeAdapter = (g_2)this.data;
			IdentityHashMap ihm = mergeAdapter.d;
			K_2 wrapper = (K_2)ihm.get(holder);
			if (wrapper == null) {
				throw new IllegalStateException("Cannot find wrapper for " + holder + ", seems like it is not bound by this adapter: " + mergeAdapter);
			}

			// Same lookup as o, but nothing is returned and the entry is dropped after the nested
			// call.
			wrapper.c.r(holder);
			ihm.remove(holder);
		default:
		}
	}
	@Override
	public int b(O_2 adapter, o0_2 holder, int position) {
		int index;
		switch (mode) {
			case 2:
				g_2 mergeAdapter = (g_2)data;
				K_2 wrapper = (K_2)mergeAdapter.d.get(holder);
				// A holder with no recorded wrapper yields -1.
				if(wrapper == null) index = -1;
				else {
					// Subtracting c(wrapper) gives the local position: with c(wrapper) at 10 and
					// position 13 the index is 3, which must be below the nested adapter's count.
					index = position-mergeAdapter.c(wrapper);
					O_2 nested = wrapper.c;
					int itemCount = nested.c();
					if(index < 0 || index >= itemCount) {
						throw new IllegalStateException((("Detected inconsistent adapter updates. The local position of the view holder maps to " + index) + " which is out of bounds for the adapter with size " + itemCount) + ".Make sure to immediately call notify methods in your adapter when you change the backing dataviewHolder:" + holder + "adapter:" + adapter);
					} else {
						// The valid local index is handed down so the nested adapter can resolve
						// it in turn.
						index = nested.b(adapter, holder, index);
					}
				}
				break;
			default:
				index = super.b(adapter, holder, position);
		}
		return index;
	}
	/**
	 * Only for modes 0 and 1: data must be an ArrayList of GraphLegendItem or WebItem, because
	 * mode 2 casts data to g_2.
	 */
	public ComboAdapter(int mode, ArrayList data) {
		super();
		this.mode = mode;
		this.data = data;
	}
	// 0: legend items, 1: web items, 2: concatenation of other adapters
	public final int mode;
	public ComboAdapter(f_2 config, List adapters) {
		super();
		mode = 2;
		data = new g_2(this, config);
		for(O_2 adapter : (List<O_2>)adapters) {
			g_2 mergeAdapter = (g_2)data;
			// Each adapter goes in at index e.size(), so the order of the given list is kept.
			mergeAdapter.a(mergeAdapter.e.size(), adapter);
		}
		s(((g_2)data).g_3 != 1);
	}
}
