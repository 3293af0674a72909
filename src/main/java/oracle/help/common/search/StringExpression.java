package oracle.help.common.search;

/**
 * A leaf of a search expression: words that must all occur.
 */
public class StringExpression extends SearchExpression
{
  public StringExpression(String[] words, boolean caseSensitive)
  {
    // A leaf has no sub-expressions. The words array is stored as given, so later changes to it
    // show through.
    super(STRING, null, null);
    _words = words;
    _caseSensitive = caseSensitive;
  }

  public String[] getData()
  {
    return _words;
  }

  public boolean isCaseSensitive()
  {
    return _caseSensitive;
  }

  private String[] _words;
  private boolean  _caseSensitive;
}
