/*
 * Passes the extractor calls through to the wrapped extractor, with three exceptions. e wraps the
 * given output in a B0.h built with cueParser, keeps it and hands that wrapper on. j first flushes
 * the decoder of each EncryptedSubtitleOutput held in that wrapper's SparseArray. m returns i0_2.w
 * instead of delegating, and c returns the wrapped extractor itself.
 */
package app.subtitle;

import J0.n_2;
import J0.o_2;
import J0.p_2;
import J0.r_2;

import android.util.SparseArray;

import b4.B_2;
import b4.L;
import b4.i0_2;

import java.io.IOException;
import java.util.List;

public final class SubtitleExtractorAdapter implements n_2 {

    public final n_2 extractor;
    public final J4.f_2 cueParser;
    public B0.h cueOutput;

    public SubtitleExtractorAdapter(n_2 extractor, J4.f_2 cueParser) {
        this.extractor = extractor;
        this.cueParser = cueParser;
    }

    @Override
    public final void a() {
        this.extractor.a();
    }

    @Override
    public final n_2 c() {
        return this.extractor;
    }

    @Override
    public final void e(p_2 output) {
        B0.h wrapped = new B0.h(output, this.cueParser);
        this.cueOutput = wrapped;
        this.extractor.e(wrapped);
    }

    @Override
    public final boolean f(o_2 input) {
        return this.extractor.f(input);
    }

    @Override
    public final int g(o_2 input, r_2 p) throws IOException {
        return this.extractor.g(input, p);
    }

    @Override
    public final void j(long position, long timeUs) {
        B0.h wrapped = this.cueOutput;
        if (wrapped != null) {
            // Entries without a decoder are skipped, and nothing is flushed if e has not run yet,
            // since cueOutput is still null; the flush always comes before the wrapped extractor's
            // own j.
            for (int i = 0; i < ((SparseArray) wrapped.v_3).size(); i++) {
                SubtitleDecoder decoder = ((EncryptedSubtitleOutput) ((SparseArray) wrapped.v_3).valueAt(i)).decoder;
                if (decoder != null) {
                    decoder.flush();
                }
            }
        }
        this.extractor.j(position, timeUs);
    }

    @Override
    public final List m() {
        B_2 classInit = L.t;
        return i0_2.w;
    }
}
