package oracle.help.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;

/**
 * Reading help files in their encodings.
 */
public class LocaleUtils
{
  private LocaleUtils()
  {
  }

  /**
   * A reader in the given encoding, or in the platform's when it is null.
   */
  public static InputStreamReader createInputStreamReader(InputStream in, String encoding)
    throws UnsupportedEncodingException
  {
    if (encoding == null)
      return new InputStreamReader(in);
    return new InputStreamReader(in, encoding);
  }

  /**
   * The encoding that the XML declaration at the top of a helpset file names, such as UTF-8 for
   * &lt;?xml version="1.0" encoding="UTF-8"?&gt;; null when the file declares none or cannot be
   * read.
   */
  public static String determineHelpSetEncoding(URL url)
  {
    InputStream in = null;
    try
    {
      in = url.openStream();
      // Only the first 256 bytes are examined.
      byte[] head = new byte[_HEAD_SIZE];
      int count = 0;
      int n;
      // A read may return fewer bytes than asked, so the loop goes on until the buffer is full or
      // the stream ends.
      while (count < head.length && (n = in.read(head, count, head.length - count)) > 0)
        count += n;
      // ISO-8859-1 maps each byte to one char, so the declaration reads correctly for any encoding
      // that writes ASCII as single bytes.
      String text = new String(head, 0, count, "ISO-8859-1");
      int start = text.indexOf("<?xml");
      if (start < 0)
        return null;
      // A declaration cut off by the 256-byte limit has no "?>" and gives null.
      int end = text.indexOf("?>", start);
      if (end < 0)
        return null;
      String declaration = text.substring(start, end);
      int at = declaration.indexOf("encoding");
      if (at < 0)
        return null;
      at = declaration.indexOf('=', at);
      if (at < 0)
        return null;
      String rest = declaration.substring(at + 1).trim();
      if (rest.length() == 0)
        return null;
      char quote = rest.charAt(0);
      int close = rest.indexOf(quote, 1);
      // Both quote kinds are accepted, so encoding='UTF-8' gives UTF-8; an unquoted or unclosed
      // value gives null.
      if ((quote != '"' && quote != '\'') || close < 0)
        return null;
      return rest.substring(1, close);
    }
    catch (IOException e)
    {
      return null;
    }
    finally
    {
      if (in != null)
      {
        // A failure to close is ignored, since the result is already known.
        try {in.close();} catch (IOException ignore) {}
      }
    }
  }

  private static final int _HEAD_SIZE = 256;
}
