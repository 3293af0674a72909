/*
 * Splits the expression text into tokens, one per getNextToken call, ending with EOF once the text
 * is used up. ReInit reads the whole Reader into one string; from then on m_Pos, m_Line and
 * m_Column move forward together, and only through advance. Each call skips blanks and comments,
 * then reads a number, a single-quoted string, an identifier or keyword, or an operator. Keywords
 * and operators are looked up in s_Literals, which is built once from the quoted images in
 * tokenImage. The resolver and the lenient flag are only held here and handed back through their
 * getters.
 */
package oracle.olapi.syntax.parser;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import oracle.olapi.syntax.SyntaxException;

/**
 * The scanner of the expression language. It skips blanks and comments and reads numbers,
 * quoted strings, operators, keywords and identifiers. A word is a keyword when its upper case
 * is one of the literal token images of ExpParserConstants; any other word, or a name in double
 * quotes, is a SIMPLE_IDENTIFIER, and names joined by dots are a COMPOUND_IDENTIFIER.
 */
public class ExpParserTokenManager implements ExpParserConstants
{
  /**
   * Maps each quoted token image, without its quotes, to its kind, so one lookup serves both
   * keywords and operators.
   */
  private static final Map<String, Integer> s_Literals = new HashMap<String, Integer>();

  static
  {
    for (int kind = 0; kind < tokenImage.length; kind++)
    {
      String img = tokenImage[kind];
      // Only images wrapped in double quotes with at least one character between them go into the
      // map.
      if (img.length() > 2 && img.startsWith("\"") && img.endsWith("\""))
        s_Literals.put(img.substring(1, img.length() - 1), kind);
    }
  }

  private final IdentifierResolver m_Resolver;
  private final boolean m_Lenient;
  /**
   * The whole input text; m_Pos indexes the next unread character, and m_Line and m_Column give
   * its 1-based position.
   */
  private String m_Input;
  private int m_Pos;
  private int m_Line;
  private int m_Column;

  public ExpParserTokenManager(Reader stream, IdentifierResolver resolver, boolean lenient)
  {
    m_Resolver = resolver;
    m_Lenient = lenient;
    ReInit(stream);
  }

  public IdentifierResolver getIdentifierResolver()
  {
    return m_Resolver;
  }

  public boolean isLenient()
  {
    return m_Lenient;
  }

  /** Starts reading another text. */
  public void ReInit(Reader stream)
  {
    StringBuilder sb = new StringBuilder();
    char[] buf = new char[1024];
    try
    {
      // The stream is read to its end before any scanning starts; an IOException is rethrown as an
      // IllegalStateException.
      for (int n; (n = stream.read(buf)) > 0; )
        sb.append(buf, 0, n);
    }
    catch (IOException e)
    {
      throw new IllegalStateException(e);
    }
    m_Input = sb.toString();
    m_Pos = 0;
    m_Line = 1;
    m_Column = 1;
  }

  private char peek(int ahead)
  {
    int i = m_Pos + ahead;
    // Past the end this returns '\0', which is no digit, letter, quote or dot, so the scanning
    // loops stop there.
    return (i < m_Input.length()) ? m_Input.charAt(i) : '\0';
  }

  private void advance(int n)
  {
    // The count is capped at the end of input, so callers may pass a length that runs past it.
    for (int i = 0; i < n && m_Pos < m_Input.length(); i++)
    {
      if ('\n' == m_Input.charAt(m_Pos))
      {
        m_Line++;
        m_Column = 1;
      }
      else
        m_Column++;
      m_Pos++;
    }
  }

  private void skipBlanksAndComments()
  {
    while (m_Pos < m_Input.length())
    {
      char c = peek(0);
      if (Character.isWhitespace(c))
        advance(1);
      else if ('/' == c && '*' == peek(1))
      {
        int end = m_Input.indexOf("*/", m_Pos + 2);
        // An unterminated block comment takes the rest of the text.
        advance(((end < 0) ? m_Input.length() : end + 2) - m_Pos);
      }
      else if ('-' == c && '-' == peek(1))
      {
        int end = m_Input.indexOf('\n', m_Pos);
        // A line comment is consumed through its newline, or up to the end of the text.
        advance(((end < 0) ? m_Input.length() : end + 1) - m_Pos);
      }
      else
        return;
    }
  }

  private static boolean isIdentifierStart(char c)
  {
    return Character.isLetter(c) || '_' == c || '$' == c || '#' == c;
  }

  private static boolean isIdentifierPart(char c)
  {
    return isIdentifierStart(c) || Character.isDigit(c);
  }

  /** The error for text that starts no token, or an unterminated string or name. */
  private SyntaxException lexicalError(String text)
  {
    return new SyntaxException("SyntaxError", text, String.valueOf(m_Line), String.valueOf(m_Column));
  }

