package oracle.dss.calculation.expression.parser.impl;

/**
 * A calculation expression that does not follow the grammar: the last token read correctly,
 * the token kinds that could have come next, and the display text of every kind.
 */
public class ParseException extends Exception
{
  /**
   * True when the exception was made with the token details, so that getMessage builds the
   * message from them.
   */
  protected boolean specialConstructor;

  /**
   * The last token read correctly; its next token is the one that did not fit.
   */
  public Token currentToken;

  /**
   * Each entry is a sequence of token kinds that was expected at that point.
   */
  public int[][] expectedTokenSequences;

  /**
   * The display text of each token kind (BiCalcParserImplConstants.tokenImage).
   */
  public String[] tokenImage;

  /**
   * Line breaks in the message follow the platform, with "\n" when the property is unset.
   */
  protected String eol = System.getProperty("line.separator", "\n");

  public ParseException(Token currentTokenVal, int[][] expectedTokenSequencesVal,
                        String[] tokenImageVal)
  {
    // The message is built later in getMessage from the token details.
    super("");
    specialConstructor = true;
    currentToken = currentTokenVal;
    expectedTokenSequences = expectedTokenSequencesVal;
    tokenImage = tokenImageVal;
  }

  public ParseException()
  {
    super();
    specialConstructor = false;
  }

  public ParseException(String message)
  {
    super(message);
    specialConstructor = false;
  }

  public String getMessage()
  {
    if (!specialConstructor)
      return super.getMessage();
    StringBuffer expected = new StringBuffer();
    int maxSize = 0;
    // Each expected sequence goes on its own line. maxSize, the longest sequence, is how many
    // tokens from the offending one are shown.
    for (int i = 0; i < expectedTokenSequences.length; i++)
    {
      if (maxSize < expectedTokenSequences[i].length)
        maxSize = expectedTokenSequences[i].length;
      for (int j = 0; j < expectedTokenSequences[i].length; j++)
        expected.append(tokenImage[expectedTokenSequences[i][j]]).append(" ");
      // A sequence not ending in EOF (kind 0) could go on, so it is marked with "...".
      if (expectedTokenSequences[i][expectedTokenSequences[i].length - 1] != 0)
        expected.append("...");
      expected.append(eol).append("    ");
    }
    String retval = "Encountered \"";
    Token tok = currentToken.next;
    for (int i = 0; i < maxSize; i++)
    {
      if (i != 0)
        retval += " ";
      // At EOF the display text "<EOF>" is shown instead of the empty image, and the walk stops.
      if (tok.kind == 0)
      {
        retval += tokenImage[0];
        break;
      }
      retval += add_escapes(tok.image);
      tok = tok.next;
    }
    // The place given is that of the first token that did not fit.
    retval += "\" at line " + currentToken.next.beginLine + ", column " + currentToken.next.beginColumn;
    retval += "." + eol;
    if (expectedTokenSequences.length == 1)
      retval += "Was expecting:" + eol + "    ";
    else
      retval += "Was expecting one of:" + eol + "    ";
    retval += expected.toString();
    return retval;
  }

  protected String add_escapes(String str)
  {
    return TokenMgrError.addEscapes(str);
  }
}
