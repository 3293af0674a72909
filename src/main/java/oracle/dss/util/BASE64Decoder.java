package oracle.dss.util;

import java.io.IOException;

/**
 * Decodes Base64 text, as written by BASE64Encoder (line breaks and other characters outside
 * the Base64 alphabet are skipped), handing the work to java.util.Base64.
 */
public class BASE64Decoder
{
  public BASE64Decoder()
  {
  }

  public byte[] decode(String text) throws IOException
  {
    if (text == null)
      throw new IOException("no text to decode");
    try
    {
      // The MIME decoder skips characters outside the alphabet, such as line breaks.
      return java.util.Base64.getMimeDecoder().decode(text);
    }
    catch (IllegalArgumentException e)
    {
      // Bad Base64, such as wrong padding, comes back as an IOException carrying only the message.
      throw new IOException(e.getMessage());
    }
  }
}
