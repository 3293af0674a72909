/*
 * Maps style keys to TextStyle objects for painting. TextComposer tags comment and quote runs with
 * the keys declared here, and keyword runs with their sets' keys. At paint time a row hands the
 * map to each run, which looks its style up here.
 */
package oracle.bali.kodiak;

import java.awt.Color;
import java.util.Hashtable;

import oracle.bali.share.collection.StringKey;

public class TextStyleMap
{
  public static final Object KEYWORD_STYLEKEY;
  public static final Object COMMENT_STYLEKEY;
  public static final Object QUOTE_STYLEKEY;

  /**
   * Either returns the appropriate style or the default style.
   * Should be fast, since it is a table lookup
   */
  public TextStyle get(
    Object key)
  {
    Object value;

    // Hashtable rejects a null key with a NullPointerException, so plain runs must not look up a
    // null key.
    value = _table.get(key);
    if (value != null)
    {
      return (TextStyle)value;
    }

    // No style registered, so return the default one
    return TextStyle.getDefault();
  }

  public static TextStyleMap getDefault()
  {
    TextStyle defaultStyle;
    TextStyleMap textStyles;

    defaultStyle = TextStyle.getDefault();

    // Each call builds a fresh map, so changing one caller's map leaves other maps alone.
    textStyles = new TextStyleMap();
    textStyles.put(KEYWORD_STYLEKEY,
                   defaultStyle.derive(Color.blue));
    textStyles.put(COMMENT_STYLEKEY,
                   defaultStyle.derive(Color.red));
    textStyles.put(QUOTE_STYLEKEY,
                   defaultStyle.derive(Color.gray));

    return textStyles;
  }

  public void put(
    Object key,
    TextStyle style)
  {
    _table.put(key, style);
  }

  private Hashtable _table = new Hashtable(5);

  static {
    // The keys are created once, so composers and maps all share the same key objects.
    KEYWORD_STYLEKEY = new StringKey("Keywords");
    COMMENT_STYLEKEY = new StringKey("Comment");
    QUOTE_STYLEKEY = new StringKey("Quote");
  }
}
