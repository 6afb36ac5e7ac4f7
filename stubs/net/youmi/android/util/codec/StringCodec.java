// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.util.codec;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.CRC32;

/**
 * A reversible encoding of text under a key: the UTF-8 bytes are XORed with the key's bytes and
 * followed by a CRC-32 of the text, all in Base64, so that decode can tell text that encode did not
 * make.
 */
public class StringCodec {

	public static String encode(String text, String key) {
		byte[] plain = text.getBytes(StandardCharsets.UTF_8);
		byte[] out = Arrays.copyOf(xor(plain, key), plain.length + 4);
		long crc = crc(plain);
		for (int i = 0; i < 4; i++) {
			out[plain.length + i] = (byte) (crc >>> (8 * i));
		}
		return Base64.getEncoder().encodeToString(out);
	}

	public static String decode(String text, String key) {
		try {
			byte[] in = Base64.getDecoder().decode(text);
			if (in.length < 4) {
				return null;
			}
			byte[] plain = xor(Arrays.copyOf(in, in.length - 4), key);
			long crc = crc(plain);
			for (int i = 0; i < 4; i++) {
				if (in[plain.length + i] != (byte) (crc >>> (8 * i))) {
					return null;
				}
			}
			return new String(plain, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			// no Base64
			return null;
		}
	}

	private static byte[] xor(byte[] data, String key) {
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		byte[] out = data.clone();
		for (int i = 0; k.length > 0 && i < out.length; i++) {
			out[i] ^= k[i % k.length];
		}
		return out;
	}

	private static long crc(byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(data);
		return crc.getValue();
	}
}
