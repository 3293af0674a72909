package oracle.dss.graph.pfj.utilities;

/**
 * Contains static utility methods for creating and manipulating strings.
 */
public class TDGStringKit
{

  /**
   * @param String string
   * @param String removeString
   */
  public static String removeSubstring(String string, String removeString)
  {
    // Only the first occurrence is removed, e.g. "abab" less "b" gives "aab"; the string is
    // returned unchanged if none is found.
    int pos = string.indexOf(removeString);
    if ( pos != -1 )
    {
      string = string.substring(0,pos) + string.substring(pos+removeString.length());
    }

    return string;
  }


  /**
   * @param String string
   * @param String removeString
   */
  public static String removeStartString(String string, String removeString)
  {
    if (string.startsWith(removeString))
    {
      string = string.substring(removeString.length());
    }

    return string;
  }

  /**
   * @param int length
   * @param StringBuffer string
   */
  public static void shrinkStringBufferBy(int length, StringBuffer string)
  {
    // Clamped at zero, so shrinking by more than the length empties the buffer instead of
    // throwing.
    string.setLength(Math.max(0, string.length()-length));
  }

  private static String _spaces = "                                                                           ";

  /**
   * @param int columnWidth
   * @param String string
   */
  public static String columnPadding(int columnWidth, String string)
  {
    int padding = columnWidth - string.length();
    if (padding < 1)
      padding = 1;

    // At least one space is always returned, e.g. width 10 and "abc" give 7 spaces; a padding
    // longer than _spaces throws.
    return _spaces.substring(0,padding);
  }

  /**
   * Capitalizes a word.
   * @param String word
   */
  public static String capitalize(String word)
  {
    // An empty word is returned unchanged; otherwise only the first character changes.
    if (word.length() == 0)
      return word;

    StringBuffer sb = new StringBuffer(word);
    sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
    return sb.toString();
  }
}
