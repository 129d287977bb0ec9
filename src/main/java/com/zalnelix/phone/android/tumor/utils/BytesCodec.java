/*
 * Converts between byte arrays and standard Base64 text, using A–Z, a–z, 0–9, '+', '/' and '='
 * padding. Two static tables built once map six-bit values to characters and back. encode packs
 * every three bytes into four characters and pads the last group. decode strips whitespace, checks
 * each four-character group against the table and trims padded output. Both return null for a null
 * argument, and decode also returns null for any malformed input.
 */
package com.zalnelix.phone.android.tumor.utils;

public class BytesCodec {
	private static final int BASE64_ALPHABET_SIZE = 64;
	private static final int DECODE_TABLE_SIZE = 128;
	private static final int BITS_PER_TRIPLET = 24;
	private static final int BITS_PER_BYTE = 8;
	private static final int BITS_PER_DOUBLET = 16;
	private static final int CHARS_PER_GROUP = 4;
	private static final char PAD_CHAR = '=';
	/**
	 * Indexed by character code below 128; -1 marks a character outside the alphabet, which
	 * isBase64Char relies on.
	 */
	private static final byte[] DECODE_TABLE = new byte[DECODE_TABLE_SIZE];
	private static final char[] ENCODE_TABLE = new char[BASE64_ALPHABET_SIZE];
	private static final boolean ENABLED = false;
	private static final int BYTE_SIGN_MASK = -128;

	static {
		for (int i = 0; i < DECODE_TABLE_SIZE; i++) {
			DECODE_TABLE[i] = -1;
		}
		for (int i = 'Z'; i >= 'A'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'A');
		}

		for (int i = 'z'; i >= 'a'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}
		for (int i = '9'; i >= '0'; i--) {
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}
		DECODE_TABLE['+'] = (byte) 62;
		DECODE_TABLE['/'] = (byte) 63;

		for (int i = 0; i <= 25; i++) {
			ENCODE_TABLE[i] = (char) ('A' + i);
		}
		for (int i = 26, j = 0; i <= 51; i++, j++) {
			ENCODE_TABLE[i] = (char) ('a' + j);
		}
		for (int i = 52, j = 0; i <= 61; i++, j++) {
			ENCODE_TABLE[i] = (char) ('0' + j);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}


	private static boolean isWhitespace(char c) {
		return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
	}

	private static boolean isPadding(char c) {
		return (c == PAD_CHAR);
	}

	private static boolean isBase64Char(char c) {
		// The c < 128 test must come first, since DECODE_TABLE has only 128 entries and a larger
		// char would index past its end.
		return ((c < 128) && (DECODE_TABLE[c] != -1));
	}

	// Moves all non-whitespace characters to the front and returns their count.
	private static int stripWhitespace(char[] chars) {
		// Only space, CR, LF and tab are dropped; a null array gives 0.
		int len = 0;
		if (chars != null) {
			for (int i = 0; i < chars.length; i++) {
				if (!isWhitespace(chars[i])) {
					chars[len++] = chars[i];
				}
			}
		}
		return len;
	}

	public static String encode(byte[] data) {
		if (data != null) {

			// Output has four characters per started three-byte group: for 5 bytes, bits = 40,
			// numTriplets = 1 and remainder = 16, so numChars = 8.
			int bits = data.length * BITS_PER_BYTE;
			int remainder = bits % BITS_PER_TRIPLET;
			int numTriplets = bits / BITS_PER_TRIPLET;

			int numChars = remainder != 0 ? ((numTriplets + 1) * CHARS_PER_GROUP)
					: (numTriplets * CHARS_PER_GROUP);

			if (bits == 0) {
				return "";
			}

			char[] chars = new char[numChars];

			byte b1;
			byte b2;
			byte b3;

			byte tmp1;
			byte tmp2;
			byte tmp3;
			byte tmp4;

			int j = 0;
			int k = 0;
			// The four characters take b1's top six bits, b1's low two plus b2's top four, b2's
			// low four plus b3's top two, and b3's low six; "Man" (77, 97, 110) gives 19, 22, 5,
			// 46, i.e. "TWFu".
			for (int i = 0; i < numTriplets; i++) {
				b1 = data[j++];
				b2 = data[j++];
				b3 = data[j++];

				tmp1 = (byte) (b2 & 0xf);
				tmp2 = (byte) (b1 & 3);

				// right shifts that drop the sign extension of negative bytes
				if ((b1 & ~0x7f) == 0) {
					tmp3 = (byte) (b1 >> 2);
				} else {
					// For b1 = -128, b1 >> 2 is -32, and XOR 0xc0 leaves the byte 0x20 = 32, the
					// same result as shifting 0x80 unsigned.
					tmp3 = (byte) ((b1 >> 2) ^ 0xc0);
				}

				if ((b2 & ~0x7f) == 0) {
					tmp4 = (byte) (b2 >> 4);
				} else {
					tmp4 = (byte) ((b2 >> 4) ^ 0xf0);
				}

				chars[k++] = ENCODE_TABLE[tmp3];

				chars[k++] = ENCODE_TABLE[tmp4 | (tmp2 << 4)];

				chars[k++] = ENCODE_TABLE[((b3 & ~0x7f) == 0 ? (byte) (b3 >> 6)
						: (byte) ((b3 >> 6) ^ 0xfc)) | (tmp1 << 2)];

				chars[k++] = ENCODE_TABLE[b3 & 0x3f];
			}

			// One leftover byte gives two characters plus "==": byte 77 yields 19 and 1 << 4 = 16,
			// so "TQ==".
			if (remainder == BITS_PER_BYTE) {
				b1 = data[j];

				tmp2 = (byte) (b1 & 3);

				if ((b1 & ~0x7f) == 0) {
					tmp3 = (byte) (b1 >> 2);
				} else {
					tmp3 = (byte) ((b1 >> 2) ^ 0xc0);
				}

				chars[k++] = ENCODE_TABLE[tmp3];

				chars[k++] = ENCODE_TABLE[tmp2 << 4];

				chars[k++] = PAD_CHAR;

				chars[k++] = PAD_CHAR;
			} else if (remainder == BITS_PER_BYTE * 2) {
				// Two leftover bytes give three characters and one '='.
				b1 = data[j++];
				b2 = data[j];

				tmp1 = (byte) (b2 & 0xf);
				tmp2 = (byte) (b1 & 3);

				if ((b1 & ~0x7f) == 0) {
					tmp3 = (byte) (b1 >> 2);
				} else {
					tmp3 = (byte) ((b1 >> 2) ^ 0xc0);
				}

				if ((b2 & ~0x7f) == 0) {
					tmp4 = (byte) (b2 >> 4);
				} else {
					tmp4 = (byte) ((b2 >> 4) ^ 0xf0);
				}

				chars[k++] = ENCODE_TABLE[tmp3];

				chars[k++] = ENCODE_TABLE[tmp4 | (tmp2 << 4)];

				chars[k++] = ENCODE_TABLE[tmp1 << 2];

				chars[k++] = PAD_CHAR;
			}

			return new String(chars);
		} else {
			return null;
		}
	}

