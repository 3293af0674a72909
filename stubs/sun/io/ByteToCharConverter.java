/*
 * Replacement for sun.io.ByteToCharConverter, an old JDK class that JDK 17 no longer has: decodes
 * bytes in a named character encoding, handing on to java.nio.charset.
 */
package sun.io;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

public class ByteToCharConverter
{
  private ByteToCharConverter(Charset charset, String name)
  {
    _charset = charset;
    _name = name;
  }

  public static ByteToCharConverter getConverter(String encoding) throws UnsupportedEncodingException
  {
    try
    {
      return new ByteToCharConverter(Charset.forName(encoding), encoding);
    }
    catch (IllegalCharsetNameException | UnsupportedCharsetException e)
    {
      throw new UnsupportedEncodingException(encoding);
    }
  }

  /**
   * The name of the encoding, as given to getConverter.
   */
  public String getCharacterEncoding()
  {
    return _name;
  }

  /**
   * Bad bytes throw java.nio's CharacterCodingException here, where the old JDK class threw
   * sun.io.MalformedInputException.
   */
  public char[] convertAll(byte[] input) throws CharacterCodingException
  {
    CharBuffer chars = _charset.newDecoder()
                               .onMalformedInput(CodingErrorAction.REPORT)
                               .onUnmappableCharacter(CodingErrorAction.REPORT)
                               .decode(ByteBuffer.wrap(input));
    char[] out = new char[chars.remaining()];
    chars.get(out);
    return out;
  }

  private final Charset _charset;
  private final String _name;
}
