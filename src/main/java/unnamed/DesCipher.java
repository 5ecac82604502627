/*
 * Decrypts Base64-encoded DES ciphertext with a Base64-encoded key: decryptDes builds the key
 * through createDesKey, decodes the input, runs the cipher and returns the result as trimmed text.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesCipher {

    public static String decryptDes(String encryptedText, String key)
            throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // 创建Des加密实例
        Cipher cipher = Cipher.getInstance("DES");
        // The bare "DES" transformation takes the provider's default mode and padding, so the
        // sender has to use the same ones.
        cipher.init(Cipher.DECRYPT_MODE, createDesKey(key));

        // 因为加密传输的时候是用Base64转过编码的,所以解密时需要先解码
        byte[] base64 = Base64.decode(encryptedText, Base64.DEFAULT);
        byte[] decryptedBytes = cipher.doFinal(base64);
        // The bytes become text in the platform default charset, and trim drops leading and
        // trailing characters up to U+0020, such as trailing spaces or NULs.
        return new String(decryptedBytes, Charset.defaultCharset()).trim();
    }

    public static Key createDesKey(String encodedKey) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] decodedKey = Base64.decode(encodedKey, Base64.DEFAULT);
        // DESKeySpec takes the first 8 decoded bytes and throws InvalidKeyException if fewer
        // exist, so a key decoding to 6 bytes fails here.
        DESKeySpec desKeySpec = new DESKeySpec(decodedKey);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        return factory.generateSecret(desKeySpec);
    }
}
