package oracle.dss.util;

import java.io.IOException;

/**
 * Encodes binary data as Base64 text (RFC 2045, in lines of 76 characters), handing the work
 * to java.util.Base64.
 */
public class BASE64Encoder
{
  public BASE64Encoder()
  {
  }

  public String encode(byte[] data) throws IOException
  {
    if (data == null)
      throw new IOException("no data to encode");
    // Lines are broken every 76 characters with CRLF. An empty array gives an empty string.
    return java.util.Base64.getMimeEncoder().encodeToString(data);
  }
}
