/*
 * Base for text resolved against a Context only when it is shown, either literal text or a
 * resource id with arguments. resolve returns literal text directly. Otherwise it first resolves
 * any nested UiString arguments recursively and then formats the resource, so strings can nest to
 * any depth.
 */
package app.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class UiString {
    public final String resolve(Context context) {
        String result;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        if (this instanceof DynamicString) {
            result = ((DynamicString) this).value;
        } else {
            // Only the two known subclasses are handled; any other subclass reaching resolve
            // throws NoWhenBranchMatchedException.
            if (!(this instanceof ResourceString)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            ResourceString resourceString = (ResourceString) this;
            ArrayList args = new ArrayList(resourceString.formatArgs.length);
            for (Object obj : resourceString.formatArgs) {
                // Nested strings are resolved before formatting
                if (obj instanceof UiString) {
                    obj = ((UiString) obj).resolve(context);
                }
                args.add(obj);
            }
            Object[] array = args.toArray(new Object[0]);

            Object[] formatArgs = Arrays.copyOf(array, array.length);
            String string = context.getString(resourceString.resourceId, formatArgs);

            kotlin.jvm.internal.Intrinsics.checkNotNull(string);
            result = string;
        }
        return result;
    }
}
