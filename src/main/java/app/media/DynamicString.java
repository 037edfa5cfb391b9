/*
 * A UiString holding literal text, which UiString.resolve returns unchanged. Equality and hashing
 * use only that text, so two instances with equal text are interchangeable, for example as map
 * keys or in state comparisons.
 */
package app.media;

public final class DynamicString extends UiString {
    public final String value;

    public DynamicString(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicString)) {
            return false;
        }
        DynamicString other = (DynamicString) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicString(value=" + this.value + ")";
    }
}
