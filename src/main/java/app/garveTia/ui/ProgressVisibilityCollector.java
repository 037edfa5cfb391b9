/*
 * Shows or cancels the fragment's progress dialog as each boolean arrives. b stores the value in
 * Z$0 of a fresh instance, and l unboxes the value and rebinds it through b. p calls show on true
 * and cancel on false.
 */
package app.garveTia.ui;

import android.app.Dialog;

import com.briletix.sleepcenter.garveTia.GarveTiaFragment;

public final class ProgressVisibilityCollector extends r5.g_2 implements y5.p_2 {
    public boolean Z$0;
    public final GarveTiaFragment this$0;

    public ProgressVisibilityCollector(GarveTiaFragment fragment, p5.d_2 continuation) {
        super(2, continuation);
        this.this$0 = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 continuation) {
        ProgressVisibilityCollector garveTiaFragment$onViewCreated$2 = new ProgressVisibilityCollector(this.this$0, continuation);
        garveTiaFragment$onViewCreated$2.Z$0 = ((Boolean) value).booleanValue();
        return garveTiaFragment$onViewCreated$2;
    }

    @Override
    public final Object l(Object bool, Object continuation) {
        ProgressVisibilityCollector collector = (ProgressVisibilityCollector) b(Boolean.valueOf(((Boolean) bool).booleanValue()), (p5.d_2) continuation);
        l5.m_2 unit = l5.m_2.a;
        collector.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object $result) {
        b3.a_2.f0($result);
        if (this.Z$0) {
            Dialog access$getProgressHUD$p = this.this$0.progressHUD;
            // progressHUD must be set before any value arrives; a null one ends in z5.h.g and a
            // throw in either branch.
            if (access$getProgressHUD$p == null) {
                z5.h.g("progressHUD");
                throw null;
            }
            access$getProgressHUD$p.show();
        } else {
            Dialog access$getProgressHUD$p2 = this.this$0.progressHUD;
            if (access$getProgressHUD$p2 == null) {
                z5.h.g("progressHUD");
                throw null;
            }
            // Dialog.cancel also dismisses the dialog and runs any cancel listener registered on
            // it.
            access$getProgressHUD$p2.cancel();
        }
        return l5.m_2.a;
    }
}