  public Token getNextToken()
  {
    skipBlanksAndComments();
    Token t = new Token();
    t.beginLine = m_Line;
    t.beginColumn = m_Column;
    // Taken after skipping, so the image leaves out blanks and comments.
    int start = m_Pos;
    if (m_Pos >= m_Input.length())
    {
      t.kind = EOF;
      t.image = "";
      t.endLine = m_Line;
      t.endColumn = m_Column;
      return t;
    }
    char c = peek(0);
    if (Character.isDigit(c) || ('.' == c && Character.isDigit(peek(1))))
    {
      int n = 0;
      while (Character.isDigit(peek(n)))
        n++;
      // A dot followed by another dot is not a fraction and is left for the next token. For
      // "3.5e-2": digits give n=1, the fraction n=3, and the exponent n=6.
      if ('.' == peek(n) && '.' != peek(n + 1))
      {
        n++;
        while (Character.isDigit(peek(n)))
          n++;
      }
      // An exponent needs a digit after its optional sign; in "2e" only "2" is the number.
      if (('E' == peek(n) || 'e' == peek(n))
          && (Character.isDigit(peek(n + 1))
              || (('+' == peek(n + 1) || '-' == peek(n + 1)) && Character.isDigit(peek(n + 2)))))
      {
        n += 2;
        while (Character.isDigit(peek(n)))
          n++;
      }
      t.kind = NUMBER;
      advance(n);
    }
    else if ('\'' == c)
    {
      int n = 1;
      while (m_Pos + n < m_Input.length())
      {
        if ('\'' == peek(n))
        {
          // A doubled quote stands for one quote inside the string, so 'it''s' is a single token.
          if ('\'' == peek(n + 1))
            n += 2;
          else
            break;
        }
        else
          n++;
      }
      // The loop reached the end without a closing quote.
      if (m_Pos + n >= m_Input.length())
        throw lexicalError(m_Input.substring(m_Pos));
      t.kind = STRING;
      advance(n + 1);
    }
    else if (isIdentifierStart(c) || '"' == c)
    {
      int n = 0;
      int components = 0;
      boolean allQuotedOrSimple = true;
      String word = null;
      while (true)
      {
        int compStart = n;
        if ('"' == peek(n))
        {
          int end = m_Input.indexOf('"', m_Pos + n + 1);
          if (end < 0)
            throw lexicalError(m_Input.substring(m_Pos));
          n = end + 1 - m_Pos;
          // A quoted component is never taken as a keyword, even when its text inside the quotes
          // matches one.
          allQuotedOrSimple = false;
        }
        else if (isIdentifierStart(peek(n)))
        {
          while (isIdentifierPart(peek(n)))
            n++;
        }
        else
          break;
        components++;
        if (1 == components)
          word = m_Input.substring(m_Pos + compStart, m_Pos + n);
        // ".." or "." joins a further component only when a name or a quote follows it. So A..B.C
        // gives three components and a COMPOUND_IDENTIFIER, while a trailing dot is left unread.
        if ('.' == peek(n) && '.' == peek(n + 1) && (isIdentifierStart(peek(n + 2)) || '"' == peek(n + 2)))
          n += 2;
        else if ('.' == peek(n) && (isIdentifierStart(peek(n + 1)) || '"' == peek(n + 1)))
          n += 1;
        else
          break;
      }
      // Only a single unquoted word is looked up, by its upper case.
      Integer keyword = (1 == components && allQuotedOrSimple) ? s_Literals.get(word.toUpperCase()) : null;
      if (null != keyword)
        t.kind = keyword.intValue();
      else
        t.kind = (1 == components) ? SIMPLE_IDENTIFIER : COMPOUND_IDENTIFIER;
      advance(n);
    }
    else
    {
      String two = m_Input.substring(m_Pos, Math.min(m_Pos + 2, m_Input.length()));
      if ("!=".equals(two) || "<>".equals(two) || "^=".equals(two))
      {
        t.kind = NE;
        advance(2);
      }
      else if (s_Literals.containsKey(two))
      {
        t.kind = s_Literals.get(two).intValue();
        advance(2);
      }
      else if (s_Literals.containsKey(String.valueOf(c)))
      {
        t.kind = s_Literals.get(String.valueOf(c)).intValue();
        advance(1);
      }
      else
        throw lexicalError(String.valueOf(c));
    }
    t.image = m_Input.substring(start, m_Pos);
    t.endLine = m_Line;
    // m_Column now points past the last character, so subtracting one gives the column of that
    // character.
    t.endColumn = m_Column - 1;
    return t;
  }
}
