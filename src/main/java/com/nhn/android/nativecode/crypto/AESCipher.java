package com.nhn.android.nativecode.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @brief AES Cipher
 */
@SuppressWarnings("unused")
public class AESCipher
{
	private static final String ALGORITHM = "AES";
	private static final String ECB = "ECB";
	private static final String CBC = "CBC";

	/**
	 * keySize is in bits, so 256 gives a 32-byte key. Returns null when AES is unavailable. A size
	 * AES does not accept, such as 100, makes init throw InvalidParameterException, and this
	 * method does not catch it.
	 */
	public static byte[] generateKey(int keySize)
	{
		byte[] key = null;

		// 키 제너레이터는 같은 키 사이즈에 대해 매번 같은 키가 나오지 않는 특징이 있다.
		try
		{
			KeyGenerator keyGenerator = KeyGenerator.getInstance(ALGORITHM);
			keyGenerator.init(keySize);
			SecretKey secretKey = keyGenerator.generateKey();
			key = secretKey.getEncoded();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}

		return key;
	}

	/**
	 * 16 bytes is the AES block size, which is the IV length CBC requires. Decryption must use the
	 * same IV that was used for encryption.
	 */
	public static byte[] generateIv()
	{
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);

		return iv;
	}

	/**
	 * The overloads without an IV use ECB, and the overloads with an IV use CBC. Text encrypted
	 * with one mode must be decrypted with the same mode, key and IV.
	 */
	public static byte[] encrypt(byte[] plainText, byte[] secretKey)
	{
		// ECB
		return encrypt(ALGORITHM + "/" + ECB + "/PKCS5Padding", plainText, secretKey, null);
	}

	public static byte[] encrypt(byte[] plainText, byte[] secretKey, byte[] iv)
	{
		// CBC
		return encrypt(ALGORITHM + "/" + CBC + "/PKCS5Padding", plainText, secretKey, iv);
	}

	public static byte[] decrypt(byte[] cipherText, byte[] secretKey)
	{
		// ECB
		return decrypt(ALGORITHM + "/" + ECB + "/PKCS5Padding", cipherText, secretKey, null);
	}

	public static byte[] decrypt(byte[] cipherText, byte[] secretKey, byte[] iv)
	{
		// CBC
		return decrypt(ALGORITHM + "/" + CBC + "/PKCS5Padding", cipherText, secretKey, iv);
	}

	/**
	 * The key must be 16, 24 or 32 bytes long. Every failure, including a wrong key length or IV
	 * size, is printed and returned as null, so callers must check the result.
	 */
	private static byte[] encrypt(String transformation, byte[] plainText, byte[] secretKey, byte[] iv)
	{
		byte[] cipherText = null;

		try
		{
			SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, ALGORITHM);
			// ECB takes no IV, so a null IV becomes a null parameter spec.
			IvParameterSpec ivSpec = iv != null ? new IvParameterSpec(iv) : null;

			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
			cipherText = cipher.doFinal(plainText);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return cipherText;
	}

	/**
	 * Returns null on any failure, such as a wrong key or IV, or truncated input that fails the
	 * PKCS5 padding check.
	 */
	private static byte[] decrypt(String transformation, byte[] cipherText, byte[] secretKey, byte[] iv)
	{
		byte[] plainText = null;

		try
		{
			SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, ALGORITHM);
			IvParameterSpec ivSpec = iv != null ? new IvParameterSpec(iv) : null;

			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
			plainText = cipher.doFinal(cipherText);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return plainText;
	}
}
