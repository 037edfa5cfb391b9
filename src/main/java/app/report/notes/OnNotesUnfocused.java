package app.report.notes;

import z5.Intrinsics;

public final class OnNotesUnfocused {
    public final String notes;

    public OnNotesUnfocused(String notes) {
        Intrinsics.e(notes, "notes");
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnNotesUnfocused)) {
            return false;
        }
        OnNotesUnfocused that = (OnNotesUnfocused) obj;
        // Equality and hash use only notes, so events with the same text are equal.
        return !Intrinsics.a(this.notes, that.notes) ? false : true;
    }

    public final int hashCode() {
        return this.notes.hashCode();
    }

    public final String toString() {
        return g.g_2.m(new StringBuilder("OnNotesUnfocused(notes="), this.notes, ")");
    }
}
