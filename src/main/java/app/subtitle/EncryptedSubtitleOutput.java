/*
 * Sits between a producer and a downstream output. When the factory supplies a decoder for the
 * current format, it collects sample bytes in its own buffer and hands each complete sample to
 * that decoder instead of forwarding it. Format changes arrive through e, which picks or clears
 * the decoder and, when one exists, announces a rewritten cue format downstream. Without a
 * decoder, every call goes straight to downstream. Bytes are appended at writePosition by b, c, d
 * and f, and a then decodes the sample that ends just before that point.
 */
package app.subtitle;

import J0.G_2;
import J0.H_2;

import java.io.EOFException;

import app.settings.model.h;
import app.settings.model.o_2;

import x0.Assertions;
import x0.n_2;
import x0.t_2;

import z0.B_2;
import z0.q_2;
import z0.x_2;

public final class EncryptedSubtitleOutput implements H_2 {

    public final H_2 downstream;
    public final SubtitleDecoderFactory decoderFactory;

    public int readPosition;
    public int writePosition;
    /**
     * Bytes from readPosition up to writePosition are still waiting to be decoded; ensureCapacity
     * replaces or compacts this array.
     */
    public byte[] buffer;

    public SubtitleDecoder decoder;
    /**
     * Compared with each new format, so the decoder is rebuilt only when the format actually
     * changes.
     */
    public o_2 lastFormat;

    public final n_2 sampleBuffer;

    public EncryptedSubtitleOutput(H_2 downstream, SubtitleDecoderFactory decoderFactory) {
        this.downstream = downstream;
        this.decoderFactory = decoderFactory;
        this.readPosition = 0;
        this.writePosition = 0;
        this.buffer = t_2.f;
        this.sampleBuffer = new n_2();
    }

    @Override
    public final void a(long timeUs, int flags, int length, int offset, G_2 cryptoData) {
        if (this.decoder == null) {
            this.downstream.a(timeUs, flags, length, offset, cryptoData);
            return;
        }
        Assertions.e("DRM on subtitles is not supported", cryptoData == null);
        // The sample ends offset bytes before writePosition and so starts at writePosition -
        // offset - length; for example, writePosition 100, offset 0 and length 40 give a start of
        // 60.
        int size = (this.writePosition - offset) - length;
        this.decoder.decode(this.buffer, size, length, DecodeOptions.UNSET, new D0.d_2(this, timeUs, flags));
        int end = size + length;
        this.readPosition = end;
        // Once the decoded sample reaches the last buffered byte, both positions return to 0 and
        // the array is refilled from its start.
        if (end == this.writePosition) {
            this.readPosition = 0;
            this.writePosition = 0;
        }
    }

    @Override
    public final void b(n_2 data, int length, int part) {
        if (this.decoder == null) {
            this.downstream.b(data, length, part);
            return;
        }
        ensureCapacity(length);
        data.e(this.buffer, this.writePosition, length);
        this.writePosition += length;
    }

    @Override
    public final void c(int length, n_2 data) {
        b(data, length, 0);
    }

    @Override
    public final int f(h input, int length, boolean allowEndOfInput) throws EOFException, B_2, z0.a_2, z0.d_2, q_2, z0.t_2, x_2 {
        return d(input, length, allowEndOfInput);
    }

    @Override
    public final void e(o_2 format) {
        String mimeType = format.m;
        mimeType.getClass();
        Assertions.f(u0.H_2.d(mimeType) == 3);
        boolean sameFormat = format.equals(this.lastFormat);
        SubtitleDecoderFactory subtitleDecoderFactory = this.decoderFactory;
        // An equal format keeps the current decoder, or its absence, unchanged.
        if (!sameFormat) {
            this.lastFormat = format;
            this.decoder = subtitleDecoderFactory.supportsFormat(format) ? subtitleDecoderFactory.createDecoder(format) : null;
        }
        SubtitleDecoder subtitleDecoder = this.decoder;
        H_2 output = this.downstream;
        if (subtitleDecoder == null) {
            output.e(format);
            return;
        }
        u0.n_2 builder = format.a();
        builder.l = u0.H_2.h("application/x-media3-cues");
        builder.i = mimeType;
        builder.q = Long.MAX_VALUE;
        builder.F = subtitleDecoderFactory.getCueReplacementBehavior(format);
        output.e(new o_2(builder));
    }

    @Override
    public final int d(h input, int length, boolean allowEndOfInput) throws EOFException, B_2, z0.a_2, z0.d_2, q_2, z0.t_2, x_2 {
        if (this.decoder == null) {
            return this.downstream.d(input, length, allowEndOfInput);
        }
        ensureCapacity(length);
        int bytesRead = input.u(this.buffer, this.writePosition, length);
        if (bytesRead != -1) {
            this.writePosition += bytesRead;
            return bytesRead;
        }
        // When input.u returns -1, nothing was read; -1 is passed on only if end of input is
        // allowed, and otherwise an EOFException is thrown.
        if (allowEndOfInput) {
            return -1;
        }
        throw new EOFException();
    }

    // Moves the unread bytes to the start of the buffer, growing it when the free space is too small.
    public final void ensureCapacity(int required) {
        int length = this.buffer.length;
        int writePos = this.writePosition;
        if (length - writePos < required) {
            int pending = writePos - this.readPosition;
            // If newSize fits, bytes shift within the same array. For example, length 20,
            // readPosition 5, writePosition 18 and required 10 give pending 13 and newSize max(26,
            // 23) = 26, so a new 26-byte array is made and writing resumes at 13.
            int newSize = Math.max(pending * 2, required + pending);
            byte[] current = this.buffer;
            byte[] target = newSize <= current.length ? current : new byte[newSize];
            System.arraycopy(current, this.readPosition, target, 0, pending);
            this.readPosition = 0;
            this.writePosition = pending;
            this.buffer = target;
        }
    }
}
