package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Binding of layout fragment_factors: the factors list and the add button. */
public final class FactorsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final FloatingActionButton button;

    public FactorsBinding(ConstraintLayout rootView, RecyclerView recyclerView, FloatingActionButton button) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FactorsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_factors, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.factors_list);
        FloatingActionButton button = ViewBindings.findChildViewById(view, R.id.factors_add_button);
        if (recyclerView == null || button == null) {
            int missingId = recyclerView == null ? R.id.factors_list : R.id.factors_add_button;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        return new FactorsBinding((ConstraintLayout) view, recyclerView, button);
    }
}
