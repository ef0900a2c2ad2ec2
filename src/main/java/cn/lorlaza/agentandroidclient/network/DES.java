/*
 * Turns a string into lowercase hex ciphertext and back; each call builds its own Cipher, so calls
 * share no cipher state.
 */
package cn.lorlaza.agentandroidclient.network;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 请求/响应报文的DES加解密：DES/ECB/PKCS5Padding，UTF-8明文，密文转十六进制（WebView的post不做URL编码也不会出错）。
 * 密钥取key的UTF-8字节的前8个字节（DESKeySpec）。
 */
public class DES {

    private static final String ALGORITHM = "DES/ECB/PKCS5Padding";

    public static String encryptDES(String plain, String key) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Writes the high nibble and then the low nibble of each byte, so 0xFF gives "ff"
                // and 0x0A gives "0a". Padding rounds up to 8-byte blocks, so a 5-byte plaintext
                // becomes 8 bytes and 16 hex characters.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decryptDES(String cipherText, String key) throws Exception {
        // Assumes even-length hex: the division drops an odd trailing character, and a non-hex
        // pair throws NumberFormatException.
        byte[] bytes = new byte[cipherText.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(cipherText.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(bytes), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // DESKeySpec throws InvalidKeyException when the key has fewer than 8 UTF-8 bytes;
        // encryptDES wraps this, and decryptDES rethrows it.
        DESKeySpec spec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
        return cipher;
    }
}
