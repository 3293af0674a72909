package oracle.jbo.common;

/**
 * Converts byte arrays to and from their hexadecimal text form, two digits a byte, so that keys and
 * snapshots can travel as strings.
 */
public class RepConversion
{
  private static final char[] HEX = "0123456789ABCDEF".toCharArray();

  private RepConversion()
  {
  }

  /**
   * @return the bytes as upper-case hexadecimal digits, two a byte.
   */
  public static String bArray2String(byte[] bytes)
  {
    StringBuffer sb = new StringBuffer(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++)
    {
      // Masking after the shift keeps negative bytes to two digits: byte -1 (0xFF) gives "FF", and
      // 0x0A gives "0A".
      sb.append(HEX[(bytes[i] >> 4) & 0xF]).append(HEX[bytes[i] & 0xF]);
    }
    return sb.toString();
  }

  /**
   * @param nibbles hexadecimal digits, as characters, two a byte.
   * @return the bytes they stand for.
   */
  public static byte[] nibbles2bArray(byte[] nibbles)
  {
    // An odd count leaves one digit without a partner, so it is refused.
    if (nibbles.length % 2 != 0)
    {
      throw new IllegalArgumentException("odd number of hexadecimal digits");
    }
    byte[] out = new byte[nibbles.length / 2];
    for (int i = 0; i < out.length; i++)
    {
      // The first digit of each pair is the high half: '4' and '1' give 0x41.
      out[i] = (byte)((nibble(nibbles[2 * i]) << 4) | nibble(nibbles[2 * i + 1]));
    }
    return out;
  }

  public static byte[] convertHexStringToByte(String hex)
  {
    return nibbles2bArray(hex.getBytes());
  }

  private static int nibble(byte c)
  {
    // Character.digit accepts either case, so "ab" and "AB" decode to the same byte.
    int v = Character.digit((char)c, 16);
    if (v < 0)
    {
      throw new IllegalArgumentException("not a hexadecimal digit: " + (char)c);
    }
    return v;
  }
}
