/*
 * Coroutine block that reflects a boolean on the report-detail toolbar's favourite menu item. It
 * enables or disables the item and swaps its icon between the ic_favorite_menu and
 * ic_favorite_menu_empty drawables. create copies the Boolean argument into a fresh instance bound
 * to the same fragment, and invoke runs that instance's body at once. invokeSuspend then does the
 * menu work. The toolbar is read on every run, so running before it is assigned throws a Kotlin
 * UninitializedPropertyAccessException.
 */
package app.ui.event;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarIconUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create. true enables the item with the filled icon, and false disables it with
     * the empty one.
     */
    public boolean enabled;
    public final ReportDetailFragment fragment;

    public ToolbarIconUpdate(ReportDetailFragment reportDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToolbarIconUpdate toolbarIconUpdate = new ToolbarIconUpdate(this.fragment, continuation);
        toolbarIconUpdate.enabled = ((Boolean) obj).booleanValue();
        return toolbarIconUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        ToolbarIconUpdate toolbarIconUpdate = (ToolbarIconUpdate) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        toolbarIconUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Drawable resources;
        ResultKt.throwOnFailure(obj);
        boolean isEnabled = this.enabled;
        ReportDetailFragment reportDetailFragment = this.fragment;
        Toolbar toolbar = reportDetailFragment.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        Menu menu = toolbar.getMenu();
        // findItem returns null when the menu has no item with this id, and the next call would
        // then throw NullPointerException.
        MenuItem findItem = menu.findItem(R.id.menu_report_detail_favorite_icon);
        findItem.setEnabled(isEnabled);
        if (isEnabled) {
            Resources resources2 = reportDetailFragment.getResources();
            // A null theme is passed, so the drawable is loaded without theme attributes; the
            // empty icon below is loaded the same way.
            resources = ResourcesCompat.getDrawable(resources2, R.drawable.ic_favorite_menu, null);
        } else {
            Resources resources3 = reportDetailFragment.getResources();
            resources = ResourcesCompat.getDrawable(resources3, R.drawable.ic_favorite_menu_empty, null);
        }
        // The tint is applied after setIcon, on the icon the item now holds, so every swap gets
        // the white tint again. A null drawable makes getIcon return null and skips the tint.
        findItem.setIcon(resources);
        Drawable icon = findItem.getIcon();
        if (icon != null) {
            icon.setTint(ResourcesCompat.getColor(reportDetailFragment.getResources(), R.color.white, null));
        }
        return Unit.INSTANCE;
    }
}