	public static byte[] decode(String encoded) {
		if (encoded != null) {
			// toCharArray returns a new array, so stripping it in place leaves the caller's string
			// as it was.
			char[] chars = encoded.toCharArray();
			int len = stripWhitespace(chars);

			if (len % CHARS_PER_GROUP == 0) {
				int numQuadruples = (len / CHARS_PER_GROUP);

				if (numQuadruples == 0) {
					return new byte[0];
				}

				// Sized for a last group without padding; padded endings are copied into a shorter
				// array below.
				byte[] decoded = new byte[numQuadruples * 3];
				char c1;
				char c2;
				char c3;
				char c4;

				byte b1;
				byte b2;
				byte b3;
				byte b4;

				int j = 0;
				int k = 0;
				// Every group but the last must be four alphabet characters, so '=' before the
				// final group gives null.
				for (int i = 0; i < numQuadruples - 1; i++) {
					c1 = chars[j++];
					c2 = chars[j++];
					c3 = chars[j++];
					c4 = chars[j++];

					if (!isBase64Char(c1) || !isBase64Char(c2)
							|| !isBase64Char(c3) || !isBase64Char(c4)) {
						return null;
					} else {
						b1 = DECODE_TABLE[c1];
						b2 = DECODE_TABLE[c2];
						b3 = DECODE_TABLE[c3];
						b4 = DECODE_TABLE[c4];

						decoded[k++] = (byte) ((b1 << 2) | (b2 >> 4));

						decoded[k++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));

						decoded[k++] = (byte) ((b3 << 6) | b4);
					}
				}

				c1 = chars[j++];
				c2 = chars[j++];

				if (isBase64Char(c1) && isBase64Char(c2)) {
					b1 = DECODE_TABLE[c1];
					b2 = DECODE_TABLE[c2];
					c3 = chars[j++];
					c4 = chars[j++];

					if (isBase64Char(c3) && isBase64Char(c4)) {
						b3 = DECODE_TABLE[c3];
						b4 = DECODE_TABLE[c4];

						decoded[k++] = (byte) ((b1 << 2) | (b2 >> 4));

						decoded[k++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));

						decoded[k++] = (byte) ((b3 << 6) | b4);


						return decoded;
					} else if (isPadding(c3) && isPadding(c4)) {

						if ((b2 & 0xf) == 0) {

							byte[] tmp = new byte[(numQuadruples - 1) * 3 + 1];

							System.arraycopy(decoded, 0, tmp,
									0, (numQuadruples - 1) * 3);

							tmp[k++] = (byte) ((b1 << 2) | (b2 >> 4));

							return tmp;
						}
					} else if (!isPadding(c3) && isPadding(c4)) {
						b3 = DECODE_TABLE[c3];
						if ((b3 & 3) == 0) {
							byte[] tmp = new byte[(numQuadruples - 1) * 3 + 2];

							System.arraycopy(decoded, 0, tmp,
									0, (numQuadruples - 1) * 3);

							tmp[k++] = (byte) ((b1 << 2) | (b2 >> 4));

							tmp[k++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));


							return tmp;
						}
					}
				}
			}
		}

		// Reached for a null argument, a length that isn't a multiple of four, a bad character, a
		// padding pattern such as "=x", or nonzero leftover bits.
		return null;
	}


}
