package oracle.ewt.util.stringFilter;

/**
 * Changes a string into another, such as text typed or pasted into a field.
 */
public interface StringFilter
{
  /**
   * Returns the converted string. The identity filter returns its argument, null included.
   */
  public String convertString(String s);
}
