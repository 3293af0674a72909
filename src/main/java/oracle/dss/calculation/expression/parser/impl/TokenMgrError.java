/*
 * Reports text that the calculation lexer cannot turn into a token. The detailed constructor
 * builds a message naming the bad character and the text read before it, and it keeps that line
 * and column for ErrorEncoderImpl to copy into a CalcParseException. The message-only constructors
 * leave the position at -1, and ParseException uses addEscapes to print token text.
 */
package oracle.dss.calculation.expression.parser.impl;

/**
 * A failure of the calculation lexer: text that forms no token, a second static lexer, or an
 * unknown lexical state.
 */
public class TokenMgrError extends Error
{
  static final int LEXICAL_ERROR = 0;
  static final int STATIC_LEXER_ERROR = 1;
  static final int INVALID_LEXICAL_STATE = 2;
  static final int LOOP_DETECTED = 3;

  /**
   * One of the four codes above, passed as the reason; the no-argument constructor leaves it at 0,
   * which is LEXICAL_ERROR.
   */
  int errorCode;

  /**
   * The text with its control characters and non-ASCII characters written as escapes.
   */
  protected static final String addEscapes(String str)
  {
    StringBuffer retval = new StringBuffer();
    char ch;
    for (int i = 0; i < str.length(); i++)
    {
      switch (str.charAt(i))
      {
        // NUL characters are dropped from the result rather than escaped.
        case 0 :
          continue;
        case '\b':
          retval.append("\\b");
          continue;
        case '\t':
          retval.append("\\t");
          continue;
        case '\n':
          retval.append("\\n");
          continue;
        case '\f':
          retval.append("\\f");
          continue;
        case '\r':
          retval.append("\\r");
          continue;
        case '\"':
          retval.append("\\\"");
          continue;
        case '\'':
          retval.append("\\\'");
          continue;
        case '\\':
          retval.append("\\\\");
          continue;
        default:
          if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e)
          {
            // Four zeros are prepended and only the last four digits kept, so every escape is four
            // hex digits wide: 0xe9 gives the digits 00e9 after backslash-u.
            String s = "0000" + Integer.toString(ch, 16);
            retval.append("\\u" + s.substring(s.length() - 4, s.length()));
          }
          else
          {
            retval.append(ch);
          }
          continue;
      }
    }
    return retval.toString();
  }

  private static final String LexicalError(boolean EOFSeen, int lexState, int errorLine,
                                           int errorColumn, String errorAfter, char curChar)
  {
    // With EOFSeen the bad character is shown as <EOF>; otherwise it is quoted and followed by its
    // code, so '#' appears as "#" (35).
    return("Lexical error at line " + errorLine + ", column " + errorColumn + ".  Encountered: " +
           (EOFSeen ? "<EOF> " : ("\"" + addEscapes(String.valueOf(curChar)) + "\"") + " (" + (int)curChar + "), ") +
           "after : \"" + addEscapes(errorAfter) + "\"");
  }

  public TokenMgrError()
  {
  }

  public TokenMgrError(String message, int reason)
  {
    super(message);
    errorCode = reason;
  }

  public TokenMgrError(boolean EOFSeen, int lexState, int errorLine, int errorColumn,
                       String errorAfter, char curChar, int reason)
  {
    // The position is set after this() returns because the -1 field initializers run inside the
    // delegated constructor and would otherwise overwrite it.
    this(LexicalError(EOFSeen, lexState, errorLine, errorColumn, errorAfter, curChar), reason);
    this.errorLine = errorLine;
    this.errorColumn = errorColumn;
  }

  /** Where the text that forms no token is; -1 when not known. */
  private int errorLine = -1;
  private int errorColumn = -1;

  public int getErrorLine()
  {
    return errorLine;
  }

  public int getErrorColumn()
  {
    return errorColumn;
  }
}
