package oracle.olapi.syntax.parser;

/**
 * A token read by ExpParserTokenManager: its kind (one of ExpParserConstants), its text, where
 * it starts and ends, and the token after it once that has been read.
 */
public class Token
{
  public int kind;
  public int beginLine;
  public int beginColumn;
  public int endLine;
  /**
   * endColumn is inclusive. For EOF, the end is the same as the beginning.
   */
  public int endColumn;
  public String image;
  /**
   * next stays null until the token after this one is read.
   */
  public Token next;

  public Token()
  {
  }

  public Token(int kind, String image)
  {
    this.kind = kind;
    this.image = image;
  }

  @Override
  public String toString()
  {
    return image;
  }
}
