// Stand-in for jcodec-android's AndroidSequenceEncoder (org.jcodec:jcodec-android 0.2.5, not served): an H.264
// sequence encoder over the served jcodec core that takes android Bitmaps, converted to jcodec RGB pictures.
package org.jcodec.api.android;

import android.graphics.Bitmap;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import java.io.IOException;

public class AndroidSequenceEncoder extends SequenceEncoder {

    public AndroidSequenceEncoder(SeekableByteChannel out, Rational fps) throws IOException {
        super(out, fps, Format.MOV, Codec.H264, null);
    }

    public void encodeImage(Bitmap bitmap) throws IOException {
        encodeNativeFrame(fromBitmap(bitmap));
    }

    /** jcodec keeps RGB samples as signed bytes offset by -128. */
    private static Picture fromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Picture picture = Picture.create(width, height, ColorSpace.RGB);
        byte[] data = picture.getPlaneData(0);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0, off = 0; i < pixels.length; i++, off += 3) {
            int rgb = pixels[i];
            data[off] = (byte) (((rgb >> 16) & 0xff) - 128);
            data[off + 1] = (byte) (((rgb >> 8) & 0xff) - 128);
            data[off + 2] = (byte) ((rgb & 0xff) - 128);
        }
        return picture;
    }
}
