/*
 * Inflates the recently deleted screen and keeps its list and storage bar. Both are found inside
 * the new root by id through find from ItemExpandableBinding.
 */
package com.briletix.sleepcenter.databinding;

import static com.briletix.sleepcenter.databinding.ItemExpandableBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.customViews.StorageInfoView;

/** View binding of layout fragment_recently_deleted: the trash list and its storage bar. */
public final class FragmentRecentlyDeletedBinding implements ViewBinding {
    /**
     * The screen's root, returned by getRoot.
     */
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    /**
     * Shows storage use below the trash list.
     */
    public final StorageInfoView storageInfoView;

    public FragmentRecentlyDeletedBinding(ConstraintLayout root, RecyclerView recyclerView, StorageInfoView storageInfoView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.storageInfoView = storageInfoView;
    }

    @Override
    public View getRoot() {
        // Required by ViewBinding.
        return this.root;
    }

    public static FragmentRecentlyDeletedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added to parent only when asked, so a null
        // parent works only with attachToParent false.
        View rootView = inflater.inflate(R.layout.fragment_recently_deleted, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The ids recently_deleted_list and recently_deleted_storage_info differ from the field
        // names. The root of fragment_recently_deleted must be a ConstraintLayout.
        return new FragmentRecentlyDeletedBinding((ConstraintLayout) rootView, find(rootView, R.id.recently_deleted_list),
                find(rootView, R.id.recently_deleted_storage_info));
    }
}
