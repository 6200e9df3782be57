package com.nhn.android.nativecode.crypto;

/**
 * @brief AES 256 Cipher
 */
@SuppressWarnings("unused")
public class AES256Cipher extends AESCipher
{
	private static final int KEY_SIZE = 256;

	/**
	 * Returns a new random 256-bit key, which is 32 bytes, or null if no AES provider is
	 * available.
	 */
	public static byte[] generateKey()
	{
		return generateKey(KEY_SIZE);
	}
}
