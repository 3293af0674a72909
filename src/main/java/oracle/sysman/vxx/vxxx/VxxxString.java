package oracle.sysman.vxx.vxxx;

/**
 * Bytes written as text that can be stored in a properties file: two hex digits a byte.
 */
public class VxxxString
{
  private static final char[] HEX = "0123456789ABCDEF".toCharArray();

  private VxxxString()
  {
  }

  public static String byteArrayToAsciiString(byte[] bytes)
  {
    char[] out = new char[bytes.length * 2];
    for (int i = 0; i < bytes.length; i++)
    {
      // The mask after the shift drops the sign bits, so byte -1 (0xFF) gives "FF".
      out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
      out[2 * i + 1] = HEX[bytes[i] & 0xF];
    }
    return new String(out);
  }

  /** The bytes of text written by byteArrayToAsciiString; other text throws IllegalArgumentException. */
  public static byte[] asciiStringToByteArray(String text)
  {
    // Two digits per byte, so an odd length cannot be decoded.
    if (text.length() % 2 != 0)
      throw new IllegalArgumentException("odd length");
    byte[] out = new byte[text.length() / 2];
    for (int i = 0; i < out.length; i++)
    {
      // Lower-case digits are accepted too, although byteArrayToAsciiString writes upper case.
      int hi = Character.digit(text.charAt(2 * i), 16);
      int lo = Character.digit(text.charAt(2 * i + 1), 16);
      if (hi < 0 || lo < 0)
        throw new IllegalArgumentException("not hex: " + text);
      // For example, "7F" gives 127 and "FF" gives -1.
      out[i] = (byte)((hi << 4) | lo);
    }
    return out;
  }
}
