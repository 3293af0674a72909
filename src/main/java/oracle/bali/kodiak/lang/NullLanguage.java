/*
 * Describes the absence of syntax: every getter returns null, which under Language means no
 * comments, quotes or keywords, and the private constructor leaves getLanguage's shared instance
 * as the only one.
 */
package oracle.bali.kodiak.lang;

import oracle.bali.kodiak.KeywordSet;

/**
 * NullLanguage describes the absence of a syntax.
 */
public class NullLanguage extends Language
{
  public KeywordSet[] getKeywordSets()
  {
    return null;
  }

  public static Language getLanguage()
  {
    return _sSharedInstance;
  }

  public String[][] getMultiLineComments()
  {
    return null;
  }

  public String[][] getQuotes()
  {
    return null;
  }

  public String[] getSingleLineComments()
  {
    return null;
  }

  private NullLanguage()
  {
    super();
  }

  private static final Language _sSharedInstance = new NullLanguage();
}
