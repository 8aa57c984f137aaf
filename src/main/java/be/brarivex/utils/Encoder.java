/*
 * Contract for codecs that encode or decode a byte range, or decode a string, into an
 * OutputStream, with each call returning an int.
 */
package be.brarivex.utils;

import java.io.IOException;
import java.io.OutputStream;

public interface Encoder {
	public int encode(
			byte[] in,
			int inOff,
			int length,
			OutputStream out)
					throws IOException;
	public int decode(
			byte[] in,
			int inOff,
			int length,
			OutputStream out)
					throws IOException;

	public int decode(
			String in,
			OutputStream out)
					throws IOException;
}
