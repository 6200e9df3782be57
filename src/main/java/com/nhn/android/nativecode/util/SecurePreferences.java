/*
 * Wraps a private SharedPreferences file. The first construction for a name generates an AES-256
 * key and stores it Base64-encoded in the same file under secretKey; later constructions reuse it.
 * putString encrypts the UTF-8 bytes and stores them as Base64 text, and getString reverses both
 * steps.
 */
package com.nhn.android.nativecode.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.nhn.android.nativecode.crypto.AES256Cipher;
import com.nhn.android.nativecode.crypto.AESCipher;

import java.nio.charset.StandardCharsets;

/**
 * SharedPreferences whose values are stored encrypted, under a key made once and kept in the same
 * file.
 */
public class SecurePreferences {
    private static final String SECRET_KEY = "secretKey";

    @NonNull
    private final SharedPreferences mPreferences;

    @NonNull
    private final byte[] mSecretKey;

    public SecurePreferences(@NonNull Context context, @NonNull String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);

        String secretKey = mPreferences.getString(SECRET_KEY, null);
        // commit writes synchronously, so an instance created right after this one reads the same
        // key instead of generating another.
        if (secretKey == null) {
            secretKey = Base64.encodeToString(AES256Cipher.generateKey(), Base64.NO_WRAP);
            mPreferences.edit().putString(SECRET_KEY, secretKey).commit();
        }

        mSecretKey = Base64.decode(secretKey, Base64.NO_WRAP);
    }

    @Nullable
    public String getString(@NonNull String key, @Nullable String defValue) {
        String value = mPreferences.getString(key, null);
        if (value == null) {
            return defValue;
        }

        byte[] plainText = AESCipher.decrypt(Base64.decode(value, Base64.NO_WRAP), mSecretKey);
        // A null from decrypt also yields defValue, so a caller cannot tell a failed decryption
        // from a missing entry.
        return plainText != null ? new String(plainText, StandardCharsets.UTF_8) : defValue;
    }

    public void putString(@NonNull String key, @NonNull String value) {
        byte[] cipherText = AESCipher.encrypt(value.getBytes(StandardCharsets.UTF_8), mSecretKey);
        mPreferences.edit().putString(key, Base64.encodeToString(cipherText, Base64.NO_WRAP)).commit();
    }
}
