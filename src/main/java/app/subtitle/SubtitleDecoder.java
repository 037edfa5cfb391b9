/*
 * Decodes a slice of a byte array by offset and length, and can be flushed.
 */
package app.subtitle;

public interface SubtitleDecoder {
    void flush();

    void decode(byte[] data, int offset, int length, DecodeOptions options, x0.d_2 output);
}
