package app.snoring.model;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SnoringSegment {

    public final int offset;

    public final int length;

    public final Lambda source;

    public SnoringSegment(int offset, int length, Function1 source) {
        this.offset = offset;
        this.length = length;
        // The cast requires a Kotlin Lambda; any other Function1 implementation throws
        // ClassCastException here.
        this.source = (Lambda) source;
    }
}
