package app.gltexture;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.ui.event.ArrowDownClickedEvent;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

/**
 * Toolbar menu clicks; kind 17 is the report detail toolbar (menu report_detail_toolbar), whose
 * next-report item moves to the following report. Gap: no event toggles a report's favorite, so
 * the favorite item does nothing.
 */
public final class ToolbarItemListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public ToolbarItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ReportDetailFragment fragment = (ReportDetailFragment) this.target;
        if (item.getItemId() == R.id.menuNextReport) {
            fragment.viewModel.onEvent(ArrowDownClickedEvent.INSTANCE);
            return true;
        }
        return false;
    }
}
