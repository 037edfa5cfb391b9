/*
 * Enters or leaves selection mode as each boolean arrives. On true, p starts an action mode with
 * SelectionActionModeCallback kind 0 and stores it in the fragment. It gives the mode an inflated
 * custom view and wires that view's image view to a ClickActionListener. On false it finishes the
 * stored mode. In both cases every date adapter then gets editMode set to the flag and a_3.d
 * called over its rows.
 */
package app.garveTia.ui;

import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.briletix.sleepcenter.garveTia.GarveTiaFragment;

import java.util.Collection;
import java.util.Iterator;

public final class SelectionModeCollector extends r5.g_2 implements y5.p_2 {
    public boolean Z$0;
    public final GarveTiaFragment this$0;

    public SelectionModeCollector(GarveTiaFragment fragment, p5.d_2 continuation) {
        super(2, continuation);
        this.this$0 = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 continuation) {
        SelectionModeCollector garveTiaFragment$onViewCreated$3 = new SelectionModeCollector(this.this$0, continuation);
        garveTiaFragment$onViewCreated$3.Z$0 = ((Boolean) value).booleanValue();
        return garveTiaFragment$onViewCreated$3;
    }

    @Override
    public final Object l(Object bool, Object continuation) {
        SelectionModeCollector collector = (SelectionModeCollector) b(Boolean.valueOf(((Boolean) bool).booleanValue()), (p5.d_2) continuation);
        l5.m_2 unit = l5.m_2.a;
        collector.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object $result) {
        ActionMode access$getActionMode$p;
        b3.a_2.f0($result);
        boolean selecting = this.Z$0;
        if (selecting) {
            GarveTiaFragment garveTiaFragment = this.this$0;
            // The result of startActionMode may be null, so every later step checks actionMode
            // before use.
            access$getActionMode$p = garveTiaFragment.L().startActionMode(new SelectionActionModeCallback(garveTiaFragment, 0));
            this.this$0.actionMode = access$getActionMode$p;
            if (access$getActionMode$p != null) {
                // The custom view is inflated with no parent and must be in place before the image
                // view lookup below.
                access$getActionMode$p.setCustomView(LayoutInflater.from(this.this$0.j()).inflate(2131427358, null));
            }
            ActionMode actionMode = this.this$0.actionMode;
            if (actionMode != null) {
                View rootView = actionMode.getCustomView();
                if (rootView != null) {
                    GarveTiaFragment garveTiaFragment2 = this.this$0;
                    ImageView imageView = (ImageView) rootView.findViewById(2131231167);
                    if (imageView != null) {
                        imageView.setOnClickListener(new ClickActionListener(rootView, 2, garveTiaFragment2));
                    }
                }
            }
        } else {
            access$getActionMode$p = this.this$0.actionMode;
            if (access$getActionMode$p != null) {
                // Finishing leads to the callback's onDestroyActionMode, which sends
                // ActionModeCanceled to the view model; actionMode keeps its old reference here.
                access$getActionMode$p.finish();
            }
        }
        Collection values = this.this$0.selectedItems.values();
        Iterator it = values.iterator();
        while (true) {
            // z starts true and is cleared when not selecting, so editMode ends up equal to
            // selecting.
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            GarveTiaAdapter adapter = (GarveTiaAdapter) it.next();
            if (!selecting) {
                z = false;
            }
            adapter.editMode = z;
            int itemCount = adapter.items.size();
            // refresh every row after the date header
            adapter.a_3.d(1, itemCount - 1, (Object) null);
        }
        return l5.m_2.a;
    }
}
