/*
 * Decides whether a format is supported, creates its decoder and reports its cue replacement
 * behavior.
 */
package app.subtitle;

import app.settings.model.o_2;

import L3.e_2;

public interface SubtitleDecoderFactory {
    public static final e_2 DEFAULT = new e_2(22);

    SubtitleDecoder createDecoder(o_2 format);

    int getCueReplacementBehavior(o_2 format);

    boolean supportsFormat(o_2 format);
}
