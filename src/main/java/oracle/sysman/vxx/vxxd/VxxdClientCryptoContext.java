/*
 * Derives one AES key per context and uses it both ways: encrypt draws a fresh IV for each call
 * and puts it before the CBC ciphertext, and decrypt reads the IV back from the first 16 bytes.
 * Failures of the cipher itself come out as VxxdCryptoSessionException, while data whose padding
 * does not check out gives VxxCryptoException.
 */
package oracle.sysman.vxx.vxxd;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * Encrypts the secrets (passwords, credentials) a client exchanges in a session: AES under a key
 * made from the session's key; the result starts with its random 16-byte IV.
 */
public class VxxdClientCryptoContext
{
  private static final int IV_LENGTH = 16;

  private final SecretKeySpec m_key;

  public VxxdClientCryptoContext(VxxOEMKey sessionKey)
    throws VxxdCryptoSessionException
  {
    try
    {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(sessionKey.getKey());
      // Keeps the first 16 bytes of the SHA-256 digest, a 128-bit AES key; the same session key
      // always yields the same key.
      m_key = new SecretKeySpec(digest, 0, 16, "AES");
    }
    catch (GeneralSecurityException e)
    {
      throw new VxxdCryptoSessionException(e.toString());
    }
  }

  public byte[] encrypt(byte[] data)
    throws VxxdCryptoSessionException
  {
    try
    {
      byte[] iv = new byte[IV_LENGTH];
      new SecureRandom().nextBytes(iv);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, m_key, new IvParameterSpec(iv));
      // PKCS5 padding rounds up to a whole 16-byte block and always adds at least one byte: 5
      // bytes of data give a 16-byte body and a 32-byte result, 16 bytes give 32 and 48.
      byte[] body = cipher.doFinal(data);
      byte[] out = new byte[IV_LENGTH + body.length];
      System.arraycopy(iv, 0, out, 0, IV_LENGTH);
      System.arraycopy(body, 0, out, IV_LENGTH, body.length);
      return out;
    }
    catch (GeneralSecurityException e)
    {
      throw new VxxdCryptoSessionException(e.toString());
    }
  }

  /** The data encrypted in this session; other data throws VxxCryptoException. */
  public byte[] decrypt(byte[] data)
    throws VxxdCryptoSessionException, VxxCryptoException
  {
    if (data == null || data.length <= IV_LENGTH)
      throw new VxxCryptoException("not encrypted data");
    try
    {
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, m_key, new IvParameterSpec(data, 0, IV_LENGTH));
      return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }
    catch (javax.crypto.BadPaddingException e)
    {
      throw new VxxCryptoException("cannot decrypt: " + e.getMessage());
    }
    catch (GeneralSecurityException e)
    {
      throw new VxxdCryptoSessionException(e.toString());
    }
  }
}
