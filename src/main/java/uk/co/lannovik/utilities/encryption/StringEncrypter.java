package uk.co.lannovik.utilities.encryption;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts strings to Base64 text with a named cipher scheme, and decrypts them back. */
public class StringEncrypter {
    /** The key length that DESede needs; shorter key strings are padded with zeros. */
    private static final int KEY_LENGTH = 24;

    private final Cipher cipher;
    private final SecretKey key;

    public StringEncrypter(String scheme, String key) throws EncryptionException {
        try {
            this.cipher = Cipher.getInstance(scheme);
            this.key = new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), KEY_LENGTH), scheme);
        } catch (Exception e) {
            throw new EncryptionException(e);
        }
    }

    /** The cipher is shared, so calls are serialised. */
    public synchronized String encrypt(String text) throws EncryptionException {
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new EncryptionException(e);
        }
    }

    public synchronized String decrypt(String text) throws EncryptionException {
        try {
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new EncryptionException(e);
        }
    }
}
