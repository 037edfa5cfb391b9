/*
 * A UiString naming a string resource plus format arguments, which UiString.resolve formats after
 * resolving any nested UiString arguments. Equality compares the id and the argument arrays
 * element by element, and hashCode uses the same parts, so instances built from equal values
 * match.
 */
package app.media;

import java.util.Arrays;

public final class ResourceString extends UiString {
    public final int resourceId;
    public final Object[] formatArgs;

    public ResourceString(int resourceId, Object... formatArgs) {
        this.resourceId = resourceId;
        // The varargs array is kept as given. If a caller passes its own array and changes it
        // later, this value and its hash change too.
        this.formatArgs = formatArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceString)) {
            return false;
        }
        ResourceString other = (ResourceString) obj;
        if (this.resourceId != other.resourceId) {
            return false;
        }
        if (!Arrays.equals(this.formatArgs, other.formatArgs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.formatArgs) + (this.resourceId * 31);
    }
}
