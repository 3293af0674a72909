package oracle.bali.kodiak;

/**
 * A set of keywords and a style key. The style key determines a style.
 * This style is to be used to render each of the keywords.
 */
public final class KeywordSet
{
    /**
     * Create a set of keywords with a style key.
     * @param keywords the array of keywords
     * @param styleKey the style to apply to these keywords
     */
    public KeywordSet(String[] keywords, Object styleKey)
    {
      // Cloned so later changes to the caller's array leave this set unchanged; the strings
      // themselves are shared. A null array throws here.
      _keywords = keywords.clone();
      _styleKey = styleKey;
    }
    
    /**
     * Get a keyword.
     */
    public String getKeyword(int index)
    {
      // index must be from 0 to getKeywordCount() - 1.
      return _keywords[index];
    }

    /**
     * Get the number of keywords.
     */
    public int getKeywordCount()
    {
      return _keywords.length;
    }

    /**
     * Get the style key.
     */
    public Object getStyleKey()
    {
      return _styleKey;
    }
    
    // --------------------------------------------------- P r i v a t e

    private Object _styleKey;
    private String[] _keywords;
}
