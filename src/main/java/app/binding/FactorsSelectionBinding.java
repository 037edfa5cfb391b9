package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the factors selection layout (2131427380), bound by FactorsSelectionFragment: the save
 * button and the list of factors.
 */
public final class FactorsSelectionBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton button;
    public final RecyclerView list;

    public FactorsSelectionBinding(ConstraintLayout root, FloatingActionButton button, RecyclerView list) {
        this.root = root;
        this.button = button;
        this.list = list;
    }
}
