/*
 * A coroutine block that receives a boolean and applies it to one toolbar menu item: it enables or
 * disables the item, switches between two drawable resources, and tints whichever icon ends up set
 * with one color resource. The toolbar property must be initialized before this runs, or the
 * uninitialized-property exception is raised.
 */
package app.ui.event;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarMenuUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final ReportDetailFragment fragment;

    public ToolbarMenuUpdate(ReportDetailFragment reportDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToolbarMenuUpdate toolbarMenuUpdate = new ToolbarMenuUpdate(this.fragment, continuation);
        toolbarMenuUpdate.enabled = (Boolean) obj;
        return toolbarMenuUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToolbarMenuUpdate) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        ReportDetailFragment reportDetailFragment = this.fragment;
        Toolbar toolbar = reportDetailFragment.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // findItem returns null when the menu has no item with that id, and the next line would
        // then throw NullPointerException, so the menu must already contain it.
        MenuItem findItem = toolbar.getMenu().findItem(2131231245);
        findItem.setEnabled(enabled);
        Drawable drawable = null;
        // The icon changes along with the enabled state: true selects the first drawable id, false
        // the second.
        if (enabled) {
            Resources resources2 = reportDetailFragment.getResources();
            drawable = ResourcesCompat.getDrawable(resources2, 2131165330, null);
        } else {
            Resources resources3 = reportDetailFragment.getResources();
            drawable = ResourcesCompat.getDrawable(resources3, 2131165331, null);
        }
        // The drawable is loaded with a null theme, so no theme attributes are resolved for it.
        findItem.setIcon(drawable);
        Drawable icon = findItem.getIcon();
        if (icon != null) {
            // Tinting comes after setIcon so it applies to the icon actually installed; the null
            // check covers an item left without an icon.
            icon.setTint(ResourcesCompat.getColor(reportDetailFragment.getResources(), 2131034155, null));
        }
        return Unit.INSTANCE;
    }
}
