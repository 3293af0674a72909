package oracle.ewt.util.stringFilter;

/**
 * Very simple tab-removal filter.
 */
public class TabFilter
  implements StringFilter
{
  public TabFilter()
  {
    // The default is 4 spaces per tab.
    this(4);
  }

  public TabFilter(int spacesPerTab)
  {
    this(null, spacesPerTab);
  }

  public TabFilter(StringFilter filter)
  {
    // With 0 spaces per tab, tabs are removed, not replaced.
    this(filter, 0);
  }

  public TabFilter(StringFilter filter, int spacesPerTab)
  {
    _inputFilter = filter;
    setSpacesPerTab(spacesPerTab);
  }

  /**
   * Set how you want tabs to be mapped to spaces. The no-argument
   * constructor uses 4. Set to zero if you want to remove tabs
   * and not replace them with spaces.
   */
  public void setSpacesPerTab(int spacesPerTab)
  {
    // Before the first call _spaceString is null, which reads as 0, so passing 0 keeps it null. A
    // negative count throws from the char array allocation.
    if (spacesPerTab != getSpacesPerTab())
      _spaceString = _makeSpaceString(spacesPerTab);
  }

  /**
   * Query the number of spaces each tab is mapped to. If zero, tabs are
   * completely removed.
   */
  public int getSpacesPerTab()
  {
    // A null space string means tabs are dropped.
    return (_spaceString != null)? _spaceString.length() : 0;
  }

  /**
   * Set the filter that is applied to the string before tab-filtering.
   * If null, no filtering is done before tab-filtering.
   */
  public void setInputFilter(StringFilter f)
  {
    _inputFilter = f;
  }

  /**
   * Get the filter that is applied to the string before tab-filtering.
   * If null, no filtering is done before tab-filtering.
   */
  public StringFilter getInputFilter()
  {
    return _inputFilter;
  }

  /** Convert tabs in a string to spaces. */
  public static String convertTabsToSpaces(String s, int spacesPerTab)
  {
    return _convertTabsToSpaces(s, _makeSpaceString(spacesPerTab));
  }

  /** Convert tabs in a string to spaces. */
  public String convertString(String s)
  {
    if (_inputFilter != null)
      s = _inputFilter.convertString(s);
    // The input filter runs first, so tabs it produces are converted too.
    return _convertTabsToSpaces(s, _spaceString);
  }

  // Helpers etc...

  private static String _convertTabsToSpaces(String s, String space)
  {
    // Each tab becomes a fixed run of spaces, with no alignment to tab stops: "a\tb" with 4 gives
    // "a    b". A trailing tab still adds spaces, and an empty string returns an empty string.
    int i = 0;
    int sLen = s.length();
    int tIdx = i;
    String t = "";

    do
    {
      tIdx = s.indexOf('\t', i);

      if (tIdx < 0)
      {
        tIdx = sLen;
        // Clearing space after the last tab keeps spaces from being added after the final segment.
        space = null;
      }

      if (tIdx > 0)
        t += s.substring(i,tIdx);
      if (space != null)
        t += space;

      i = tIdx + 1;
    } while (i <= sLen);

    return t;
  }

  private static String _makeSpaceString(int spacesPerTab)
  {
    char[] a = new char[spacesPerTab];
    for (int i=0; i < spacesPerTab; i++)
      a[i] = ' ';
    return new String(a);
  }

  private String _spaceString;
  private StringFilter _inputFilter;     // input filter.
}
