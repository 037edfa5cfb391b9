package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briletix.sleepcenter.customViews.StorageInfoView;

/**
 * View binding of layout fragment_history: the report list, its storage bar and the empty text.
 * list and storageInfo are the names HistoryFragment reads the same views by.
 */
public final class HistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final StorageInfoView storageInfoView;
    public final TextView emptyView;
    public final RecyclerView list;
    public final StorageInfoView storageInfo;

    public HistoryBinding(ConstraintLayout root, RecyclerView recyclerView, StorageInfoView storageInfoView, TextView emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.storageInfoView = storageInfoView;
        this.emptyView = emptyView;
        this.list = recyclerView;
        this.storageInfo = storageInfoView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
