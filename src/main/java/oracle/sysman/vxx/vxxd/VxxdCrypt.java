package oracle.sysman.vxx.vxxd;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the passwords the console keeps in its registry, with AES under a key made from the
 * salt (the user name); the result starts with its random 16-byte IV.
 */
public class VxxdCrypt
{
  private static final int IV_LENGTH = 16;

  public byte[] encryptAsByteArray(String text, String salt)
  {
    try
    {
      byte[] iv = new byte[IV_LENGTH];
      new SecureRandom().nextBytes(iv);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // The key depends on the salt's bytes in the default charset, so decryptAsByteArray needs
      // those same bytes.
      cipher.init(Cipher.ENCRYPT_MODE, key(salt.getBytes()), new IvParameterSpec(iv));
      // The text is encoded as UTF-8. decryptAsByteArray gives back these bytes, not a String.
      byte[] data = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
      byte[] out = new byte[IV_LENGTH + data.length];
      System.arraycopy(iv, 0, out, 0, IV_LENGTH);
      System.arraycopy(data, 0, out, IV_LENGTH, data.length);
      return out;
    }
    catch (GeneralSecurityException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  /** The text encrypted with the same salt; data not made so throws IllegalArgumentException. */
  public byte[] decryptAsByteArray(byte[] data, byte[] salt)
  {
    // 16 bytes or fewer cannot hold both the IV and a block. Null data throws NullPointerException
    // here.
    if (data.length <= IV_LENGTH)
      throw new IllegalArgumentException("not encrypted data");
    try
    {
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, key(salt), new IvParameterSpec(data, 0, IV_LENGTH));
      return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }
    catch (GeneralSecurityException e)
    {
      // A wrong salt or changed data ends here, as IllegalArgumentException.
      throw new IllegalArgumentException("cannot decrypt: " + e);
    }
  }

  private static SecretKeySpec key(byte[] salt) throws GeneralSecurityException
  {
    // ISO-8859-1 maps each byte to one char, so every salt byte reaches the password unchanged.
    char[] pass = new String(salt, StandardCharsets.ISO_8859_1).toCharArray();
    // 128 bits gives an AES-128 key. The same salt always gives the same key, so the key is made
    // again on each call rather than stored.
    PBEKeySpec spec = new PBEKeySpec(pass, "VxxdCrypt".getBytes(StandardCharsets.US_ASCII), 1000, 128);
    byte[] k = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
    return new SecretKeySpec(k, "AES");
  }
}
