/*
 * Exposes a chip to accessibility services as virtual views. collectVisibleVirtualViews decides
 * which ids exist. It always lists 0 and adds 1 only under the close icon conditions.
 * populateNodeForVirtualView then fills each listed node, and only id 1 gets a real description,
 * bounds, an action and an enabled state. The chip whose state is read is passed separately from
 * the host given to the superclass.
 */
package chip.accessibility;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import touch.VirtualViewTouchHelper;

public final class ChipAccessibilityHelper extends VirtualViewTouchHelper {

    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    // virtual view 0 is the chip itself, 1 its close icon
    @Override
    public final void collectVisibleVirtualViews(ArrayList arrayList) {
        arrayList.add(0);
        Rect rect = Chip.O_3;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipState chipState = chip.w;
            // Id 1 is listed only when c() is true, the ChipState w is non-null with
            // closeIconShown set, and z is non-null; a null state counts as not shown.
            if ((chipState == null || !chipState.closeIconShown ? 0 : 1) != 0 && chip.z != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void populateNodeForVirtualView(int i, NodeInfoWrapper nodeInfo) {
        Chip chip = this.chip;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        String str = "";
        // Any id other than 1, including 0, gets an empty description and the static Chip.O_3
        // bounds, then returns without an action or enabled state.
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.O_3);
            return;
        }
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            int i2 = 2131886362;
            // With no close icon description set, the string resource is formatted with the chip
            // text, or with an empty string when the text is null or empty, and trim strips
            // whitespace left at either end.
            accessibilityNodeInfo.setContentDescription(context.getString(i2, !TextUtils.isEmpty(text) ? text : str).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        // The node carries NodeAction.PRIMARY and mirrors the chip's enabled flag, so a disabled
        // chip reports a disabled close icon.
        nodeInfo.addAction(NodeAction.PRIMARY);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
