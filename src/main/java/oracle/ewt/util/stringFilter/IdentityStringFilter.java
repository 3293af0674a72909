package oracle.ewt.util.stringFilter;

/**
 * The filter that leaves strings as they are.
 */
public class IdentityStringFilter implements StringFilter
{
  /**
   * Always returns the same shared instance, since the filter keeps no state.
   */
  public static StringFilter getStringFilter()
  {
    return _sInstance;
  }

  public String convertString(String s)
  {
    return s;
  }

  private static final IdentityStringFilter _sInstance = new IdentityStringFilter();
}
