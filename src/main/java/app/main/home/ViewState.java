/*
 * Immutable snapshot of the news badge and menu button, compared by value. A MutableStateFlow
 * holding it therefore skips re-emitting an equal state. Updates are made by copying with
 * copy$default.
 */
package app.main.home;

public final class ViewState {

    public final boolean isMenuButtonVisible;
    public final boolean isNewsBadgeVisible;
    public final int newsBadgeValue;

    /**
     * Argument order is count, badge flag, menu flag, which differs from the field declaration
     * order.
     */
    public ViewState(final int newsBadgeValue, final boolean isNewsBadgeVisible, final boolean isMenuButtonVisible) {
        this.newsBadgeValue = newsBadgeValue;
        this.isNewsBadgeVisible = isNewsBadgeVisible;
        this.isMenuButtonVisible = isMenuButtonVisible;
    }

    /**
     * Each set bit in n keeps the original field instead of the argument: 1 the count, 2
     * isNewsBadgeVisible, 4 isMenuButtonVisible. Mask 6 on ViewState(0, true, false) with count 4
     * gives ViewState(4, true, false); mask 0 uses all three arguments.
     */
    public static ViewState copy$default(final ViewState viewState, int newsBadgeValue, boolean isNewsBadgeVisible, boolean isMenuButtonVisible, final int n) {
        if ((n & 0x1) != 0x0) {
            newsBadgeValue = viewState.newsBadgeValue;
        }
        if ((n & 0x2) != 0x0) {
            isNewsBadgeVisible = viewState.isNewsBadgeVisible;
        }
        if ((n & 0x4) != 0x0) {
            isMenuButtonVisible = viewState.isMenuButtonVisible;
        }
        viewState.getClass();
        return new ViewState(newsBadgeValue, isNewsBadgeVisible, isMenuButtonVisible);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        final ViewState viewState = (ViewState)obj;
        if (this.newsBadgeValue != viewState.newsBadgeValue) {
            return false;
        }
        if (this.isNewsBadgeVisible != viewState.isNewsBadgeVisible) {
            return false;
        }
        if (this.isMenuButtonVisible != viewState.isMenuButtonVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: ViewState(2, true, false) hashes to (2 * 31 + 1231) * 31 + 1237 = 41320.
        return ((this.newsBadgeValue * 31 + (this.isNewsBadgeVisible ? 1231 : 1237)) * 31 + (this.isMenuButtonVisible ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ViewState(newsBadgeValue=");
        sb.append(this.newsBadgeValue);
        sb.append(", isNewsBadgeVisible=");
        sb.append(this.isNewsBadgeVisible);
        sb.append(", isMenuButtonVisible=");
        sb.append(this.isMenuButtonVisible);
        sb.append(")");
        return sb.toString();
    }
}
