package app.settings.factors;

import android.view.View;

import app.sleep.entity.Factor;

/**
 * The delete button of a factor row (kind 12 of the merged ClickActionListener): asks the view
 * model to confirm deleting the row's factor. kind is not kept.
 */
public final class DeleteFactorClickListener implements View.OnClickListener {
    public final FactorViewHolder holder;
    public final FactorsAdapter adapter;

    public DeleteFactorClickListener(FactorViewHolder holder, int kind, FactorsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, while the holder is unbound or a layout is pending.
        if (position != -1) {
            Factor factor = this.adapter.getCurrentList().get(position);
            this.adapter.listener.viewModel.onEvent(new OnDeleteFactorClicked(factor));
        }
    }
}
