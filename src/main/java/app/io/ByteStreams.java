/*
 * Reads an InputStream to its end into one byte array. It collects the data in growing chunks and
 * then joins them, with a cap just below the int range.
 */
package app.io;

import b3.a_2;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
	static {
		new ByteStreamsInit();
	}

	public static byte[] readBytes(InputStream input) {
		try {
			// A null stream throws NullPointerException at once.
			input.getClass();
			ArrayDeque deq = new ArrayDeque<>(20);
			// highestOneBit(0) is 0, so the first chunk holds 128 bytes; later chunks grow to 512,
			// 2048 and 8192, then double.
			int i = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
			int total = 0;

			while(total < 2147483639) {
				int bytesToRead = Math.min(i, 2147483639 - total);
				byte[] p0 = new byte[bytesToRead];
				deq.add(p0);

				int offset = 0;
				while(offset < bytesToRead) {
					int read = input.read(p0, offset, bytesToRead-offset);
					if(read == -1) {
						// total counts only bytes actually read, so a partly filled last chunk is
						// trimmed.
						return concatChunks(deq, total);
					}
					offset += read;
					total += read;
				}

				// grow the chunk size, saturating at the int range
				i = a_2.X((long)i*(i < 4096 ? 4 : 2));
			}

			// At the cap, one more read tells a stream of exactly that length from a longer one.
			if(input.read() != -1) {
				throw new OutOfMemoryError("input is too large to fit in a byte array");
			}
			return concatChunks(deq, 2147483639);
		} catch(Throwable thrown) {
			// Any failure, including an IOException from read, is rethrown unchanged.
			throw sneakyThrow(thrown);
		}
	}

	public static byte[] concatChunks(ArrayDeque chunks, int size) {
		byte[] result;
		if(chunks.isEmpty()) result = new byte[0];
		else {
			byte[] bytesA = (byte[])chunks.remove();
			// A single, exactly full chunk is returned without copying.
			if(bytesA.length == size) result = bytesA;
			else {
				int remaining = size-bytesA.length;
				// For 300 bytes in chunks of 128 and 512, the first is grown to 300 and 172 bytes
				// are copied from the second at offset 128. An empty stream gives size 0, so
				// copyOf returns an empty array.
				bytesA = Arrays.copyOf(bytesA, size);

				while(remaining > 0) {
					byte[] bytesB = (byte[])chunks.remove();
					int n = Math.min(remaining, bytesB.length);
					System.arraycopy(bytesB, 0, bytesA, size-remaining, n);
					remaining -= n;
				}

				result = bytesA;
			}
		}
		return result;
	}

	// rethrows checked exceptions of the stream without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
