package oracle.help.htmlBrowser;

/**
 * Finding text in a browser's page: the search string and case setting, which the browser's
 * find implementation follows.
 */
public abstract class FindSupport
{
  /**
   * @return whether a match was found
   */
  public abstract boolean findNext();

  /**
   * Like findNext, but toward the start of the page.
   */
  public abstract boolean findPrevious();

  /**
   * Forgets the current match.
   */
  public abstract void reset();

  public String getSearchString()
  {
    return _searchString;
  }

  public void setSearchString(String searchString)
  {
    // The field is set before the hook runs, so inside the hook getSearchString already gives the
    // new string.
    String old = _searchString;
    _searchString = searchString;
    onSearchStringChange(old, searchString);
  }

  public boolean isCaseSensitive()
  {
    return _caseSensitive;
  }

  public void setCaseSensitive(boolean caseSensitive)
  {
    // The hook is called on every set, even when the value is unchanged.
    _caseSensitive = caseSensitive;
    onCaseSensitiveChange(caseSensitive);
  }

  /**
   * Called after every setSearchString, with the previous and the new string.
   */
  protected abstract void onSearchStringChange(String oldString, String newString);

  protected abstract void onCaseSensitiveChange(boolean caseSensitive);

  /**
   * Drops the state of the search, when the browser shows another page.
   */
  protected abstract void clearSearch();

  private String  _searchString = "";
  private boolean _caseSensitive;
}
