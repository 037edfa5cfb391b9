/*
 * Accessibility delegate for a DrawerLayout host. It reports the host under the DrawerLayout class
 * name, answers window-state events itself, and builds node info in one of two ways. When
 * DrawerLayout.c0 is true, the wrapped delegate a fills the node directly. Otherwise a copy is
 * filled, its state is moved over, and only children passing DrawerLayout.j are attached.
 * onRequestSendAccessibilityEvent applies the same child test, so children left out of the node
 * tree also have their events dropped.
 */
package drawer;

import Q.AccessibilityDelegateCompat;

import Q.ViewCompat;

import R.AccessibilityActionCompat;
import R.AccessibilityNodeInfoCompat;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.WeakHashMap;

public final class DrawerAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final DrawerLayout drawerLayout;
    /**
     * One Rect shared by every node-info call to carry the copied node's screen bounds.
     */
    public final Rect tempRect = new Rect();

    public DrawerAccessibilityDelegate(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // 32: window state changed
        if (event.getEventType() == 32) {
            event.getText();
            DrawerLayout drawerLayout = this.drawerLayout;
            View child = drawerLayout.g();
            if (child != null) {
                int drawerViewAbsoluteGravity = drawerLayout.i(child);
                drawerLayout.getClass();
                WeakHashMap weakHashMap = ViewCompat.a;
                Gravity.getAbsoluteGravity(drawerViewAbsoluteGravity, drawerLayout.getLayoutDirection());
            }
            // Returning true ends handling here, so the wrapped delegate never populates
            // window-state events.
            return true;
        }
        // Every other event type goes to the wrapped delegate.
        return a.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final void c(View host, AccessibilityEvent event) {
        super.c(host, event);
        // The class name is set after the default handling, so it replaces whatever that handling
        // wrote.
        event.setClassName("androidx.drawerlayout.widget.DrawerLayout");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        boolean c0 = DrawerLayout.c0;
        View.AccessibilityDelegate originalDelegate = a;
        AccessibilityNodeInfo accessibilityNodeInfo = info.a;
        if (c0) {
            originalDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);
        } else {
            // copy the node's state field by field, then add only the children that count for accessibility
            AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(accessibilityNodeInfo);
            // The wrapped delegate fills the copy, so only the fields copied below and the
            // filtered children reach the real node.
            originalDelegate.onInitializeAccessibilityNodeInfo(host, obtain);
            info.b = -1;
            accessibilityNodeInfo.setSource(host);
            WeakHashMap weakHashMap = ViewCompat.a;
            ViewParent parentForAccessibility = host.getParentForAccessibility();
            if (parentForAccessibility instanceof View) {
                accessibilityNodeInfo.setParent((View) parentForAccessibility);
            }
            Rect rect = this.tempRect;
            obtain.getBoundsInScreen(rect);
            accessibilityNodeInfo.setBoundsInScreen(rect);
            accessibilityNodeInfo.setVisibleToUser(obtain.isVisibleToUser());
            accessibilityNodeInfo.setPackageName(obtain.getPackageName());
            info.i(obtain.getClassName());
            accessibilityNodeInfo.setContentDescription(obtain.getContentDescription());
            accessibilityNodeInfo.setEnabled(obtain.isEnabled());
            accessibilityNodeInfo.setFocused(obtain.isFocused());
            accessibilityNodeInfo.setAccessibilityFocused(obtain.isAccessibilityFocused());
            accessibilityNodeInfo.setSelected(obtain.isSelected());
            info.a(obtain.getActions());
            // Assumes the host is a ViewGroup; any other host throws ClassCastException.
            int childCount = ((ViewGroup) host).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = ((ViewGroup) host).getChildAt(i);
                if (DrawerLayout.j(childAt)) {
                    accessibilityNodeInfo.addChild(childAt);
                }
            }
        }
        // Both branches end here: the node is named DrawerLayout again, is reported as neither
        // focusable nor focused, and loses the two actions held by AccessibilityActionCompat.e and
        // AccessibilityActionCompat.f.
        info.i("androidx.drawerlayout.widget.DrawerLayout");
        accessibilityNodeInfo.setFocusable(false);
        accessibilityNodeInfo.setFocused(false);
        accessibilityNodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionCompat.e.a);
        accessibilityNodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionCompat.f.a);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // With c0 true, every child's event is passed on; otherwise a child failing DrawerLayout.j
        // gets false and its event is not sent.
        if (!DrawerLayout.c0 && !DrawerLayout.j(child)) {
            return false;
        }
        return a.onRequestSendAccessibilityEvent(host, child, event);
    }
}
