package oracle.dss.calculation.expression.parser.impl;

/**
 * A token read by the calculation lexer (BiCalcParserImplTokenManager): its kind (see
 * BiCalcParserImplConstants), where it starts and ends in the expression, and its text.
 */
public class Token
{
  public int kind;
  public int beginLine, beginColumn, endLine, endColumn;
  public String image;

  /**
   * The next regular token after this one, once the parser has read it.
   */
  public Token next;

  /**
   * The special token (such as white space) read just before this token, or null.
   */
  public Token specialToken;

  public String toString()
  {
    // The text of the token. EOF tokens from the calculation lexer have an empty one.
    return image;
  }

  public static final Token newToken(int ofKind)
  {
    // Only the kind is set here. The lexer fills in the image and the positions.
    Token t = new Token();
    t.kind = ofKind;
    return t;
  }
}
