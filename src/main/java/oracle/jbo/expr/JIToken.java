/*
 * Holds a token's text and a numeric type code, either given by the caller or, when -1 is passed,
 * derived from the text by determineType. With keyword checking on, an alphanumeric token's text
 * is upper-cased.
 */
package oracle.jbo.expr;

/**
 * JIToken is a container for parser output that stores both the character string and the type
 * of a parser token.
 */
public class JIToken
{
  private String  mTokStr  = null;
  private int     mTokType = -1;

  public JIToken(String s, int t, boolean checkForKeywords)
  {
    mTokStr  = s;
    if (t == -1)
      determineType(checkForKeywords);
    else
      mTokType = t;
  }


  public final String getTokStr()
  {
    return mTokStr;
  }

  public final int getTokType()
  {
    return mTokType;
  }

  public boolean equals(String s)
  {
    return mTokStr.equals( s );
  }

  public void determineType(boolean checkForKeywords)
  {
    int i = 0;
    char c = 0;
    int numChars = mTokStr.length();

    // The type stays -1 when the text fits no pattern, such as a digit-led token with a later
    // non-digit like 12a, or a letter-led token containing anything besides letters, digits and
    // '_'.
    mTokType = -1;

    if (numChars == 0)
      mTokType = 3;
    else if (mTokStr.equals("true") || mTokStr.equals("false"))
      mTokType = 4;
    else if (mTokStr.equals("null"))
      mTokType = 20;
    else
    {
      c = mTokStr.charAt(i++);
      if (JIInput.isNumber(c))
      {
        for (; i<numChars; ++i)
          if (!JIInput.isNumber(mTokStr.charAt(i)))
            return;
        mTokType = 2;
      }
      else if (JIInput.isAlpha(c))
      {
        for (; i<numChars; ++i)
        {
          c = mTokStr.charAt(i);
          if (!JIInput.isNumber(c) &&
              !JIInput.isAlpha(c) &&
              c != '_')
            return;
        }
        mTokType = 1;
        if (checkForKeywords)
        {
          // Upper-casing makes "if" and "IF" produce the same stored text.
          mTokStr = mTokStr.toUpperCase();
        }
      }
    }
  }
}
