/*
 * FAQ action sent by FaqWebViewClient from onPageFinished; FaqViewModel responds by setting its
 * progress flag to false.
 */
package app.actions;

public final class OnLoadingPageFinished extends FaqAction {
    public static final OnLoadingPageFinished INSTANCE = new OnLoadingPageFinished();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on type alone, since the class carries no fields.
        if (!(obj instanceof OnLoadingPageFinished)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1865341653;
    }

    @Override
    public final String toString() {
        return "OnLoadingPageFinished";
    }
}
