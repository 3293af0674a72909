package oracle.olapi.syntax.parser;

/**
 * Thrown by ExpParser when the text does not follow the grammar. It holds the last token read,
 * the token sequences that would have been accepted next, and the images of all token kinds.
 */
public class ParseException extends Exception
{
  public Token currentToken;
  public int[][] expectedTokenSequences;
  public String[] tokenImage;
  public String eol = System.getProperty("line.separator", "\n");

  public ParseException(Token currentToken, int[][] expectedTokenSequences, String[] tokenImage)
  {
    // The message describes currentToken.next, the token that failed, so next must not be null.
    super("Encountered \"" + currentToken.next.image + "\" at line " + currentToken.next.beginLine
          + ", column " + currentToken.next.beginColumn);
    this.currentToken = currentToken;
    this.expectedTokenSequences = expectedTokenSequences;
    this.tokenImage = tokenImage;
  }

  public ParseException(String message)
  {
    super(message);
  }

  /** Returns the string with its control characters, quotes and backslashes escaped. */
  public String add_escapes(String str)
  {
    StringBuilder retval = new StringBuilder();
    for (int i = 0; i < str.length(); i++)
    {
      char ch = str.charAt(i);
      switch (ch)
      {
        // NUL characters are dropped from the output.
        case 0: continue;
        case '\b': retval.append("\\b"); continue;
        case '\t': retval.append("\\t"); continue;
        case '\n': retval.append("\\n"); continue;
        case '\f': retval.append("\\f"); continue;
        case '\r': retval.append("\\r"); continue;
        case '\"': retval.append("\\\""); continue;
        case '\'': retval.append("\\\'"); continue;
        case '\\': retval.append("\\\\"); continue;
        default:
          if (ch < 0x20 || ch > 0x7e)
          {
            String s = "0000" + Integer.toString(ch, 16);
            retval.append("\\u").append(s.substring(s.length() - 4));
          }
          else
            retval.append(ch);
      }
    }
    return retval.toString();
  }
}
