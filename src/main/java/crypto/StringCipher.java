package crypto;

import android.util.Base64;
import android.util.Pair;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts strings with AES/GCM. Each encryption makes its own key and nonce and hands them
 * back beside the encrypted text, so whoever keeps the pair (the app's private preferences)
 * keeps the key: a later instance decrypts what an earlier one encrypted.
 */
public class StringCipher {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * 16 bytes make a 128-bit AES key. The nonce follows the key in the secret.
     */
    private static final int KEY_BYTES = 16;
    private static final int NONCE_BYTES = 12;
    /**
     * Encryption output gets a 16-byte tag after the text's bytes.
     */
    private static final int TAG_BITS = 128;

    /**
     * Returns the Base64 of key and nonce, then the Base64 of the encrypted text.
     */
    public Pair<String, String> encrypt(String text) throws IOException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(KEY_BYTES * 8);
        // copyOf pads the 16-byte key with zeros to 28 bytes, and the nonce then fills them: key
        // at 0 to 15, nonce at 16 to 27.
        byte[] secret = Arrays.copyOf(generator.generateKey().getEncoded(), KEY_BYTES + NONCE_BYTES);
        byte[] nonce = new byte[NONCE_BYTES];
        // A new key and nonce are made on each call, so nothing is carried over between
        // encryptions.
        new SecureRandom().nextBytes(nonce);
        System.arraycopy(nonce, 0, secret, KEY_BYTES, NONCE_BYTES);
        // With the tag, "abc" gives 3 + 16 = 19 encrypted bytes.
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, secret).doFinal(text.getBytes("UTF-8"));
        return new Pair<>(Base64.encodeToString(secret, Base64.NO_WRAP), Base64.encodeToString(encrypted, Base64.NO_WRAP));
    }

    /**
     * Reverses encrypt: secret is the decoded first half of its pair.
     */
    public String decrypt(String encrypted, byte[] secret) throws IOException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // A changed text or a wrong secret fails the tag check and throws rather than returning
        // text.
        return new String(cipher(Cipher.DECRYPT_MODE, secret).doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), "UTF-8");
    }

    private static Cipher cipher(int mode, byte[] secret) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The secret must hold the 16-byte key followed by the nonce: 28 bytes, as encrypt makes
        // it.
        cipher.init(mode, new SecretKeySpec(secret, 0, KEY_BYTES, "AES"), new GCMParameterSpec(TAG_BITS, secret, KEY_BYTES, secret.length - KEY_BYTES));
        return cipher;
    }
}
