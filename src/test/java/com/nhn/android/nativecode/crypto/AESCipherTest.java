/*
 * Round-trips a fixed UTF-8 text through AESCipher with a random 256-bit key, once without and
 * once with a random IV. It also checks that decrypting with a second random key does not give the
 * text back.
 */
package com.nhn.android.nativecode.crypto;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class AESCipherTest {
    private static final byte[] TEXT = "native crash report".getBytes(StandardCharsets.UTF_8);

    @Test
    public void textComesBackInEcbAndCbc() {
        byte[] key = AES256Cipher.generateKey();
        byte[] iv = AESCipher.generateIv();
        // 32 bytes is 256 bits, the AES-256 key size.
        assertEquals(32, key.length);

        byte[] ecb = AESCipher.encrypt(TEXT, key);
        byte[] cbc = AESCipher.encrypt(TEXT, key, iv);
        // ISO-8859-1 maps each byte to exactly one char, so plain text left in the output would
        // show up as this substring.
        assertFalse(new String(ecb, StandardCharsets.ISO_8859_1).contains("native"));
        assertArrayEquals(TEXT, AESCipher.decrypt(ecb, key));
        assertArrayEquals(TEXT, AESCipher.decrypt(cbc, key, iv));
    }

    @Test
    public void wrongKeyDoesNotGiveTheTextBack() {
        byte[] ecb = AESCipher.encrypt(TEXT, AES256Cipher.generateKey());
        byte[] plain = AESCipher.decrypt(ecb, AES256Cipher.generateKey());

        // A null result from decrypt becomes a null string, so the check passes whether the wrong
        // key gives null or other bytes.
        assertNotEquals(new String(TEXT, StandardCharsets.UTF_8),
                plain == null ? null : new String(plain, StandardCharsets.UTF_8));
    }
}
