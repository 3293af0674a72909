package oracle.dss.datautil.gui;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.text.StyleConstants;

import oracle.dss.datautil.KeyAttributeSetHashtableImpl;

/**
 * The attribute sets of the tokens of a document parser, read from a resource bundle. Each key
 * of the bundle is a token name; its value lists the token's attributes as {name, value} pairs.
 * Every token's set also holds the reserved attribute "token" with the token name, by which
 * the document tells its token elements.
 */
public class DefaultKeyAttributeSet extends KeyAttributeSetHashtableImpl
{
  /**
   * The display attributes a token may pass on to the tokens it encloses.
   */
  private static final Object[] STANDARD_TOKENS = {
    StyleConstants.Foreground, StyleConstants.Background, StyleConstants.Bold,
    StyleConstants.Italic, StyleConstants.Underline, StyleConstants.FontFamily,
    StyleConstants.FontSize
  };

  /**
   * Reads the token attributes from the named resource bundle.
   *
   * @param strBundleName the base name of the bundle.
   * @return false if the bundle cannot be found.
   */
  public boolean initializeContents(String strBundleName)
  {
    ResourceBundle bundle = null;
    try
    {
      // The bundle is looked up for the default locale.
      bundle = ResourceBundle.getBundle(strBundleName);
    }
    catch (MissingResourceException e)
    {
      // A missing bundle adds nothing.
      return false;
    }
    for (Enumeration keys = bundle.getKeys(); keys.hasMoreElements(); )
    {
      String key = (String)keys.nextElement();
      updateKeyAttribute(key, "token", key, ATTRIBSET);
      Object value = bundle.getObject(key);
      // A value that is not an Object[][] gives its key only the "token" attribute.
      if (value instanceof Object[][])
      {
        Object[][] pairs = (Object[][])value;
        for (int i = 0; i < pairs.length; i++)
          updateKeyAttribute(key, pairs[i][0], pairs[i][1], ATTRIBSET);
      }
    }
    return true;
  }

  /**
   * The names of the display attributes that an enclosing token keeps.
   */
  public Object[] getStandardTokens()
  {
    // A copy, so callers cannot change the shared array.
    return STANDARD_TOKENS.clone();
  }
}
