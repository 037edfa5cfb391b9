/*
 * Immutable value for a selectable factor with a title, a selection flag, a sort order and an
 * optional id. copy derives changed instances, and equals, hashCode and toString cover all four
 * fields.
 */
package app.sleep.entity;

import kotlin.jvm.internal.Intrinsics;

public final class Factor {
    public final Integer id;
    public final String title;
    public final boolean isSelected;
    public final int order;

    /**
     * Only title is null-checked; id may be null, which hashCode maps to 0.
     */
    public Factor(String title, boolean isSelected, int order, Integer id) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.isSelected = isSelected;
        this.order = order;
        this.id = id;
    }

    // Each set bit in the mask keeps the original value of the matching field.
    public static Factor copy(Factor factor, boolean isSelected, int order, int i) {
        String title = factor.title;
        // Bits 2 and 4 guard isSelected and order, while title and id always come from the source,
        // so mask 6 yields an equal copy.
        if ((i & 2) != 0) {
            isSelected = factor.isSelected;
        }
        if ((i & 4) != 0) {
            order = factor.order;
        }
        Integer id = factor.id;
        factor.getClass();
        Intrinsics.checkNotNullParameter(title, "title");
        return new Factor(title, isSelected, order, id);
    }

    public String toString() {
        return "Factor(title=" + this.title + ", isSelected=" + this.isSelected + ", order=" + this.order + ", id=" + this.id + ")";
    }

    public int hashCode() {
        // Booleans hash as 1231 or 1237, and each step multiplies by 31 with silent int overflow.
        // For example, title hash 0, selected, order 2 and a null id give (1231*31+2)*31 =
        // 1183053.
        int result = ((this.title.hashCode() * 31) + (this.isSelected ? 1231 : 1237)) * 31;
        int i = this.order;
        Integer num = this.id;
        return ((result + i) * 31) + (num == null ? 0 : num.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Factor)) {
            return false;
        }
        Factor factor = (Factor) other;
        if (!Intrinsics.areEqual(this.title, factor.title) || this.isSelected != factor.isSelected || this.order != factor.order || !Intrinsics.areEqual(this.id, factor.id)) {
            return false;
        }
        return true;
    }
}
