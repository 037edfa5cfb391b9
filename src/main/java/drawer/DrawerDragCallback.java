/*
 * Drag callbacks for one DrawerLayout drawer on the side given by gravity, 3 for left and 5 for
 * right. They capture a drawer from an edge touch, clamp it horizontally, turn its position into
 * an open fraction and pick where it settles on release. dragHelper is not set here and must be
 * assigned before any callback that uses it runs.
 */
package drawer;

import Z.e_2;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.task.IndexedRunnable;

import d3.g_2;

public final class DrawerDragCallback extends g_2 {
    public e_2 dragHelper;
    public final DrawerLayout drawerLayout;
    public final IndexedRunnable peekRunnable;
    public final int gravity;

    public DrawerDragCallback(DrawerLayout drawerLayout, int gravity) {
        this.drawerLayout = drawerLayout;
        this.peekRunnable = new IndexedRunnable(20, this);
        this.gravity = gravity;
    }

    @Override
    public final void F(int edgeFlags, int pointerId) {
        View edgeView;
        // Edge bit 1 picks the left drawer and any other edge picks the right one; capture also
        // needs drawerLayout.h to return 0 for it.
        if ((edgeFlags & 1) == 1) {
            edgeView = this.drawerLayout.e(3);
        } else {
            edgeView = this.drawerLayout.e(5);
        }
        if (edgeView != null && this.drawerLayout.h(edgeView) == 0) {
            this.dragHelper.b(edgeView, pointerId);
        }
    }

    @Override
    public final void G() {
        this.drawerLayout.postDelayed(this.peekRunnable, 160L);
    }

    @Override
    public final void J(View capturedChild, int activePointerId) {
        ((DrawerLayoutParams) capturedChild.getLayoutParams()).isPeeking = false;
        // Any gravity other than 3 maps to 3, so a left-side callback closes the right drawer and
        // vice versa.
        int oppositeGravity = this.gravity == 3 ? 5 : 3;
        DrawerLayout drawerLayout = this.drawerLayout;
        View edgeDrawer = drawerLayout.e(oppositeGravity);
        if (edgeDrawer != null) {
            drawerLayout.c(edgeDrawer, true);
        }
    }

    @Override
    public final void K(int state) {
        this.drawerLayout.t(this.dragHelper.t, state);
    }

    @Override
    public final void L(View changedView, int left, int top) {
        float f;
        int childWidth = changedView.getWidth();
        if (this.drawerLayout.b(changedView, 3)) {
            // Fraction shown: a 300 px left drawer at left -150 gives (300 - 150) / 300 = 0.5, and
            // at left 0 it gives 1.
            f = (float) (childWidth + left) / childWidth;
        } else {
            f = (float) (this.drawerLayout.getWidth() - left) / childWidth;
        }
        this.drawerLayout.p(changedView, f);
        // A fully hidden drawer is made INVISIBLE (4); any visible part makes it VISIBLE (0).
        if (f == 0.0f) {
            changedView.setVisibility(4);
        } else {
            changedView.setVisibility(0);
        }
        this.drawerLayout.invalidate();
    }

    @Override
    public final void M(View releasedChild, float xvel, float yvel) {
        int left;
        DrawerLayout drawerLayout = this.drawerLayout;
        drawerLayout.getClass();
        float offset = ((DrawerLayoutParams) releasedChild.getLayoutParams()).offset;
        int childWidth = releasedChild.getWidth();
        if (drawerLayout.b(releasedChild, 3)) {
            // The left drawer opens to 0 when flung right or, with no fling, when it is more than
            // half shown (offset 0.6, for example); otherwise it closes to -childWidth. The right
            // drawer mirrors this.
            left = (xvel > 0.0f || (xvel == 0.0f && offset > 0.5f)) ? 0 : -childWidth;
        } else {
            int width = drawerLayout.getWidth();
            if (xvel < 0.0f || (xvel == 0.0f && offset > 0.5f)) {
                left = width - childWidth;
            } else {
                left = width;
            }
        }
        this.dragHelper.q(left, releasedChild.getTop());
        this.drawerLayout.invalidate();
    }

    @Override
    public final boolean T(View child, int pointerId) {
        DrawerLayout drawerLayout = this.drawerLayout;
        drawerLayout.getClass();
        // Capture requires DrawerLayout.m to accept the child, the child to sit on this callback's
        // side, and drawerLayout.h to return 0 for it.
        return DrawerLayout.m(child) && drawerLayout.b(child, this.gravity) && drawerLayout.h(child) == 0;
    }

    @Override
    public final int k(View child, int left) {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.b(child, 3)) {
            return Math.max(-child.getWidth(), Math.min(left, 0));
        }
        int width = drawerLayout.getWidth();
        // Keeps the right drawer between the layout width minus its own width and the layout
        // width; a 1080 px layout and a 300 px drawer allow 780 to 1080.
        return Math.max(width - child.getWidth(), Math.min(left, width));
    }

    @Override
    public final int l(View child, int top) {
        // Returning the current top blocks vertical movement.
        return child.getTop();
    }

    @Override
    public final int z(View child) {
        this.drawerLayout.getClass();
        if (DrawerLayout.m(child)) {
            return child.getWidth();
        }
        return 0;
    }
}
